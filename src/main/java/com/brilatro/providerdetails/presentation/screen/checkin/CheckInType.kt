/*
 * Names the two kinds of check-in: Normal and SmartEntry.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

enum class CheckInType {
    Normal,
    SmartEntry
}
