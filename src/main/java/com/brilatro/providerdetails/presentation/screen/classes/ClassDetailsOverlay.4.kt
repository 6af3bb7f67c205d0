/*
 * Chooses what the class details overlay shows, based on a DataRetrieveUiState that holds
 * BookedClassDetails. On success it unpacks the booking details and passes them, with the caller's
 * flags and callbacks, to BodyContent. While loading it draws a fixed shimmer skeleton, and on
 * error it shows ErrorScreen with the state's message. No state is kept here, so each
 * recomposition reads uiState again and a change from loading to success replaces the skeleton
 * with the real body.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing122
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.shimmer.ShimmerBox

// This file holds one section of the class ClassDetailsOverlay: the code that
// picks what to show for the overlay's data state, and the loading placeholder.
//
// Used from other parts of the class:
// BodyContent(classItem: BranchClass, showCredits: Boolean, branchId: Int, providerLogo: String, providerName: String, branchName: String, cancellationPolicy: String, arrivalCheckInInstructions: String, isBookedClass: Boolean?, status: BookedClassState, checkInInfo: ClassCheckInInfo, onCheckInClicked: (BookClassCheckInInfo) -> Unit, cancellationInfo: ClassCancellationInfo, loading: @Composable () -> Boolean, onProviderCardClicked: ((Int) -> Unit)?, extraElement: @Composable (BranchClass, Int, String) -> Unit, onConfirmClicked: (BranchClass, Int) -> Unit, onCancelClassClicked: () -> Unit, onDismiss: () -> Unit)
@Composable
private fun OverlayDataElements(
    uiState: DataRetrieveUiState<BookedClassDetails>,
    showCredits: Boolean,
    arrivalCheckInInstructions: String,
    isBookedClass: Boolean? = false,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit = {},
    loading: @Composable () -> Boolean,
    extraElement: @Composable (BranchClass, branchId: Int, branchName: String) -> Unit,
    onConfirmClicked: (BranchClass, branchId: Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onProviderCardClicked: ((Int) -> Unit)? = null,
    onDismiss: () -> Unit,

    ) {
    // SuccessUiState and ErrorUiState are matched with is because their payloads are read.
    // LoadingUiState is matched as a plain value, and nothing is read from it.
    when (uiState) {

        is DataRetrieveUiState.SuccessUiState<BookedClassDetails> -> {

            val bookedClassDetails: BookedClassDetails = uiState.data
            // classItem is nullable. When it is null, the success branch draws nothing, so the
            // overlay stays empty instead of showing the error screen or the skeleton.
            val classDetails: BranchClass? = bookedClassDetails.classItem
            if (classDetails != null) {
                // The arguments are positional, so their order must match BodyContent's parameter
                // list exactly. Swapping neighbouring Strings such as providerName and branchName
                // would still compile but show the wrong text. Branch, provider, policy, status,
                // check-in and cancellation values come from the loaded details. Everything else
                // comes straight from the caller.
                BodyContent(
                    classDetails,
                    showCredits,
                    bookedClassDetails.branchId,
                    bookedClassDetails.providerLogo,
                    bookedClassDetails.providerName,
                    bookedClassDetails.branchName,
                    bookedClassDetails.cancellationPolicy,
                    arrivalCheckInInstructions,
                    isBookedClass,
                    bookedClassDetails.status,
                    bookedClassDetails.checkInInfo,
                    onCheckInClicked,
                    bookedClassDetails.cancellationInfo,
                    loading,
                    onProviderCardClicked,
                    extraElement,
                    onConfirmClicked,
                    onCancelClassClicked,
                    onDismiss
                )
            }
        }

        DataRetrieveUiState.LoadingUiState -> {
            loadingContent()
        }

        is DataRetrieveUiState.ErrorUiState -> {
            // Only the message is forwarded, with no retry or dismiss callback.
            ErrorScreen(
                errorMsg = uiState.errorMsg,
            )
        }
    }
}

@Composable
private fun loadingContent() {
    // Placeholder stack laid out from the top-left. It alternates full-width blocks with short
    // fixed-size chips.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Edge-to-edge header block, sizing96 tall, with no padding.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing96),
            0.dp
        )
        // Padding comes before size, so the chip keeps its sizing128 by sizing048 footprint. The
        // padding adds spacing16 around it on three sides and spacing8 below.
        ShimmerBox(
            modifier = Modifier
                .padding(
                    start = spacing16,
                    top = spacing16,
                    end = spacing16,
                    bottom = spacing8
                )
                .size(width = sizing128, height = sizing048),
            0.dp
        )
        // fillMaxWidth comes before padding, so the block spans the column width minus spacing16
        // on each side.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing122),
            0.dp
        )
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = spacing16, vertical = spacing8)
                .size(width = sizing128, height = sizing048),
            0.dp
        )
        // Tallest block, which ends the skeleton. It uses the same inset as the block above.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing128),
            0.dp
        )
    }
}
