/*
 * The kind of a message that a view model asks its screen to show.
 */
package com.brilatro.core.presentation.utils

enum class MessageType {
    Normal,
}
