/*
 * Shows a paged list of past plans under a top bar with back navigation, and overlays a details
 * screen for whichever plan the user taps. A tap stores that plan in remembered state, and while
 * the state is non-null the details screen is composed. Its back action clears the state to return
 * to the list.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.brilatro.R
import com.brilatro.core.presentation.component.PagingColumn
import com.brilatro.core.presentation.screen.EmptyScreen
import com.brilatro.history.domain.entity.PlanHistory
import com.brilatro.history.presentation.components.PlanHistoryItem
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.topbar.TopBar

@Composable
fun PlansHistoryScreen(
    plansHistory: LazyPagingItems<PlanHistory>,
    onGetHelpClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Holds the tapped plan, where null means only the list is shown; remember keeps it across
    // recompositions but not across configuration changes.
    val selectedHistoryItem: MutableState<PlanHistory?> = remember {
        mutableStateOf(null)
    }

    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.plans_History),
                onLeftIconClick = { onBackPressed() }
            )
        }
    ) {
        PagingColumn(
            dataItems = plansHistory,
            modifier = Modifier
                .padding(it)
                .padding(horizontal = spacing16, vertical = spacing16),
            canShowEmptyState = plansHistory.itemCount == 0,
            emptyScreen = {
                PlansEmptyView()
            },
            loadingScreen = {}
        ) { item ->
            PlanHistoryItem(planHistory = item) {
                selectedHistoryItem.value = item
            }
        }
    }

    // Composed after the Scaffold so it draws over the list; its back action only resets the
    // selection rather than calling onBackPressed.
    selectedHistoryItem.value?.let {
        PlanHistoryDetailsScreen(
            planHistoryDetails = it,
            onDownloadInvoiceClick = {},
            onGetHelpClicked = onGetHelpClicked,
            onDismiss = {
                selectedHistoryItem.value = null
            }
        )
    }
}

@Composable
internal fun PlansEmptyView() {
    // Passed to PagingColumn as the view for an empty history.
    EmptyScreen(
        emptyMessage = "No Plan History",
        imgResId = R.mipmap.credit_plan_coin
    )
}
