/*
 * Callbacks through which one-pass results return. Each takes an untyped, nullable result that the
 * receiver checks or casts itself.
 */
package com.brilatro.otherFeatures.data.onepass

interface OnePassRepositoryListener {
    fun profile(result: Any?)
    fun credit(result: Any?)
    fun totalBookingPrice(result: Any?)
    fun promoCode(result: Any?)
    fun updatePersonalInfo(result: Any?)
    fun defaultPaymentGateway(result: Any?)
    fun auth(result: Any?)
    fun payInstallment(result: Any?)
    fun getPaidInstallmentStatus(result: Any?)
}
