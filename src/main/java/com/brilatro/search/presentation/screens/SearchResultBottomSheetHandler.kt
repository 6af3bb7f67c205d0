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
     * nothing. A subscription counts as active when the class has credits. Saving and guest-swipe
     * actions do nothing here, and no club image is passed.
     */
    override fun invoke(result: SearchResultData) {
        showBottomSheet { onDismiss ->
            result.branchClass?.let { branchClass ->
                ClassDetailsOverlay(
                    gymId = result.branchData.gymId,
                    branchName = result.branchData.branchName,
                    providerName = result.branchData.providerName,
                    providerImageUrl = result.branchData.providerLogo,
                    clubImageUrl = null,
                    providerArrivalCheckInInstructions = stringResource(R.string.providerArrivalCheckInInstructions),
                    branchClass = branchClass,
                    isActiveMuvSubscription = branchClass.credits != null,
                    onToggleSaveClass = {},
                    logInOrRegister = onLogInRegisterClicked,
                    onTopUpNowClicked = onTopUpNowClicked,
                    decreaseGuestSwipeCount = {},
                    onDismiss = { onDismiss() },
                )
            }
        }
    }
}
