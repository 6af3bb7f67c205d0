/*
 * Checkout destinations whose navigation route is the constant's own name.
 */
package com.brilatro.checkout.presentation.screen

enum class CheckoutNavigationItem {
    CHECKOUT,
    PAYMENT_METHODS,
    PROMO_CODE,
    REFERRAL_CODE,
    SUCCESS_ADD_REFERRAL;

    val route: String get() = name
}
