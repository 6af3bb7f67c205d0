/*
 * Wraps a category id and type in a ShowAllOptions intent and passes it to the event callback, in
 * the same order the event's constructor takes them.
 */
package com.brilatro.providerdetails.presentation.screen

import com.brilatro.providerdetails.domain.entity.MainCategoryType
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent

internal class ShowAllOptionsAction(
    private val onEventIntent: (ProviderBranchDetailsIntentEvent) -> Unit
) : (Int, MainCategoryType) -> Unit {
    override fun invoke(categoryId: Int, categoryType: MainCategoryType) {
        onEventIntent(ProviderBranchDetailsIntentEvent.ShowAllOptions(categoryId, categoryType))
    }
}
