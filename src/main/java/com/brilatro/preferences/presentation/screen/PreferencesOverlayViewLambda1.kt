/*
 * Renders BodyContent in the Compose design preview on a white background.
 */
package com.brilatro.preferences.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.preferences.presentation.uistates.PreferencesUiState

/**
 * Feeds the string "Gym", NoPreferencesState and InitialUiState, showing the screen before any
 * preferences or data have loaded.
 */
@Preview
@Composable
private fun PreferencesOverlayViewPreview() {
    BodyContent(
        Modifier.background(Color.White),
        "Gym",
        PreferencesUiState.NoPreferencesState,
        DataRetrieveUiState.InitialUiState,
    )
}
