/*
 * Wraps a service-details screen as a callable object. The constructor captures the item id and
 * the event callbacks. invoke runs inside composition and passes them, along with a localized
 * check-in instruction string and the caller's dismiss callback, to BranchServiceDetails.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.presentation.screen.extraservices.BranchServiceDetails

internal class ServiceDetailsContent(
    private val id: Int,
    private val onRefresh : (Boolean) -> Unit,
    private val onItemCheckInClicked: (BookClassCheckInInfo) -> Unit,
    private val onProviderCardClicked: (String) -> Unit,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit
) {

    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        val instructions = stringResource(R.string.providerArrivalCheckInInstructions)
        // Adapts the (Boolean) callback to a no-argument one that always passes true. Keying
        // remember on onRefresh keeps the same lambda across recompositions until the callback
        // itself changes.
        val onRefresh = remember(onRefresh) { { onRefresh(true) } }
        val onProviderCardClicked = remember(onProviderCardClicked) {
            { providerId: Int -> onProviderCardClicked(providerId.toString()) }
        }
        BranchServiceDetails(
            bookedClassId = id,
            arrivalCheckInInstructions = instructions,
            refresh = onRefresh,
            onCheckInClicked = onItemCheckInClicked,
            onProviderCardClicked = onProviderCardClicked,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onDismiss = onDismiss
        )
    }
}

/**
 * The details sheet of one booked service.
 */
@Composable
fun ServiceDetailsBottomSheet(
    bookedServiceId: Int,
    onRefresh: (Boolean) -> Unit,
    onItemCheckIn: (BookClassCheckInInfo) -> Unit,
    onProviderCardClicked: (String) -> Unit,
    onLoginRegister: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    dismissSheet: () -> Unit,
) {
    ServiceDetailsContent(
        bookedServiceId,
        onRefresh,
        onItemCheckIn,
        onProviderCardClicked,
        onLoginRegister,
        onTopUpNowClicked,
    )(dismissSheet)
}
