/*
 * Card brands keyed by string code, with AMERICAN_EXPRESS stored as "AMEX".
 */
package com.brilatro.checkout.domain.entity

enum class CardType(val value: String) {
    VISA("VISA"), MASTERCARD("MASTERCARD"), AMERICAN_EXPRESS("AMEX");

    companion object {
        /**
         * Matching is case-sensitive, so an unknown code such as lowercase "amex" falls back to
         * VISA.
         */
        fun fromValue(value: String): CardType =
            when (value) {
                VISA.value -> VISA
                MASTERCARD.value -> MASTERCARD
                AMERICAN_EXPRESS.value -> AMERICAN_EXPRESS
                else -> VISA
            }
    }
}
