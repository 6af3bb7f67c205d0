package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Renders the class details as a dismissible overlay: it builds the content model and the
 * configuration, then hands both to Overlay, passing every callback on unchanged to
 * OverlayDataElements.
 */
@Composable
private fun ClassDetailsOverlyContent(
    state: DataRetrieveUiState<BookedClassDetails>,
    arrivalCheckInInstructions: String,
    showCredits: Boolean,
    isBookedClass: Boolean? = false,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit = { },
    loading: @Composable () -> Boolean,
    extraElement: @Composable (BranchClass, Int, String) -> Unit,
    onConfirmClicked: (branchClass: BranchClass, creditCount: Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onProviderCardClicked: ((classId: Int) -> Unit)? = null,
    onDismiss: () -> Unit
) {
    // The header lambda forwards all inputs positionally, so their order has to match
    // OverlayDataElements' parameter list; the background uses the theme palette's base_0d7
    // colour.
    val overlayData = OverlayContentModel(
        OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base_0d7),
        false,
        customHeader = {
            OverlayDataElements(
                state,
                showCredits,
                arrivalCheckInInstructions,
                isBookedClass,
                onCheckInClicked,
                loading,
                extraElement,
                onConfirmClicked,
                onCancelClassClicked,
                onProviderCardClicked,
                onDismiss
            )
        }
    )
    // Height follows the device: a 800 dp tall screen gives 800 × 0.99 = 792 dp. A null
    // isBookedClass counts as false, so the indicator shows only when it is true.
    val overlayConfiguration = OverlayConfiguration(
        showCloseIcon = false,
        dismissCancelable = true,
        size = Size.CUSTOM,
        // Nearly the full screen height
        customSize = (LocalConfiguration.current.screenHeightDp * 0.99).toFloat().dp,
        borderShape = sizing0,
        showIndicator = isBookedClass ?: false
    )


    // remember(onDismiss) keeps the same wrapper lambda across recompositions and makes a new one
    // only when onDismiss changes, so Overlay gets a stable dismiss callback.
    Overlay(
        overlayContentModel = overlayData,
        configuration = overlayConfiguration,
        onDismissRequest = remember(onDismiss) { { onDismiss() } }
    )
}
