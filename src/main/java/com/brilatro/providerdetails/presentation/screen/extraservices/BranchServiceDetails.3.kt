/*
 * Renders booked-class details inside an overlay by wrapping a state-driven body in a sized
 * overlay shell. The outer composable sets the overlay's background, size and header, then hands
 * every input unchanged to the inner composable, which picks what to draw from the retrieval
 * state. Callbacks pass straight through both layers to the body, so the overlay shell handles
 * only dismissal and layout.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

// Near full-screen overlay that shows the class details for the current UI state.
@Composable
private fun DetailsOverlyContent(
    state: DataRetrieveUiState<BookedClassDetails>,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    arrivalCheckInInstructions: String,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: ((providerId: Int) -> Unit)? = null,
    extraElements: (@Composable (providerId: Int) -> Unit)?,
    onDismiss: () -> Unit
) {
    // Height is 99% of the screen height in dp, so an 800 dp screen gives a 792 dp overlay. Zero
    // horizontal padding lets content reach the edges, and the standard header appears only when
    // isBookedClass is true. The dismiss lambda is remembered with onDismiss as its key, so the
    // overlay gets the same instance across recompositions until the caller passes a new callback.
    Overlay(
        overlayContentModel = OverlayContentModel(
            overlayBackground = OverlayBackground.Color(
                color = MaterialTheme.onePassColorsPalette.base
            ),
            false,
            overlayContent = {
                OverlayDataElements(
                    state,
                    bookedDurationId,
                    isBookedClass,
                    arrivalCheckInInstructions,
                    onBookClicked,
                    onCheckInClicked,
                    onCancelClicked,
                    onProviderCardClicked,
                    extraElements,
                    onDismiss
                )
            }
        ),
        overlayConfiguration = OverlayConfiguration(
            false,
            true,
            size = Size.CUSTOM,
            sizeCustom = (LocalConfiguration.current.screenHeightDp * 0.99).dp ,
            horizontalPadding = sizing0,
            isStandardHeader = isBookedClass,
        ),
        onDismiss = remember(onDismiss) { { onDismiss() } }

    )
}

/**
 * Chooses content from the retrieval state and forwards every callback untouched, spreading the
 * success data's fields into BodyContent's separate parameters.
 */
@Composable
private fun OverlayDataElements(
    state: DataRetrieveUiState<BookedClassDetails>,
    bookedDurationId: Int?,
    isBookedClass: Boolean,
    arrivalCheckInInstructions: String,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)?,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: ((providerId: Int) -> Unit)?,
    extraElements: (@Composable (providerId: Int) -> Unit)?,
    onDismiss: () -> Unit,
) {
    // The success and error branches use type checks so their payloads (data and errorMsg) can be
    // read. Loading is matched by equality because it carries no payload.
    when (state) {
        is DataRetrieveUiState.SuccessUiState -> {
            // A success whose serviceItem is null draws nothing, so the overlay stays blank rather
            // than showing an error.
            state.data.serviceItem?.let { serviceItem ->
                BodyContent(
                    serviceItem = serviceItem,
                    bookedDurationId = bookedDurationId,
                    isBookedClass = isBookedClass,
                    providerName = state.data.providerName,
                    providerLogo = state.data.providerLogo,
                    branchName = state.data.branchName,
                    branchId = state.data.branchId,
                    cancellationPolicy = state.data.cancellationPolicy,
                    arrivalCheckInInstructions = arrivalCheckInInstructions,
                    status = state.data.status,
                    checkInInfo = state.data.checkInInfo,
                    cancellationInfo = state.data.cancellationInfo,
                    onProviderCardClicked = onProviderCardClicked,
                    onBookClicked = onBookClicked,
                    onCheckInClicked = onCheckInClicked,
                    onCancelClicked = onCancelClicked,
                    extraElements = extraElements,
                    onDismiss = onDismiss
                )
            }
        }

        DataRetrieveUiState.LoadingUiState -> {
            // Loading shows only this placeholder content, and no callbacks are wired up while
            // data is pending.
            loadingContent()
        }
        is DataRetrieveUiState.ErrorUiState -> {
            // Only the state's error message is passed on. Any state not matched above falls to
            // the empty else branch and renders nothing.
            ErrorScreen(
                errorMessage = state.errorMsg
            )
        }
        else -> {}
    }
}
