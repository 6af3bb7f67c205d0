/*
 * Declares the checkout operations that the use cases in this package delegate to. These cover
 * pricing and placing an order from a CheckoutData, checking promo and referral codes, adding and
 * listing saved cards, and checking a payment's status. Every method suspends and wraps its result
 * in NetworkState, so it must be called from a coroutine.
 */
package com.brilatro.checkout.domain.repository

import com.brilatro.checkout.domain.entity.AddCardInfo
import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.checkout.domain.entity.SuccessCheckoutStatus
import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.core.data.api.NetworkState
import com.brilatro.otherFeatures.model.onepass.PaymentChannel

interface CheckoutRepo {
    suspend fun checkout(
        body: CheckoutData
    ): NetworkState<SuccessCheckoutStatus>

    suspend fun checkoutCalculations(
        body: CheckoutData
    ): NetworkState<CalculationSummary>

    suspend fun validatePromoCode(
        promoCode: String
    ): NetworkState<ValidateCodeResult>

    suspend fun addReferralCode(
        referralCode: String
    ): NetworkState<ValidateCodeResult>

    suspend fun addNewCard(
        paymentChannel: PaymentChannel
    ): NetworkState<AddCardInfo>

    suspend fun getUserSavedCards(

    ): NetworkState<List<SavedCard>>

    /**
     * isAddCard is passed through unchanged from CheckPaymentStatusUseCase, so one call serves
     * both order payments and card additions.
     */
    suspend fun checkPaymentStatus(
        paymentId: Int,
        isAddCard: Boolean
    ): NetworkState<PaymentStatus>

}
