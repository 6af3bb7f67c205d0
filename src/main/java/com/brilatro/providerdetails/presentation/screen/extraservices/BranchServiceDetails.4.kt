/*
 * Renders the detail screen for one branch service product. The user can pick an option and book
 * it, or, for a class already booked, check in or cancel. BodyContent keeps the chosen option in
 * remembered state: BookingOptions writes it through its selection callback, and the footer reads
 * it to turn a book tap into onBookClicked with that option's id. The close button calls
 * onDismiss, and extraElements is drawn last over the scaffold, given the product id.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * Takes booking, provider and branch data from the caller and only passes it on; the one state it
 * owns is the selected option, which survives recomposition but starts over as null when the
 * composable re-enters the composition.
 */
@Composable
private fun BodyContent(
    product: BranchServiceProduct,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    providerName: String,
    providerLogo: String,
    branchName: String,
    branchId: Int,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    cancellationInfo: ClassCancellationInfo?,
    onBookClicked: (Int) -> Unit,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit,
    onCancelClicked: () -> Unit,
    onProviderCardClicked: (Int) -> Unit,
    extraElements: @Composable (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Option picked by the user; null until one is chosen.
    var selectedOption by remember { mutableStateOf<ServiceProductOption?>(null) }
    // A bottom-centred Box stacks whatever extraElements draws on top of the Scaffold, anchored at
    // the bottom.
    Box(contentAlignment = Alignment.BottomCenter) {
        // The footer's book action does nothing while no option is selected, so onBookClicked
        // fires only with a real option id; cancellation is reported as available in every state.
        Scaffold(bottomBar = {
            ExtraServiceFooter(
                selectedOption = selectedOption,
                isBookedClass = isBookedClass,
                bookedStatus = bookedStatus,
                cancellationInfo = cancellationInfo,
                onBookClicked = { selectedOption?.let { onBookClicked(it.id) } },
                isCancellationAvailable = { true },
                onCancelClicked = onCancelClicked
            )
        }) { insets ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(MaterialTheme.onePassColorsPalette.neutral50)
                    .fillMaxSize()
                    .padding(bottom = insets.calculateBottomPadding())
            ) {
                // Stacks the close button over the top-start corner of the header card.
                Box(contentAlignment = Alignment.TopStart) {
                    ServiceBaseInfoCard(product.name, product.imageUrl)
                    IconButton(
                        modifier = Modifier.padding(
                            start = spacing16, top = spacing12,
                        ),
                        onClick = { onDismiss() },
                        content = { CloseWhite() },
                    )
                }
                // isBooked is true whenever bookedStatus is non-null, whatever its value; the
                // highlighted option comes from bookedDurationId, while taps only update
                // selectedOption. Provider card taps are reported with this screen's branchId.
                BookingOptions(
                    providerName = providerName,
                    providerLogo = providerLogo,
                    branchId = branchId,
                    branchName = branchName,
                    cancellationPolicy = cancellationPolicy,
                    arrivalCheckInInstructions = arrivalCheckInInstructions,
                    options = product,
                    isBooked = bookedStatus != null,
                    selectedOptionId = bookedDurationId,
                    onOptionSelected = { selectedOption = it },
                    bookedStatus = bookedStatus,
                    checkInInfo = checkInInfo,
                    onCheckedInClicked = onCheckInClicked,
                    onProviderCardClicked = { onProviderCardClicked(branchId) }
                )
            }
        }
        // Placed after the Scaffold so it draws above it.
        extraElements(product.id)
    }
}
