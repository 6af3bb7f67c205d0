/*
 * Connects screens to OnePassRepository: each public request method passes the view model itself
 * as the OnePassRepositoryListener, and the repository replies through the matching override,
 * which posts the Result into a LiveData the screens observe. Requests and replies pair up as
 * getProfile to profile, getAuthData to auth, payInstallment(phaseId, cardId) to
 * payInstallment(result), getTotalBookingPrice to totalBookingPrice, applyPromoCode to promoCode
 * and getDefaultPaymentGateway to defaultPaymentGateway. Every LiveData holds a Kotlin Result, so
 * observers must handle both success and failure. Because replies use postValue, if two arrive
 * before the main thread runs, observers see only the later one.
 */
package com.brilatro.otherFeatures.view.onepass.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.account.data.model.UserProfile
import com.brilatro.core.data.models.ApiResponse
import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.booking.model.CreditCard
import com.brilatro.otherFeatures.booking.model.DefaultPaymentGatewayResponse
import com.brilatro.otherFeatures.booking.model.TotalBookingPrice
import com.brilatro.otherFeatures.data.onepass.OnePassRepository
import com.brilatro.otherFeatures.data.onepass.OnePassRepositoryListener
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.onepass.Plan1Pass
import com.brilatro.otherFeatures.model.onepass.PromoResult
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentResponse
import com.brilatro.otherFeatures.model.payInstallment.PayInstallmentStatusResponse

class OnePassViewModel constructor(
    private val onePassRepository: OnePassRepository
) : ViewModel(),OnePassRepositoryListener {
    val plans = MutableLiveData<Result<ArrayList<Plan1Pass>>>()
    val profile = MutableLiveData<Result<OldUserProfile>>()
    val creditCard = MutableLiveData<Result<com.brilatro.otherFeatures.booking.model.CreditCard>>()
    val totalBookingPrice = MutableLiveData<Result<TotalBookingPrice>>()
    val promo = MutableLiveData<Result<com.brilatro.otherFeatures.model.onepass.PromoResult>>()
    val updatePersonalInfo = MutableLiveData<Result<OldUserProfile>>()
    val defaultPaymentGatewayResponse = MutableLiveData<Result<DefaultPaymentGatewayResponse>>()
    var authData = MutableLiveData<Result<ApiResponse<UserProfile>>>()
    var payInstallment = MutableLiveData<Result<PayInstallmentResponse>>()
    var paidInstallmentStatus = MutableLiveData<Result<PayInstallmentStatusResponse>>()

    /**
     * postValue rather than setValue lets the repository call these overrides from a background
     * thread without crashing.
     */
    override fun profile(result: Any?) {
        profile.postValue(result as Result<OldUserProfile>)
    }

    override fun credit(result: Any?) {
        creditCard.postValue(result as Result<CreditCard>)
    }

    override fun totalBookingPrice(result: Any?) {
        totalBookingPrice.postValue(result as Result<TotalBookingPrice>)
    }

    override fun promoCode(result: Any?) {
        promo.postValue(result as Result<PromoResult>)
    }

    override fun updatePersonalInfo(result: Any?) {
        updatePersonalInfo.postValue(result as Result<OldUserProfile>)
    }

    override fun defaultPaymentGateway(result: Any?) {
        defaultPaymentGatewayResponse.postValue(result as Result<DefaultPaymentGatewayResponse>)
    }

    override fun auth(result: Any?) {
        authData.postValue(result as Result<ApiResponse<UserProfile>>)
    }

    override fun payInstallment(result: Any?) {
        payInstallment.postValue(result as Result<PayInstallmentResponse>)
    }

    /**
     * Posts the installment status reply into paidInstallmentStatus, where observers receive it on
     * the main thread.
     */
    override fun getPaidInstallmentStatus(result: Any?) {
        paidInstallmentStatus.postValue(result as Result<PayInstallmentStatusResponse>)
    }

    fun getProfile() {
        onePassRepository.getProfile(this)
    }

    fun getAuthData() {
        onePassRepository.getAuthData(this)
    }

    /**
     * This two-argument overload sends the request; the one-argument override above receives the
     * answer. A null cardId is forwarded unchanged.
     */
    fun payInstallment(phaseId: Int, cardId: Int?) {
        onePassRepository.payInstallment(phaseId, cardId, this)
    }

    /**
     * The three trailing parameters default to null, so callers can leave out branchId, durationId
     * and productId.
     */
    fun getTotalBookingPrice(
        defultPaymentGetwayId: Int,
        defultPaymentGetwayName: String,
        plan1Pass: Plan1Pass?,
        planDuration: DurationItem?,
        gender: Int?,
        paymentBrand: String,
        useWalletAmount: Boolean,
        promoCode: String?,
        installment_enabled: Boolean,
        freeTrial: Boolean?,
        branchId: Int? = null,
        durationId: Int? = null,
        productId: Int? = null
    ) {
        // The arguments go through in the same order, except that this is placed between freeTrial
        // and branchId. Any change to the repository's parameter order must be matched here.
        onePassRepository.getTotalBookingPrice(
            defultPaymentGetwayId,
            defultPaymentGetwayName,
            plan1Pass,
            planDuration,
            gender,
            paymentBrand,
            useWalletAmount,
            promoCode,
            installment_enabled,
            freeTrial,
            this,
            branchId,
            durationId,
            productId
        )
    }

    /**
     * A null planId or durationId is passed on as is; the outcome arrives in promo through the
     * promoCode callback.
     */
    fun applyPromoCode(promoCode: String, planId: Int?, durationId: Int?) {
        onePassRepository.applyPromoCode(
            promoCode,
            planId,
            durationId,
            this
        )
    }

    fun getDefaultPaymentGateway() {
        onePassRepository.getDefaultPaymentGateway(this)
    }
}
