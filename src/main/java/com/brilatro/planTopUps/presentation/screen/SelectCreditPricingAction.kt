/*
 * Turns a TopUpsViewModel into a (CreditPricing) -> Unit callback, so each pricing row hands its
 * selection straight to selectCreditPricing.
 */
package com.brilatro.planTopUps.presentation.screen

import com.brilatro.planTopUps.domain.entity.CreditPricing
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel

class SelectCreditPricingAction(
    private val viewModel: TopUpsViewModel
) : (CreditPricing) -> Unit {
    override fun invoke(creditPricing: CreditPricing) {
        viewModel.selectCreditPricing(creditPricing)
    }
}
