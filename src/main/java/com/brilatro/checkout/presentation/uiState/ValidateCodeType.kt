/*
 * The two kinds of code handled: promo codes and referral codes.
 */
package com.brilatro.checkout.presentation.uiState

enum class ValidateCodeType {
    PromoCode,
    ReferralCode
}
