/*
 * Checkout request states: idle, loading, an error with an optional message, or success carrying
 * nullable payment info.
 */
package com.brilatro.checkout.presentation.uiState

import com.brilatro.checkout.domain.entity.CheckoutPaymentInfo

sealed class CheckoutUiState {
    data object CheckoutIdleState : CheckoutUiState()

    data object CheckoutLoadingState : CheckoutUiState()


    data class CheckoutErrorState(val errorMsg: String? = null) : CheckoutUiState()
    data class CheckoutSuccessState(val paymentInfo: CheckoutPaymentInfo?) : CheckoutUiState()


}
