/*
 * Holds what is known about one provider branch, from opening days and notes to access, check-in
 * and review state. The two derived flags below are getters, so they are worked out again on every
 * read rather than stored.
 */
package com.brilatro.providerdetails.domain.entity

import com.brilatro.account.domain.entity.UserSubscriptionType

data class ProviderBranchDetails(
    val id: Int,
    val providerName: String,
    var isFavorite: Boolean,
    val isClosed: Boolean,
    val mainDetails: MainInfoDetails,
    val isGuestMode: Boolean,
    val userSubscriptionType: UserSubscriptionType,
    val hasClasses: Boolean,
    val providedCategories: List<ProviderCategory>,
    val workdays: List<Workday>,
    val todayWorkDay: Workday,
    val about: String,
    val customNote: BranchCustomNote?,
    val canAccess: Boolean,
    val checkInInfo: CheckInInfo,
    val softCheckInInfo: CheckInInfo,
    val canSwiftCheckIn: Boolean,
    val generatedCodeType: GeneratedCodeType,
    val visitingTrackingInfo: VisitingTrackingInfo?,
    val reviewInfo: BranchReviewInfo,
    val termsAndConditions: String? = null,
    val cancellationPolicy: String? = null,
    val arrivalCheckInInstructions: String? = null
) {
    /**
     * True if either regular check-in or swift check-in is allowed, so false for
     * checkInInfo.canCheckIn with true for canSwiftCheckIn still gives true; softCheckInInfo plays
     * no part.
     */
    val canCheckIn: Boolean
        get() = checkInInfo.canCheckIn || canSwiftCheckIn

    /**
     * Needs both conditions, so a branch with classes but an empty category list gives false.
     */
    val hasBookingsOptions: Boolean
        get() = hasClasses && providedCategories.isNotEmpty()
}
