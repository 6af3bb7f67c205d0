/*
 * Holds the display fields for one gym provider branch; every property is mutable, and the
 * nullable ones may be absent.
 */
package com.brilatro.home.domain.entity

data class ProviderData(
    var gymId: Int,
    var image: String,
    var providerLogo: String,
    var providerName: String,
    var branchName: String,
    var categories: String?,
    var price: Double?,
    var credits: Double?,
    var branchesCounts: Int?,
    var smartEntry: Boolean?
)
