/*
 * Draws credit pricing rows of a lazy list by index. Content extends LazyItemScope, so it is
 * called inside a lazy list item block.
 */
package com.brilatro.planTopUps.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
import com.brilatro.uicomponent.foundation.spacing.spacing8

class CreditPriceItemContent(
    private val items: List<Any?>,
    private val viewModel: TopUpsViewModel
) {

    // Renders one credit pricing row; selecting it updates the view model.
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Every item reached by index must be a CreditPricing, since any other type throws
        // ClassCastException.
        val pricing = items[index] as CreditPricing
        // Each call creates a new SelectCreditPricingAction bound to the same view model.
        CreditPriceItem(
            Modifier
                .padding(horizontal = spacing8)
                .fillMaxWidth(),
            pricing,
            SelectCreditPricingAction(viewModel)
        )
    }
}
