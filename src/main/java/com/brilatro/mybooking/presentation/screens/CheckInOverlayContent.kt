/*
 * Shows the check-in code overlay for one booked item. The provider and branch fields come from
 * the stored check-in info, and the code's loading state is passed straight through. Check-in and
 * refresh actions are sent back to the screen through the constructor callbacks.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.presentation.screen.checkin.InLageOverlay

private class CheckInOverlayContent(
    private val bookedClass: BookClassCheckInInfo,
    private val checkInCodeUiState: DataRetrieveUiState<CheckInGeneratedCode>,
    private val onItemSmartCheckIn: (branchId: Int, id: Int) -> Unit,
    private val onRefresh: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // When the info has no code type, the overlay falls back to a QR code. A new code request
        // sends branchId first and id second, in the order the callback's parameter names give.
        // Dismissal closes the overlay first and then asks for a refresh with false.
        InLageOverlay(
            providerLogo = bookedClass.providerLogo,
            providerName = bookedClass.providerName,
            branchName = bookedClass.branchName,
            generatedCodeType = bookedClass.generatedCodeType
                ?: GeneratedCodeType.QRCode,
            checkInCodeUiState = checkInCodeUiState,
            onRefreshQrClicked = {
                onItemSmartCheckIn(
                    bookedClass.branchId,
                    bookedClass.id,
                )
            },
            onDismiss = {
                onDismiss()
                onRefresh(false)
            },
        )
    }

}

/**
 * The smart-entry check-in sheet for one booked item, showing the generated code state.
 */
@Composable
fun CheckInBottomSheet(
    bookedItem: BookClassCheckInInfo,
    onBooking: DataRetrieveUiState<CheckInGeneratedCode>,
    onClassCheckIn: (branchId: Int, id: Int) -> Unit,
    onRefresh: (Boolean) -> Unit,
    dismissSheet: () -> Unit,
) {
    CheckInOverlayContent(bookedItem, onBooking, onClassCheckIn, onRefresh)(dismissSheet)
}
