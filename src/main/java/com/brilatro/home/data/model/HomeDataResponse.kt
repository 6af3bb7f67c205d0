/*
 * Models the home screen response as Gson reads it, mapping each JSON key named in SerializedName
 * onto a property. The annotation strings must match the payload keys exactly, but the Kotlin
 * property names can change freely.
 */
package com.brilatro.home.data.model

import com.brilatro.account.data.model.OldSubscriptionInfo
import com.brilatro.freeTrial.data.models.FreeTrialModel
import com.brilatro.mybooking.data.model.BookedClassModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a section missing from the payload must be handled as null. The
 * four provider lists are var ArrayList, so they can be replaced or changed after parsing; the
 * other properties are read-only. The categories key holds Categories elements, not
 * ParentCategories.
 */
data class HomeDataResponse(
    @SerializedName("free_trial")
    val freeTrial: FreeTrialModel?,
    @SerializedName("promotions")
    val promotions: List<PromotionResponse>?,
    @SerializedName("upcomming_classes")
    val upcomingBookedClasses: List<BookedClassModel>?,
    @SerializedName("old_subscription")
    val oldSubscriptionInfo: OldSubscriptionInfo?,
    @SerializedName("trending_studios")
    val trendingStudios: List<BranchResponse>?,
    @SerializedName("trending_gyms")
    val trendingGyms: List<BranchResponse>?,
    @SerializedName("beyond_fitness")
    val beyondFitness: List<BranchResponse>?,
    @SerializedName("newly_added")
    val newAddedProvider: List<ProviderSummaryInfo>?,
    @SerializedName("recommended_branches_providers")
    var recommendedBranchesProviders: ArrayList<ProviderResponse>?,
    @SerializedName("trending_fitness_providers")
    var trendingFitnessProviders: ArrayList<ProviderResponse>?,
    @SerializedName("beyond_fitness_providers")
    var beyondFitnessProviders: ArrayList<ProviderResponse>?,
    @SerializedName("newly_added_providers")
    var newlyAddedProviders: ArrayList<ProviderSummaryInfo>?,
    @SerializedName("categories")
    val parentCategories: List<Categories>?,
    @SerializedName("elevate_your_wellness")
    val wellnessInfo: WellnessInfo?,
    @SerializedName("explore_activities")
    val activities: List<ProviderSummaryInfo>?
)
