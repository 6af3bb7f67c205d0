/*
 * Defines the two kinds of action a bar can offer: subscribing or upgrading.
 */
package com.brilatro.providerdetails.presentation.screen.actionbar

enum class ActionType {
    SUBSCRIBE,
    UPGRADE
}
