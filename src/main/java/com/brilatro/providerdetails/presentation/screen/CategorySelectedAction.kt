/*
 * Handles a category tap by storing the chosen index in shared Compose state, then asking for
 * booking options for the category at that index.
 */
package com.brilatro.providerdetails.presentation.screen

import androidx.compose.runtime.MutableState
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class CategorySelectedAction(
    private val branchDetails: ProviderBranchDetails,
    private val selectedCategoryIndex: MutableState<Int>,
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedCategoryIndex.value = index
        // If the index is outside providedCategories, the selection state still changes but no
        // GetBookingOptions event is sent.
        branchDetails.providedCategories.getOrNull(index)?.let { category ->
            onEventIntent(
                ProviderBranchDetailsIntentEvent.GetBookingOptions(
                    category.type,
                    category.id
                )
            )
        }
    }
}
