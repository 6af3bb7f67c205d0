/*
 * Marker type with no members that bounds the events a MainReducer accepts.
 */
package com.brilatro.core.presentation.uiStates

interface MainIntentEvent
