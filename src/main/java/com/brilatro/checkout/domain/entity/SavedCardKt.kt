/*
 * Gives each CardType the drawable resource id used to show it.
 */
@file:JvmName("SavedCardKt")

package com.brilatro.checkout.domain.entity

import com.brilatro.R

fun CardType.toDrawable(): Int {
    // There is no else branch, so a new CardType value needs its own branch here or this stops
    // compiling.
    return when (this) {
        CardType.MASTERCARD -> R.drawable.master_card
        CardType.VISA -> R.drawable.visa_card
        CardType.AMERICAN_EXPRESS -> R.drawable.amex_card
    }
}
