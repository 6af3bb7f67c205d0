/*
 * Relays one-pass requests to a data source and returns the results to a caller's listener. Every
 * call gives the caller's listener to the data source directly. Profile, booking price, promo code
 * and personal-info calls also store the caller's listener. getInstance hands out one shared
 * instance, so a later such call overwrites the stored listener, but each pending result still
 * reaches the listener of the call that requested it.
 */
package com.brilatro.otherFeatures.data.onepass

import com.brilatro.otherFeatures.booking.DurationItem
import com.brilatro.otherFeatures.model.login.UpdateUserProfileRequestBody
import com.brilatro.otherFeatures.model.onepass.Plan1Pass

class OnePassRepository(private val onePassDataSource: OnePassDataSource):
    OnePassRepositoryListener {
    /**
     * Each relaying method sets this before its data-source call. Because the field is lateinit, a
     * callback that arrives before any such call throws.
     */
    private lateinit var onePassRepositoryListener: OnePassRepositoryListener

    companion object {
        @Volatile
        var instance: OnePassRepository? = null
        /**
         * Double-checked locking: the unsynchronized read skips the lock once the instance exists,
         * and the second check inside stops two racing threads from both constructing it. The data
         * source passed on any later call is ignored.
         */
        fun getInstance(onePassDataSource: OnePassDataSource) =
            instance ?: synchronized(this) {
                instance ?: OnePassRepository(onePassDataSource = onePassDataSource).also { instance = it }
            }
    }

    /**
     * Each override forwards the result unchanged to whichever listener the most recent relaying
     * method stored.
     */
    override fun profile(result: Any?) {
        onePassRepositoryListener.profile(result)
    }

    override fun credit(result: Any?) {
        onePassRepositoryListener.credit(result)
    }

    override fun totalBookingPrice(result: Any?) {
        onePassRepositoryListener.totalBookingPrice(result)
    }

    override fun promoCode(result: Any?) {
        onePassRepositoryListener.promoCode(result)
    }

    override fun updatePersonalInfo(result: Any?) {
        onePassRepositoryListener.updatePersonalInfo(result)
    }

    override fun defaultPaymentGateway(result: Any?) {
        onePassRepositoryListener.defaultPaymentGateway(result)
    }

    override fun auth(result: Any?) {
        onePassRepositoryListener.auth(result)
    }

    override fun payInstallment(result: Any?) {
        onePassRepositoryListener.payInstallment(result)
    }

    override fun getPaidInstallmentStatus(result: Any?) {
        onePassRepositoryListener.getPaidInstallmentStatus(result)
    }

    fun getProfile(onePassRepositoryListener: OnePassRepositoryListener) {
        this.onePassRepositoryListener = onePassRepositoryListener
        onePassDataSource.getProfile(onePassRepositoryListener)
    }

    fun getTotalBookingPrice(defultPaymentGetwayId: Int,
                             defultPaymentGetwayName: String,
                        plan1Pass: Plan1Pass?,
                        planDuration: DurationItem?,
                        gender: Int?,
                        paymentBrand: String,
                        useWalletAmount: Boolean,
                        promoCode: String?,
                        installment_enabled:Boolean,
                        freeTrial: Boolean?,
                        onePassRepositoryListener: OnePassRepositoryListener,
                        branchId: Int? = null,
                        durationId: Int? = null,
                        productId: Int? = null
    ){
        this.onePassRepositoryListener = onePassRepositoryListener
        // Passes true and null in fixed positions whose meaning is set by getCheckoutId. branchId,
        // durationId and productId default to null when the caller omits them.
        onePassDataSource.getCheckoutId(defultPaymentGetwayId,
            defultPaymentGetwayName, plan1Pass, planDuration, gender,
            onePassRepositoryListener, paymentBrand, useWalletAmount, promoCode,  true,
            null, installment_enabled, freeTrial, branchId, durationId, productId)
    }

    fun applyPromoCode(promoCode:String,
                       planId:Int?,
                       durationId:Int?,
                       onePassRepositoryListener: OnePassRepositoryListener) {
        this.onePassRepositoryListener = onePassRepositoryListener
        onePassDataSource.applyPromoCode(promoCode,
            planId,
            durationId,
            onePassRepositoryListener)
    }

    fun updatePersonalInfo(body: UpdateUserProfileRequestBody, onePassRepositoryListener: OnePassRepositoryListener) {
        this.onePassRepositoryListener = onePassRepositoryListener
        onePassDataSource.updatePersonalInfo(body, onePassRepositoryListener)
    }

    /**
     * Like the methods above, this hands the caller's listener straight to the data source, but it
     * leaves the stored listener unchanged.
     */
    fun getDefaultPaymentGateway(onePassRepositoryListener: OnePassRepositoryListener) {
        onePassDataSource.defaultPaymentGateway(onePassRepositoryListener)
    }

    fun getAuthData(onePassRepositoryListener: OnePassRepositoryListener) {
        onePassDataSource.getAuthData(onePassRepositoryListener)
    }

    fun payInstallment(phaseId: Int, card_id: Int?, onePassRepositoryListener: OnePassRepositoryListener) {
        onePassDataSource.payInstallment(phaseId, card_id, onePassRepositoryListener)
    }
}
