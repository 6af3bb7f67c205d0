/*
 * Checkout outcome messages: success, failure with optional title and description, pending
 * payment, or an applied referral.
 */
package com.brilatro.checkout.presentation.uiState

sealed class CheckoutMessageState {

    data object SuccessCheckoutState : CheckoutMessageState()
    data class FailureCheckoutState(
        val errorMsgTitle: String? = null,
        val errorMsgDesc: String? = null
    ) : CheckoutMessageState()

    data object PendingPaymentState : CheckoutMessageState()
    data class SuccessReferralState(val points: Double, val referralCodeOwnerName: String) :
        CheckoutMessageState()


}
