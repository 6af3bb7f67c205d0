/*
 * Lists the three checkout kinds: top-ups, subscribing and early renewal.
 */
package com.brilatro.checkout.domain.entity

enum class CheckoutType {
    TopUps,
    Subscribe,
    EarlyRenewal,

}
