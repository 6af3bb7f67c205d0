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
    name = name,
    logo = logo,
    branches = branches.map { it.toBranchData(id, logo, name, 0, 0, "") },
    branchImages = branches.firstOrNull()?.pictures?.takeIf { it.isNotEmpty() }?.map { it.toEntity() }
        ?: emptyList(),
    branchesCount = branchesCount ?: 0,
    availableInSmartEntry = smartEntry,
    isGuestUser = isGuestUser,
    categories = categories.joinToString(", "),
    about = about
)

fun Pictures.toEntity(): Picture {
    return Picture(
        original = url?.original ?: "",
        x2 = ""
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
    id = id ?: gymId,
    image = image ?: "",
    providerLogoUrl = providerLogo,
    providerName = providerName,
    name = name ?: "",
    categories = categories.joinToString(", ") { it.name.orEmpty() },
    couponText = null,
    rating = avgRating ?: 0.0,
    ratingsCount = ratingsCount,
    reviewsCount = reviewsCount?.toString(),
    distance = distanceInMeters?.let { Util.formatDistance(it.toDouble()) },
    price = fixedVisitCredit?.toDouble(),
    openStatus = if (isOpenNow == true) "Open now" else "Closed",
    classesCount = todayClassesCount,
    categoriesCount = categories.count(),
    canAccess = canAccess,
    isAvailableOnBrowsing = (smartEntry),
    availableVisits = maxMonthlyVisits,
    totalOnePassVisits = remainingVisits,
    gender = gender
)
