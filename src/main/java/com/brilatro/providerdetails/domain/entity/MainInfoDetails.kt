/*
 * Gathers a branch's display data into one immutable value: provider, pictures, address, distance,
 * ratings, gender tag and entry options. When a caller leaves them out, rating and both counts are
 * 0.0 and the check-in option is Booked.
 */
package com.brilatro.providerdetails.domain.entity

data class MainInfoDetails (
    val id: Int,
    val providerName: String,
    val providerLogo: String,
    val branchName: String,
    val pictures: List<Picture>,
    val picturesCount: Int,
    val image3DUrl: String,
    val categoriesNames: String,
    val hasBooking: Boolean,
    val address: BranchAddress,
    val distance: Double,
    val rating: Double = 0.0,
    val reviewsCount: Double = 0.0,
    val ratingsCount: Double = 0.0,
    val gender: GenderTag,
    val smartEntry: Boolean,
    val checkInOptionType: CheckInOptionType = CheckInOptionType.Booked,
)
