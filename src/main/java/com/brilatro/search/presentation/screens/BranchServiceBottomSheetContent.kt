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
        // Subscription status is passed as null and purchasing does nothing, so only the login and
        // top-up actions reach the caller's callbacks.
        result.product?.let {
            BranchServiceDetails(
                product = it,
                gymId = result.branchData.gymId,
                branchName = result.branchData.branchName,
                providerName = result.branchData.providerName,
                providerImageUrl = result.branchData.providerLogo,
                clubImageUrl = null,
                isActiveMuvSubscription = null,
                purchaseProduct = {},
                logInOrRegister = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                onDismiss = { onDismiss() },
            )
        }
    }
}
