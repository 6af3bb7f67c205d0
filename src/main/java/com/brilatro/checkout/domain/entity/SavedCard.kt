/*
 * Describes a stored card, and cardType defaults to VISA when it is not given.
 */
package com.brilatro.checkout.domain.entity

data class SavedCard(
    val id: Int,
    val cardNumber:String,
    val cardExpireDate:String,
    val cardExpireStatus:Boolean,
    val cardType: CardType = CardType.VISA
)
