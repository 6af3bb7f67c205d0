/*
 * Enumerates the two visit display modes, SelectTime and ClassPreview, as plain enum constants.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

enum class VisitsShowingType {
    SelectTime,
    ClassPreview
}
