/*
 * Opens a bottom sheet for a tapped search result. Each call passes showBottomSheet a composable
 * that shows SearchResultSheetContent for that item, along with both callbacks and the dirty1
 * value.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.Composable
import com.brilatro.search.domain.entity.SearchResultData

private class SearchResultClickLambda(
    private val showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit,
    private val onLogInRegisterClicked: () -> Unit,
    private val onTopUpNowClicked: () -> Unit,
    private val dirty1: Int
) : (SearchResultData) -> Unit {
    override fun invoke(selected: SearchResultData) {
        // The sheet supplies bottomSheetcloseFun itself, so the content can dismiss the sheet it
        // sits in.
        showBottomSheet { bottomSheetcloseFun ->
            SearchResultSheetContent(
                selected = selected,
                bottomSheetcloseFun = bottomSheetcloseFun,
                onLogInRegisterClicked = onLogInRegisterClicked,
                onTopUpNowClicked = onTopUpNowClicked,
                dirty = dirty1
            )
        }
    }
}
