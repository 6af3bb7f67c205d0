/*
 * Defines the checkout operations the feature depends on and returns every result as a
 * NetworkState instead of a raw Retrofit Response. The promo and referral methods take the plain
 * code string and leave building the request body to the implementation. Card saving is exposed as
 * addNewCard.
 */
package com.brilatro.checkout.data.datasource

import com.brilatro.checkout.data.model.PaymentStatusModel
import com.brilatro.checkout.data.model.ReferralCodeResponse
import com.brilatro.checkout.data.model.SubscriptionCalculation
import com.brilatro.checkout.data.model.SubscriptionRequestBody
import com.brilatro.checkout.data.model.SubscriptionResponse
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse

import java.util.ArrayList

interface CheckoutDataSource {
    suspend fun calculateSubscriptions(body: SubscriptionRequestBody): NetworkState<ApiResponse<SubscriptionCalculation>>
    suspend fun checkoutSubscription(body: SubscriptionRequestBody): NetworkState<ApiResponse<SubscriptionResponse>>
    suspend fun getUserSavedCards(): NetworkState<ArrayList<Card>>
    suspend fun addNewCard(paymentChannel: PaymentChannel): NetworkState<SaveCardResponse>
    suspend fun validatePromoCode(promoCode:String):NetworkState<PromoResult>
    suspend fun addReferralCode(referralCode:String): NetworkState<ReferralCodeResponse>
    /**
     * The result nests ApiResponse inside NetworkState, so callers unwrap two layers: first the
     * call state, then the server's own response wrapper.
     */
    suspend fun checkPaymentStatus(financialId:Int):NetworkState<ApiResponse<PaymentStatusModel>>
    suspend fun checkCardStatus(cardId:Int):NetworkState<Card>
}
