/*
 * Callbacks for promo code outcomes: extra days granted, a repriced booking with a message, or
 * promoRefill.
 */
package com.brilatro.otherFeatures.view.onepass.listener

import com.brilatro.otherFeatures.booking.model.TotalBookingPrice

interface PromoCodeListener {
    fun extraDays(promoCode: String, extraDays: Int?)
    fun promo(totalBookingPrice: TotalBookingPrice, msg: String)
    fun promoRefill()
}
