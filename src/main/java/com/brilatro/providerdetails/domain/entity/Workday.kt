/*
 * Immutable value describing one day: an Int image, a name, time text and slots.
 */
package com.brilatro.providerdetails.domain.entity

/**
 * Omitted slots, fullDay and isOpen default to empty, false and false, but isToday must always be
 * passed.
 */
data class Workday(
    val image: Int,
    val dayName: String,
    val time: String,
    val slots: List<String> = emptyList(),
    val isToday: Boolean,
    val fullDay: Boolean = false,
    val isOpen: Boolean = false
)
