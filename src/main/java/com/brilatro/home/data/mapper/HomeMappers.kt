/*
 * Maps the home-screen network responses to domain entities. HomeDataResponse.toEntity drives most
 * of the work: it calls the promotion, branch and provider mappers over each nullable section, so
 * a section that is absent stays null rather than becoming empty. The first upcoming booked class
 * is mapped through the mybooking mapper, reached under the toBookedClassEntity import alias
 * because this file also defines toEntity.
 */
package com.brilatro.home.data.mapper

import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.notifications.NavigationRedirectionType
import com.brilatro.core.notifications.RedirectionExtraInfo
import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.data.model.CheckUpdatesResponse
import com.brilatro.home.data.model.HomeDataResponse
import com.brilatro.home.data.model.PromotionResponse
import com.brilatro.home.data.model.ProviderResponse
import com.brilatro.home.data.model.ProviderSummaryInfo
import com.brilatro.home.data.model.UpdatesType
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.home.domain.entity.GymSummaryData
import com.brilatro.home.domain.entity.HomeScreenData
import com.brilatro.home.domain.entity.PromotionsData
import com.brilatro.home.domain.entity.ProviderData
import com.brilatro.mybooking.data.mappers.toEntity as toBookedClassEntity
import com.brilatro.utils.Util

/**
 * updateTypeKey is resolved through UpdatesType.fromValue, and the text and store URL are read
 * from the nested updatesInfo without null checks.
 */
fun CheckUpdatesResponse.toEntity(): CheckAppUpdates = CheckAppUpdates(
    updatesType = UpdatesType.fromValue(this.updateTypeKey),
    title = this.updatesInfo.title,
    message = this.updatesInfo.message,
    redirectUrl = this.updatesInfo.url,
)

fun HomeDataResponse.toEntity(): HomeScreenData = HomeScreenData(
    oldSubscriptionInfo = this.oldSubscriptionInfo?.takeIf {
        it.subscriptionData != null &&
                !it.branches.isNullOrEmpty()
    },
    plansStartFrom = this.wellnessInfo?.minPrice,
    freeTrialData = this.freeTrial,
    promotions = mapPromotions(this.freeTrial, this.promotions),
    bookedClass = this.upcomingBookedClasses?.firstOrNull()?.toBookedClassEntity(),
    categoriesList = this.parentCategories,
    trendingGyms = this.trendingGyms?.map { it.toEntity() },
    trendingStudios = this.trendingStudios?.map { it.toEntity() },
    beyondFitness = this.beyondFitness?.map { it.toEntity() },
    newlyAddedGyms = this.newAddedProvider?.map { it.toEntity() },
    recommendedProviders = this.recommendedBranchesProviders?.map { it.toEntity() },
    trendingFitnessProviders = this.trendingFitnessProviders?.map { it.toEntity() },
    beyondFitnessProviders = this.beyondFitnessProviders?.map { it.toEntity() },
    newlyAddedProviders = this.newlyAddedProviders?.map { it.toEntity() },
    exploreActivities = this.activities?.map { it.toEntity() },
)

// Null only when there is neither a free trial nor any promotion to show
private fun mapPromotions(
    freeTrialModel: FreeTrialModel?,
    promotions: List<PromotionResponse>?
): MutableList<PromotionsData>? {
    // Example: a free trial with null promotions gives an empty mutable list. No free trial with
    // two promotions gives those two mapped.
    if (freeTrialModel == null && promotions.isNullOrEmpty()) return null

    return promotions?.map { it.toEntity() }?.toMutableList() ?: mutableListOf()
}

/**
 * When promotableType resolves to a known type, the redirect id is the link for ExternalUrl and
 * promotableId otherwise. If the type is unknown, a non-empty link falls back to an ExternalUrl
 * redirect, and otherwise redirectionInfo is null.
 */
fun PromotionResponse.toEntity() = PromotionsData(
    id = this.id ?: 0,
    url = this.image ?: "",
    redirectionInfo = NavigationRedirectionType.fromValue(this.promotableType)?.let { redirectType ->
        RedirectionInfo(
            redirectType,
            if (redirectType == NavigationRedirectionType.ExternalUrl)
                this.link ?: ""
            else
                this.promotableId?.toString() ?: "",
            this.category?.let {
                // Extra info is attached only when the promotion carries a category.
                RedirectionExtraInfo(
                    id = it.id,
                    name = it.name,
                    imageUrl = it.imageUrl,
                )
            }
        )
    } ?: this.link?.takeIf { it.isNotEmpty() }?.let {
        // This fallback sets no extra info.
        RedirectionInfo(
            type = NavigationRedirectionType.ExternalUrl,
            data = it,
        )
    }
)

/**
 * gymType falls back to "" when there are no categories, and the gender shown is the first one
 * listed.
 */
fun BranchResponse.toEntity() = BranchData(
    gymId = this.id ?: 0,
    image = this.provider?.image.toString(),
    providerLogo = this.provider?.logo.toString(),
    providerName = this.provider?.name.toString(),
    branchName = this.name.toString(),
    type = this.categories.firstOrNull()?.name ?: "",
    rate = this.avgRating ?: 0.0,
    ratingsCount = this.ratingsCount,
    reviews = this.reviewsCount?.toDecimalString(),
    distance = this.distanceInMeters?.toDouble()?.let { Util.formatDistance(it) },
    credits = this.fixedVisitCredit,
    smartEntry = this.smartEntry,
    note = "",
    classes = this.todayClassesCount,
    services = this.servicesCount,
    canAccess = this.canAccess,
    gender = this.genders.firstOrNull()?.name,
)

/**
 * The category names are joined with ", ", so two categories print as "A, B".
 */
fun ProviderResponse.toEntity() = ProviderData(
    gymId = this.id ?: 0,
    image = this.image.toString(),
    providerLogo = this.logo.toString(),
    providerName = this.name.toString(),
    branchName = this.name.toString(),
    categories = this.categories.joinToString(", "),
    price = this.price,
    credits = this.fixedVisitCredit,
    branchesCounts = this.branchesCount,
    smartEntry = this.smartEntry,
)

/**
 * Keeps only the id and the logo, which becomes the summary image.
 */
fun ProviderSummaryInfo.toEntity() = GymSummaryData(
    id = this.id,
    imageUrl = this.logo,
)
