/*
 * Turns a nullable list of branch responses into BranchData for display, and returns an empty list
 * when the input is null.
 */
package com.brilatro.home.data.mapper

import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.utils.Util

fun toGymsDataList(gym: List<BranchResponse>?): List<BranchData> {
    // Nullable text fields go through toString(), so a missing provider or name becomes the text
    // "null" and not an empty string.
    return gym?.map {
        // Unlike BranchResponse.toEntity, this also copies maxMonthlyVisits and remainingVisits
        // and passes no genderName. A missing first category gives "null" here instead of "".
        BranchData(
            id = it.id ?: 0,
            providerImage = it.provider?.image.toString(),
            providerLogo = it.provider?.logo.toString(),
            providerName = it.provider?.name.toString(),
            gymName = it.name.toString(),
            gymType = it.categories.firstOrNull()?.name.toString(),
            rating = it.avgRating ?: 0.0,
            ratingCount = it.ratingsCount,
            reviewCount = it.reviewsCount?.toDecimalString(),
            distance = it.distanceInMeters?.toDouble()?.let { it1 -> Util.formatDistance(it1) },
            credit = it.fixedVisitCredit,
            smartEntry = it.smartEntry,
            questionnaires = "",
            classCount = it.todayClassesCount,
            servicesCount = it.servicesCount,
            canAccess = it.canAccess,
            maxMonthlyVisits = it.maxMonthlyVisits,
            remainingVisits = it.remainingVisits,
        )
    } ?: emptyList()
}
