/*
 * Updates the fragment's credits label for each subscription state, and does nothing while the
 * fragment's binding is null.
 */
package com.brilatro.otherFeatures.view.providers.ui

import androidx.core.view.isVisible
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import kotlinx.coroutines.flow.FlowCollector

internal class UserCreditsCollector(private val fragment: ProvidersFragment) :
    FlowCollector<SubscriptionUiState> {

    override suspend fun emit(value: SubscriptionUiState) {
        fragment.binding?.apply {
            tvCredits.isVisible = value is SubscriptionUiState.CreditSubscriptionState
            // A non-credit state, a missing plan or missing remaining credits all show 0, though
            // in the first case the label is hidden.
            tvCredits.text = (value as? SubscriptionUiState.CreditSubscriptionState).let { sub ->
                sub?.plan?.remainCredits?.toDecimalString() ?: "0"
            }
        }
    }
}
