/*
 * Implements CheckoutDataSource by handing each CheckoutApi call, as a lambda, to safeApiCall from
 * BaseApiResponse, which yields a NetworkState of the Response's body type. No method keeps state
 * or caches anything, so every call makes a fresh request. Only the promo and referral methods do
 * more than forward the call: they first build the request body from the code string.
 */
package com.brilatro.checkout.data.datasource

import com.brilatro.checkout.data.api.CheckoutApi
import com.brilatro.checkout.data.model.PaymentStatusModel
import com.brilatro.checkout.data.model.ReferralCodeResponse
import com.brilatro.checkout.data.model.SubscriptionCalculation
import com.brilatro.checkout.data.model.SubscriptionRequestBody
import com.brilatro.checkout.data.model.SubscriptionResponse
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.datasource.BaseApiResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.referralprogram.CustomCode
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import com.brilatro.otherFeatures.model.onepass.PromoCode
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse

import java.util.ArrayList

/**
 * The api instance is supplied through the constructor, and the class never creates its own
 * client.
 */
class CheckoutDataSourceImpl(private val api: CheckoutApi) : BaseApiResponse(), CheckoutDataSource {

    override suspend fun calculateSubscriptions(body: SubscriptionRequestBody): NetworkState<ApiResponse<SubscriptionCalculation>> {
        return safeApiCall { api.calculateSubscriptions(body) }
    }

    override suspend fun checkoutSubscription(body: SubscriptionRequestBody): NetworkState<ApiResponse<SubscriptionResponse>> {
        return safeApiCall { api.checkoutSubscription(body) }
    }

    override suspend fun getUserSavedCards(): NetworkState<ArrayList<Card>> {
        return safeApiCall { api.getUserSavedCards() }
    }

    override suspend fun addNewCard(paymentChannel: PaymentChannel): NetworkState<SaveCardResponse> {
        return safeApiCall { api.saveCard(paymentChannel) }
    }

    override suspend fun validatePromoCode(promoCode: String): NetworkState<PromoResult> {
        // The user's code goes in as the third constructor argument, and the first two arguments
        // are passed as null.
        return safeApiCall { api.applyPromoCode(PromoCode(null, null, promoCode)) }
    }

    override suspend fun addReferralCode(referralCode: String): NetworkState<ReferralCodeResponse> {
        // The bare string is wrapped in CustomCode because CheckoutApi.addReferralCode expects
        // that type as its request body.
        return safeApiCall { api.addReferralCode(CustomCode(referralCode)) }
    }

    override suspend fun checkPaymentStatus(financialId: Int): NetworkState<ApiResponse<PaymentStatusModel>> {
        return safeApiCall { api.checkPaymentStatus(financialId) }
    }

    override suspend fun checkCardStatus(cardId: Int): NetworkState<Card> {
        // This forwards to cardRegistrationStatus, so the NetworkState carries the full Card
        // returned by the status endpoint.
        return safeApiCall {
            api.cardRegistrationStatus(cardId)
        }
    }


}
