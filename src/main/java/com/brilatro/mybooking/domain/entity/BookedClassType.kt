/*
 * Maps a raw booking type string to its kind.
 */
package com.brilatro.mybooking.domain.entity

enum class BookedClassType(val value: String) {
    PurchasedService("purchasedService"),
    Class("class"),
    Service("service");

    companion object {
        fun fromValue(value: String): BookedClassType {
            // Unknown values, even "Class" with a capital C, fall back to Class instead of null.
            return entries.find { it.value == value } ?: Class
        }
    }
}
