/*
 * User actions on the checkout screen, sent as MainIntentEvent values; all but one are data-free
 * singletons.
 */
package com.brilatro.checkout.presentation.uiState

import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo
import com.brilatro.core.presentation.uiStates.MainIntentEvent

sealed class CheckoutIntentAction : MainIntentEvent {
    data object OnAddPromoCodeClick : CheckoutIntentAction()
    data object OnRemovePromoClick : CheckoutIntentAction()
    /**
     * The only action with data, and its payment info is nullable, so handlers must accept a
     * success without it.
     */
    data class OnSuccessCheckout(val paymentInfo: CheckoutPaymentInfo?) : CheckoutIntentAction()
    data object OnCheckoutClick : CheckoutIntentAction()
    data object OnReferralClick : CheckoutIntentAction()
    data object OnChangePaymentMethodClick : CheckoutIntentAction()
    data object OnChangeWalletUsageStatus : CheckoutIntentAction()


}
