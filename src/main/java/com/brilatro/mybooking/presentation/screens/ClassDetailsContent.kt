/*
 * Opens the class details overlay for the class with the given id and shows the arrival check-in
 * instructions read from string resources. Most callbacks pass through unchanged, and dismissal is
 * supplied on each invoke call.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay

private class ClassDetailsContent(
    private val id: Int,
    private val onRefresh: (Boolean) -> Unit,
    private val onItemCheckInClicked: (BookClassCheckInInfo) -> Unit,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit,
    private val onProviderCardClicked: (String) -> Unit,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // A refresh from the overlay always asks for a refresh with false. The provider card's
        // value is turned into text with toString because the outer callback takes a String.
        ClassDetailsOverlay(
            bookedClassId = id,
            arrivalCheckInInstructions = stringResource(R.string.providerArrivalCheckInInstructions),
            refresh = { onRefresh(false) },
            onCheckInClicked = onItemCheckInClicked,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onProviderCardClicked = { onProviderCardClicked(it.toString()) },
            onDismiss = onDismiss,
        )
    }
}

/**
 * The details sheet of one booked class.
 */
@Composable
fun ClassDetailsBottomSheet(
    bookedClassId: Int,
    onRefresh: (Boolean) -> Unit,
    onItemCheckIn: (BookClassCheckInInfo) -> Unit,
    onLoginRegister: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onProviderCardClicked: (String) -> Unit,
    dismissSheet: () -> Unit,
) {
    ClassDetailsContent(
        bookedClassId,
        onRefresh,
        onItemCheckIn,
        onLoginRegister,
        onTopUpNowClicked,
        onProviderCardClicked,
    )(dismissSheet)
}
