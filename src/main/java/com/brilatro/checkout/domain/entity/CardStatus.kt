/*
 * Card registration states, whose lookup returns a PaymentStatus instead of a CardStatus.
 */
package com.brilatro.checkout.domain.entity

enum class CardStatus(val value: String) {
    Registered("registered"), Unregistered("unregistered");

    companion object {
        /**
         * Only an exact "registered" gives Success. Any other string, including "unregistered",
         * gives Failure.
         */
        fun fromValue(value: String) =
            if (value == Registered.value) PaymentStatus.Success else PaymentStatus.Failure
    }
}
