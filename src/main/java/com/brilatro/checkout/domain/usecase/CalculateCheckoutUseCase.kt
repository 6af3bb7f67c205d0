/*
 * Builds a checkout payload from the caller's choices and asks the repository to price it without
 * placing an order, returning a CalculationSummary. The checkout type picks the payload: TopUps
 * sends a credit amount, and any other type sends a plan id.
 */
package com.brilatro.checkout.domain.usecase

import com.brilatro.checkout.domain.entity.CalculationSummary
import com.brilatro.checkout.domain.entity.CheckoutData
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.SubscriptionData
import com.brilatro.checkout.domain.entity.TopUpsData
import com.brilatro.checkout.domain.repository.CheckoutRepo
import com.brilatro.core.data.api.NetworkState
import javax.inject.Inject

class CalculateCheckoutUseCase @Inject constructor(private val repo: CheckoutRepo) {
    suspend operator fun invoke(
        checkoutType: CheckoutType,
        planId: Int? = null,
        credits: Double? = null,
        useWallet: Boolean? = null,
        promoCode: String? = null,
        paymentMethodId: Int? = null
    ): NetworkState<CalculationSummary> {


        // A missing amount or plan id falls back to 0.0 or 0. For example, a TopUps call with
        // credits = null is still priced, with an amount of 0.0, rather than failing here.
        val checkoutData = if (checkoutType == CheckoutType.TopUps) {
            TopUpsData(
                credits = credits ?: 0.0,
                promoCode = promoCode,
                useWallet = useWallet,
                paymentMethodId = paymentMethodId
            )
        } else {
            SubscriptionData(
                planId = planId ?: 0, promoCode = promoCode,
                useWallet = useWallet,
                paymentMethodId = paymentMethodId
            )
        }
        return repo.checkoutCalculations(checkoutData)
    }

}
