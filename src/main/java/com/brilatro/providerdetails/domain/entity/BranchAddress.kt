/*
 * Holds a city and coordinates, where only fullAddress may be null.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchAddress(
    val fullAddress: String? = null,
    val cityId: Int,
    val cityName: String,
    val lat: Double,
    val lng: Double
)
