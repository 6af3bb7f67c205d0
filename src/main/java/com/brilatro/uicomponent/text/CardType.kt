/*
 * Maps each card tier to the uppercase key that CardNote matches its type against.
 */
package com.brilatro.uicomponent.text

enum class CardType(val key: String){
    Silver("SILVER"),
    Gold("GOLD"),
    Diamond("DIAMOND"),
    Elite("ELITE"),
}
