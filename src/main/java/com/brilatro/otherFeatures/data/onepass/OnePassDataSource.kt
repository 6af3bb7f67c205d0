/*
 * Sends the one-pass requests (profile, price calculation and booking, promo codes, profile edit,
 * default payment gateway, signed-in user data and instalment payments) through the Retrofit
 * service. Each method enqueues its call and hands the outcome, wrapped in a Kotlin Result, to the
 * matching method of the given listener. Failures carry the server's error body text, or the
 * transport exception from onFailure. The context gives the device id sent with prices and
 * bookings.
 */
package com.brilatro.otherFeatures.data.onepass

import android.content.Context
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.api.ApiClient
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.booking.model.CalcPaymentRequestBody
import com.brilatro.otherFeatures.booking.model.CheckoutRequestBody
import com.brilatro.otherFeatures.booking.model.CreditCard
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.booking.model.Item
import com.brilatro.otherFeatures.booking.model.TotalBookingPrice
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.login.UpdateUserProfileRequestBody
import com.brilatro.otherFeatures.model.onepass.Plan1Pass
import com.brilatro.otherFeatures.model.onepass.PromoCode
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentBody
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentResponse
import com.brilatro.utils.DeviceIDUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnePassDataSource(private val context: Context) {

    val apiService: ApiInterface = ApiClient.client.create(ApiInterface::class.java)

    fun getProfile(onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.profile().enqueue(callback<OldUserProfile> { onePassRepositoryListener.profile(it) })
    }

    /**
     * With calculate true, only the price of the plan duration (or of the extra service given by
     * branchId, durationId and productId) is asked for and answered through totalBookingPrice;
     * with calculate false the booking is made and answered through credit.
     */
    fun getCheckoutId(
        defultPaymentGetwayId: Int,
        defultPaymentGetwayName: String,
        plan1Pass: Plan1Pass?,
        planDuration: DurationItem?,
        gender: Int?,
        onePassRepositoryListener: OnePassRepositoryListener,
        paymentBrand: String,
        useWalletAmount: Boolean,
        promoCode: String?,
        calculate: Boolean,
        cardId: Int?,
        installment_enabled: Boolean,
        freeTrial: Boolean?,
        branchId: Int? = null,
        durationId: Int? = null,
        productId: Int? = null
    ) {
        val deviceId = DeviceIDUtil.getDeviceId(context)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val product = plan1Pass?.id ?: productId ?: 0
        val duration = planDuration?.id ?: durationId ?: 0
        if (calculate) {
            val item = Item(product, branchId, today, 1, promoCode, duration.toString(), product.toString(), null, gender)
            val body = CalcPaymentRequestBody(
                defultPaymentGetwayId, defultPaymentGetwayId, arrayListOf(item), deviceId, paymentBrand,
                useWalletAmount, cardId, installment_enabled, freeTrial
            )
            apiService.postCalculatePaymentForBooking(body).enqueue(callback<TotalBookingPrice> {
                onePassRepositoryListener.totalBookingPrice(it)
            })
        } else {
            val body = CheckoutRequestBody(
                defultPaymentGetwayId, paymentBrand, product, duration, gender ?: 0, today, deviceId,
                cardId, useWalletAmount, promoCode, installment_enabled, freeTrial, branchId
            )
            apiService.postCreditBookNow(body).enqueue(callback<CreditCard> { onePassRepositoryListener.credit(it) })
        }
    }

    /**
     * A 404 fails with the message "404", which the promo screen shows as an invalid code.
     */
    fun applyPromoCode(promoCode: String, planId: Int?, durationId: Int?, onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.applyPromoCode(PromoCode(planId, durationId, promoCode)).enqueue(object : Callback<PromoResult> {
            override fun onResponse(call: Call<PromoResult>, response: Response<PromoResult>) {
                when {
                    response.isSuccessful && response.body() != null ->
                        onePassRepositoryListener.promoCode(Result.success(response.body()!!))
                    response.code() == 404 -> onePassRepositoryListener.promoCode(Result.failure<PromoResult>(Throwable("404")))
                    else -> onePassRepositoryListener.promoCode(Result.failure<PromoResult>(errorOf(response)))
                }
            }

            override fun onFailure(call: Call<PromoResult>, t: Throwable) {
                onePassRepositoryListener.promoCode(Result.failure<PromoResult>(t))
            }
        })
    }

    fun updatePersonalInfo(body: UpdateUserProfileRequestBody, onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.updateUserProfile(body).enqueue(callback<OldUserProfile> { onePassRepositoryListener.updatePersonalInfo(it) })
    }

    fun defaultPaymentGateway(onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.defaultPaymentGateway().enqueue(callback<DefaultPaymentGatewayResponse> {
            onePassRepositoryListener.defaultPaymentGateway(it)
        })
    }

    fun getAuthData(onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.auth().enqueue(callback<ApiResponse<UserProfile>> { onePassRepositoryListener.auth(it) })
    }

    fun payInstallment(phaseId: Int, card_id: Int?, onePassRepositoryListener: OnePassRepositoryListener) {
        apiService.payInstallment(phaseId, PayInstallmentBody(card_id)).enqueue(callback<PayInstallmentResponse> {
            onePassRepositoryListener.payInstallment(it)
        })
    }

    /**
     * A 2xx answer with a body succeeds with that body; anything else fails with the error body
     * text.
     */
    private fun <T : Any> callback(deliver: (Result<T>) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) deliver(Result.success(body))
            else deliver(Result.failure(errorOf(response)))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            deliver(Result.failure(t))
        }
    }

    private fun errorOf(response: Response<*>) = Throwable(response.errorBody()?.charStream()?.readText())
}
