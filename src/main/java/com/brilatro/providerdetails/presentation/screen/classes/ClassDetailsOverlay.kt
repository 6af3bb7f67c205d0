/*
 * Shows class details in an overlay through two entry points that both hand off to a shared
 * ClassDetailsOverlay overload. The first wraps a BranchClass the caller already holds into a
 * ready success state and marks it as not booked, so nothing is loaded. The second fetches a
 * booked class through ClassViewModel by booking id, observes its state and marks it as booked.
 * Callbacks pass through unchanged, except that the booked variant's refresh also reloads the
 * details.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

/**
 * Builds the overlay for an unbooked class straight from caller-supplied provider and branch data,
 * with no view model and no check-in callback.
 */
@Composable
fun ClassDetailsOverlay(
        providerBranchId: Int,
        providerBranchName: String,
        providerName: String,
        providerLogo: String,
        cancellationPolicy: String?,
        arrivalCheckInInstructions: String?,
        branchClass: BranchClass,
        showCredits: Boolean = true,
        refresh: () -> Unit = {},
        onLogInRegisterClicked: () -> Unit,
        onTopUpNowClicked: () -> Unit,
        onSuccessBooking: () -> Unit = {},
        onProviderCardClicked: ((Int) -> Unit)? = null,
        onDismiss: () -> Unit,
) {
    // The state starts as a success, so this path never shows loading or error; the type is fixed
    // to Class and branchClass supplies the details.
    val classDetailsUiState: DataRetrieveUiState<BookedClassDetails> =
            DataRetrieveUiState.SuccessUiState(
                    BookedClassDetails(
                            type = BookedClassType.Class,
                            details = branchClass,
                            providerName = providerName,
                            providerLogo = providerLogo,
                            providerBranchId = providerBranchId,
                            providerBranchName = providerBranchName,
                            arrivalCheckInInstructions = arrivalCheckInInstructions,
                            cancellationPolicy = cancellationPolicy
                    )
            )

    // The class status comes from branchClass.status, and isBookedClass false tells the shared
    // overlay that this class is not a booking.
    ClassDetailsOverlay(
            classDetailsUiState = classDetailsUiState,
            showCredits = showCredits,
            classState = branchClass.status,
            arrivalCheckInInstructions = arrivalCheckInInstructions,
            isBookedClass = false,
            refresh = refresh,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onSuccessBooking = onSuccessBooking,
            onProviderCardClicked = onProviderCardClicked,
            onDismiss = onDismiss
    )
}

/**
 * Loads the details of the booked class [bookedClassId] and shows them. [refresh] is invoked
 * before the details are loaded again.
 */
@Composable
fun ClassDetailsOverlay(
        classViewModel: ClassViewModel = hiltViewModel(),
        bookedClassId: Int,
        showCredits: Boolean = true,
        arrivalCheckInInstructions: String?,
        refresh: () -> Unit = {},
        onCheckInClicked: (BookClassCheckInInfo) -> Unit = {},
        onLogInRegisterClicked: () -> Unit,
        onTopUpNowClicked: () -> Unit,
        onSuccessBooking: () -> Unit = {},
        onProviderCardClicked: (Int) -> Unit,
        onDismiss: () -> Unit,
) {
    // Keyed on Unit, the load runs once when the overlay enters composition; a later change to
    // bookedClassId alone does not trigger a new load.
    LaunchedEffect(Unit) { classViewModel.loadClassDetails(bookingId = bookedClassId) }
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes the overlay with the latest state.
    val classDetailsUiState by
            classViewModel.bookedClassDetailsUiState.collectAsStateWithLifecycle()

    // Passes the view model on; refresh runs the caller's callback first and then reloads the same
    // booking.
    ClassDetailsOverlay(
            classDetailsViewModel = classViewModel,
            classDetailsUiState = classDetailsUiState,
            showCredits = showCredits,
            arrivalCheckInInstructions = arrivalCheckInInstructions,
            isBookedClass = true,
            refresh = {
              refresh()
              classViewModel.loadClassDetails(
                      bookingId = bookedClassId,
              )
            },
            onCheckInClicked = onCheckInClicked,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onSuccessBooking = onSuccessBooking,
            onProviderCardClicked = onProviderCardClicked,
            onDismiss = onDismiss
    )
}
