/*
 * Opens a bottom sheet with class details for a tapped search result. The sheet lambda receives a
 * dismiss callback from showBottomSheet and passes it on to the overlay, while the branch and
 * provider fields come from the result's branchData.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay
import com.brilatro.search.domain.entity.SearchResultData

internal class SearchResultBottomSheetHandler(
    private val showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit
) : (SearchResultData) -> Unit {
    /**
     * showBottomSheet is called even when branchClass is null, and its content then renders
     * nothing. Credits are shown when the class has credits, and no cancellation policy is passed.
     */
    override fun invoke(result: SearchResultData) {
        showBottomSheet { onDismiss ->
            result.branchClass?.let { branchClass ->
                ClassDetailsOverlay(
                    providerBranchId = result.branchData.gymId,
                    providerBranchName = result.branchData.branchName,
                    providerName = result.branchData.providerName,
                    providerLogo = result.branchData.providerLogo,
                    cancellationPolicy = null,
                    arrivalCheckInInstructions = stringResource(R.string.providerArrivalCheckInInstructions),
                    branchClass = branchClass,
                    showCredits = branchClass.credits != null,
                    onLogInRegisterClicked = onLogInRegisterClicked,
                    onTopUpNowClicked = onTopUpNowClicked,
                    onDismiss = { onDismiss() },
                )
            }
        }
    }
}
