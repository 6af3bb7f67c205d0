/*
 * Receives the card details gathered at checkout as one CardPaymentParams object.
 */
package com.brilatro.otherFeatures.view.onepass.listener

import com.brilatro.otherFeatures.view.onepass.ui.CardPaymentParams

interface OnePassCheckoutListener {
    fun cardPaymentParams(createPaymentParameter: CardPaymentParams)
}
