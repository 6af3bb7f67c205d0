/*
 * Composable bottom-sheet content that shows service details for a search result's product, filled
 * in from its branchData; it renders nothing when product is null.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.Composable

import com.brilatro.providerdetails.presentation.screen.extraservices.BranchServiceDetails
import com.brilatro.search.domain.entity.SearchResultData

internal class BranchServiceBottomSheetContent(
    private val result: SearchResultData,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // No cancellation policy or check-in instructions are passed and booking does nothing, so
        // only the login and top-up actions reach the caller's callbacks.
        result.product?.let {
            BranchServiceDetails(
                product = it,
                providerBranchId = result.branchData.gymId,
                providerBranchName = result.branchData.branchName,
                providerName = result.branchData.providerName,
                providerLogo = result.branchData.providerLogo,
                cancellationPolicy = null,
                arrivalCheckInInstructions = null,
                onBookClicked = {},
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onDismiss = { onDismiss() },
            )
        }
    }
}
