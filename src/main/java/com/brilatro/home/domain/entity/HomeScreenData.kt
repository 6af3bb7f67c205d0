/*
 * Bundles the home screen's sections into one immutable value: promotions, a booked class,
 * categories, and lists of branches, providers and summary items. Each section is nullable, so a
 * missing section can be told apart from an empty list.
 */
package com.brilatro.home.domain.entity

import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.home.data.model.Categories
import com.brilatro.mybooking.domain.entity.BookedClass

/**
 * Only the first two properties default to null, so callers may leave them out; every other
 * argument must be passed, even when it is null.
 */
data class HomeScreenData(
    val oldSubscriptionInfo: OldSubscriptionInfo? = null,
    val plansStartFrom: Double? = null,
    val freeTrialData: FreeTrialModel?,
    val promotions: List<PromotionsData>?,
    val bookedClass: BookedClass?,
    val categoriesList: List<Categories>?,
    val trendingGyms: List<BranchData>?,
    val trendingStudios: List<BranchData>?,
    val beyondFitness: List<BranchData>?,
    val newlyAddedGyms: List<GymSummaryData>?,
    val recommendedProviders: List<ProviderData>?,
    val trendingFitnessProviders: List<ProviderData>?,
    val beyondFitnessProviders: List<ProviderData>?,
    val newlyAddedProviders: List<GymSummaryData>?,
    val exploreActivities: List<GymSummaryData>?
)
