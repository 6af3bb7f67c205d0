/*
 * Builds the provider details entity from the response and converts each branch into the
 * BranchData card model used by the home feature. The provider's id, logo and name are passed into
 * every branch, so each card carries its provider's branding.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.home.domain.entity.BranchData
import com.brilatro.otherFeatures.data.home.model.Pictures
import com.brilatro.providerdetails.data.model.Branches
import com.brilatro.providerdetails.data.model.ProviderDetailsResponse
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.providerdetails.domain.entity.ProviderDetails
import com.brilatro.utils.Util

fun ProviderDetailsResponse.toEntity(isGuestUser: Boolean) = ProviderDetails(
    id = id,
    providerName = name,
    providerLogo = logo,
    branches = branches.map { it.toBranchData(id, logo, name, 0, 0, "") },
    pictures = branches.firstOrNull()?.pictures?.takeIf { it.isNotEmpty() }?.map { it.toEntity() }
        ?: emptyList(),
    picturesCount = branches.firstOrNull()?.pictures?.size ?: 0,
    smartEntry = smartEntry,
    isGuestMode = isGuestUser,
    providedCategories = categories.joinToString(", "),
    about = about
)

fun Pictures.toEntity(): Picture {
    return Picture(
        url = url?.original ?: "",
        description = ""
    )
}


/**
 * A missing branch id falls back to gymId, which toEntity fills with the provider id.
 */
fun Branches.toBranchData(
    gymId: Int,
    providerLogo: String,
    providerName: String,
    maxMonthlyVisits: Int? = null,
    remainingVisits: Int? = null,
    gender: String? = null
) = BranchData(
    gymId = id ?: gymId,
    image = image ?: "",
    providerLogo = providerLogo,
    providerName = providerName,
    branchName = name ?: "",
    categories = categories.joinToString(", ") { it.name.orEmpty() },
    note = null,
    rate = avgRating ?: 0.0,
    ratingsCount = ratingsCount,
    reviews = reviewsCount?.toString(),
    distance = distanceInMeters?.let { Util.formatDistance(it.toDouble()) },
    credits = fixedVisitCredit?.toDouble(),
    type = if (isOpenNow == true) "Open now" else "Closed",
    classes = todayClassesCount,
    canAccess = canAccess,
    smartEntry = (smartEntry),
    maxMonthlyVisits = maxMonthlyVisits,
    remainingVisits = remainingVisits,
    gender = gender
)
