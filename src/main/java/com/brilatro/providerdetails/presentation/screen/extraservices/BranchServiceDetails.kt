/*
 * Two entry points for showing a branch service, and both end in a BranchServiceDetails overload
 * that takes a DataRetrieveUiState. The first wraps a product the caller already has into a
 * success state and passes isPreview false. The second asks ClassViewModel to load details by
 * booked class id and collects its state flow. It passes isPreview true, ignores booking clicks
 * and reloads on refresh.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel

// Builds the booked details from the given product and shows them as an already loaded state.
@Composable
fun BranchServiceDetails(
    product: BranchServiceProduct,
    providerBranchId: Int,
    providerBranchName: String,
    providerName: String,
    providerLogo: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    bookedDurationId: Int? = null,
    refresh: (() -> Unit)? = null,
    onBookClicked: (productId: Int) -> Unit,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onProviderCardClicked: ((productId: Int) -> Unit)? = null,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only the service type, the product and the provider and branch fields are set here. The
    // object is not remembered, so it is rebuilt on every recomposition.
    val mockDetails = BookedClassDetails(
        type = BookedClassType.Service,
        service = product,
        providerName = providerName,
        providerLogoUrl = providerLogo,
        providerBranchId = providerBranchId,
        providerBranchName = providerBranchName,
        preArrivalContent = arrivalCheckInInstructions,
        bookingCancellationContent = cancellationPolicy,
    )
    // Because the data is wrapped directly as a success, this path never shows a loading or error
    // state.
    val state = DataRetrieveUiState.SuccessUiState(
        mockDetails
    )

    // The caller's refresh may be null here and is passed through unchanged, with booking enabled
    // through onBookClicked.
    BranchServiceDetails(
        state = state,
        arrivalCheckInInstructions = arrivalCheckInInstructions,
        bookedDurationId = bookedDurationId,
        isPreview = false,
        onBookClicked = onBookClicked,
        onCheckInClicked = onCheckInClicked,
        onProviderCardClicked = onProviderCardClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        refresh = refresh,
        onDismiss = onDismiss
    )
}

// Loads the booked class details through the view model and shows them.
@Composable
fun BranchServiceDetails(
    model: ClassViewModel = hiltViewModel(),
    bookedClassId: Int,
    arrivalCheckInInstructions: String?,
    refresh: () -> Unit = {},
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)? = null,
    onProviderCardClicked: (productId: Int) -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {

    // Keyed on Unit, so the load starts once when this enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadClassDetails(bookedClassId)
    }

    // The flow is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the call below.
    val bookedClassUiState by model.bookedClassDetailsUiState.collectAsStateWithLifecycle()

    // On refresh, the caller's callback runs first and then the same bookedClassId is loaded
    // again.
    BranchServiceDetails(
        model = model,
        state = bookedClassUiState,
        arrivalCheckInInstructions = arrivalCheckInInstructions,
        bookedDurationId = null,
        isPreview = true,
        refresh = {
            refresh.invoke()
            model.loadClassDetails(bookedClassId)
        },
        onBookClicked = {
            // Booking is not handled from this entry point
        },
        onCheckInClicked = onCheckInClicked,
        onProviderCardClicked = onProviderCardClicked,
        onLogInRegisterClicked = onLogInRegisterClicked,
        onTopUpNowClicked = onTopUpNowClicked,
        onDismiss = onDismiss
    )
}
