/*
 * Bottom-sheet contents for a tapped search result: the class details of a class result, the
 * service details of a service result, and a content that picks between the two. Each draws
 * nothing when the result lacks the part it shows.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchResultData

@Composable
fun ClassDetailsBottomSheet(
    searchResultData: SearchResultData,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    searchResultData.branchClass?.let { branchClass ->
        ClassDetailsOverlay(
            providerBranchId = searchResultData.branchData.gymId,
            providerBranchName = searchResultData.branchData.branchName,
            providerName = searchResultData.branchData.providerName,
            providerLogo = searchResultData.branchData.providerLogo,
            cancellationPolicy = null,
            arrivalCheckInInstructions = stringResource(R.string.providerArrivalCheckInInstructions),
            branchClass = branchClass,
            showCredits = branchClass.credits != null,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun ServiceDetailsBottomSheet(
    searchResultData: SearchResultData,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    BranchServiceBottomSheetContent(searchResultData, onLogInRegisterClicked, onTopUpNowClicked)(onDismiss)
}

/**
 * A result with a class shows the class details; any other result shows the service details.
 * dirty is not read.
 */
@Composable
fun SearchResultSheetContent(
    selected: SearchResultData,
    bottomSheetcloseFun: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    dirty: Int,
) {
    if (selected.branchClass != null) {
        ClassDetailsBottomSheet(selected, onLogInRegisterClicked, onTopUpNowClicked, bottomSheetcloseFun)
    } else {
        ServiceDetailsBottomSheet(selected, onLogInRegisterClicked, onTopUpNowClicked, bottomSheetcloseFun)
    }
}

/**
 * The filter panel shown inside a bottom sheet. Applying or clearing reports the new filter;
 * the caller closes the sheet.
 */
@Composable
fun SearchFilterBottomSheet(
    filterInfo: SearchFilterInfo?,
    onApplyFilter: (SearchFilterInfo) -> Unit,
) {
    FilterBodyContent(
        filterInfo = filterInfo,
        onApplyFilterClicked = onApplyFilter,
        onApplyClearClicked = { onApplyFilter(SearchFilterInfo()) },
    )
}
