/*
 * Pairs a card id with an iframe URL string, and neither may be null.
 */
package com.brilatro.checkout.domain.entity

data class AddCardInfo(
    val cardId: String,
    val iframeUrl: String,
)
