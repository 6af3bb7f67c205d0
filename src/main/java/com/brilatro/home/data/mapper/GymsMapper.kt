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
        // and passes no gender. A missing first category gives "null" here instead of "".
        BranchData(
            gymId = it.id ?: 0,
            image = it.provider?.image.toString(),
            providerLogo = it.provider?.logo.toString(),
            providerName = it.provider?.name.toString(),
            branchName = it.name.toString(),
            type = it.categories.firstOrNull()?.name.toString(),
            rate = it.avgRating ?: 0.0,
            ratingsCount = it.ratingsCount,
            reviews = it.reviewsCount?.toDecimalString(),
            distance = it.distanceInMeters?.toDouble()?.let { it1 -> Util.formatDistance(it1) },
            credits = it.fixedVisitCredit,
            smartEntry = it.smartEntry,
            note = "",
            classes = it.todayClassesCount,
            services = it.servicesCount,
            canAccess = it.canAccess,
            maxMonthlyVisits = it.maxMonthlyVisits,
            remainingVisits = it.remainingVisits,
        )
    } ?: emptyList()
}
