/*
 * Mutable description of one gym branch. Identity, display and rate fields are required, while the
 * rest default to null so an instance can be built from partial data.
 */
package com.brilatro.home.domain.entity

/**
 * Since this data class has var properties, equality and hashCode follow the current field values.
 */
data class BranchData(
    var gymId: Int,
    var image: String,
    var providerLogo: String,
    var providerName: String,
    var branchName: String,
    var type: String,
    var categories: String? = null,
    var rate: Double,
    var ratingsCount: Int? = null,
    var reviews: String? = null,
    var distance: String? = null,
    var credits: Double? = null,
    var note: String? = null,
    var classes: Int? = null,
    var services: Int? = null,
    var canAccess: Boolean? = null,
    var smartEntry: Boolean? = null,
    var maxMonthlyVisits: Int? = null,
    var remainingVisits: Int? = null,
    var gender: String? = null
)
