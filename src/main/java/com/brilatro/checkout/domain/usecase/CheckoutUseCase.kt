/*
 * Places an order by building a TopUpsData or SubscriptionData the same way
 * CalculateCheckoutUseCase does and submitting it through repo.checkout, which returns a
 * SuccessCheckoutStatus. Unlike the calculation, it also passes savedCardId, so the payment can
 * use a card listed by GetSavedCardsUseCase.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SubscriptionData
import com.brilatro.checkout.domain.entity.SuccessCheckoutStatus
import com.brilatro.checkout.domain.entity.TopUpsData
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject

class CheckoutUseCase @Inject constructor(val repo: CheckoutRepo) {
    suspend operator fun invoke(
        checkoutType: CheckoutType,
        planId: Int? = null,
        credits: Double? = null,
        useWallet: Boolean? = null,
        promoCode: String? = null,
        paymentMethodId: Int? = null,
        savedCardId: Int? = null,
    ): NetworkState<SuccessCheckoutStatus> {

        // Only TopUps yields TopUpsData, and every other CheckoutType becomes SubscriptionData.
        // Null credits or planId are sent as 0.0 or 0.
        val checkoutData = if (checkoutType == CheckoutType.TopUps) {
            TopUpsData(
                credits = credits ?: 0.0,
                promoCode = promoCode,
                useWallet = useWallet,
                paymentMethodId = paymentMethodId,
                savedCardId = savedCardId

            )
        } else {
            SubscriptionData(
                planId = planId ?: 0, promoCode = promoCode,
                useWallet = useWallet,
                paymentMethodId = paymentMethodId,
                savedCardId = savedCardId
            )
        }
        return repo.checkout(checkoutData)
    }

}
