/*
 * Declares the Retrofit endpoints checkout uses for saving and listing cards, checking card and
 * payment status, pricing and placing a subscription, and applying referral and promo codes. Each
 * is a suspend call that returns Retrofit's Response, so an HTTP error status arrives as a value
 * for the caller to unwrap. The subscription and payment-status endpoints wrap their model in
 * ApiResponse, while the others return the model directly.
 */
package com.brilatro.checkout.data.api

import com.brilatro.checkout.data.model.PaymentStatusModel
import com.brilatro.checkout.data.model.ReferralCodeResponse
import com.brilatro.checkout.data.model.SubscriptionCalculation
import com.brilatro.checkout.data.model.SubscriptionRequestBody
import com.brilatro.checkout.data.model.SubscriptionResponse
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.data.referralprogram.CustomCode
import com.brilatro.otherFeatures.model.onepass.Card
import com.brilatro.otherFeatures.model.onepass.PaymentChannel
import com.brilatro.otherFeatures.model.onepass.PromoCode
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.onepass.SaveCardResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckoutApi {

    @POST("cards")
    suspend fun saveCard(@Body paymentChannel: PaymentChannel): Response<SaveCardResponse>

    /**
     * The Int is written into the {financialId} segment, so for example 42 requests
     * v2/user/payments/42/status.
     */
    @GET("v2/user/payments/{financialId}/status")
    suspend fun checkPaymentStatus(@Path("financialId") financialId:Int):Response<ApiResponse<PaymentStatusModel>>

    /**
     * This takes the same SubscriptionRequestBody type as checkoutSubscription, so one body can be
     * priced here and then submitted there.
     */
    @POST("v2/user/subscriptions/calculte")
    suspend fun calculateSubscriptions(@Body body: SubscriptionRequestBody): Response<ApiResponse<SubscriptionCalculation>>

    @POST("v2/user/subscriptions/checkout")
    suspend fun checkoutSubscription(@Body body: SubscriptionRequestBody): Response<ApiResponse<SubscriptionResponse>>

    @GET("cards")
    suspend fun getUserSavedCards(): Response<ArrayList<Card>>

    @POST("referrals/apply")
    suspend fun addReferralCode(@Body customCode: CustomCode):Response<ReferralCodeResponse>

    @POST("promo-codes/check")
    suspend fun applyPromoCode(@Body promoCode:PromoCode):Response<PromoResult>

    /**
     * cardId fills the {card_id} segment, and the reply is a whole Card rather than a separate
     * status model.
     */
    @GET("cards/{card_id}/status")
    suspend fun cardRegistrationStatus(@Path("card_id") cardId: Int):Response<Card>
}
