/*
 * Bundles daily and weekly peak-hour lists into one value and adds no ordering or checks.
 */
package com.brilatro.providerdetails.domain.entity

data class PeakHours(
    val daily: List<Daily>,
    val weekly: List<Weekly>
)
