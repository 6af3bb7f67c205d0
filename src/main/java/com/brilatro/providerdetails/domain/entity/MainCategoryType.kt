/*
 * Turns a category string into one of two category kinds and falls back to Class.
 */
package com.brilatro.providerdetails.domain.entity

enum class MainCategoryType(val value: String) {
    Class("class"),
    Service("service");

    companion object {
        fun fromValue(value: String?): MainCategoryType {
            if (value == null) return Class
            // Matching ignores case, so "SERVICE" gives Service, while null or unknown text such
            // as "event" gives Class.
            return entries.firstOrNull { it.value.lowercase() == value.lowercase() } ?: Class
        }
    }
}
