/*
 * Defines the home screen's user intents as a sealed hierarchy under MainIntentEvent, so a handler
 * can match them exhaustively with when. Argument-free actions are data objects, which are single
 * shared instances; actions that need input are data classes, whose equality compares their
 * payloads.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.core.presentation.uiStates.MainIntentEvent
import com.brilatro.home.data.model.Categories
import com.brilatro.mybooking.domain.entity.BookedClass

sealed class HomeIntentEvent : MainIntentEvent {
    data object OnRefresh : HomeIntentEvent()

    data object OpenSearchScreen : HomeIntentEvent()

    data object OpenNotificationsScreen : HomeIntentEvent()

    data object OnManageMyPlan : HomeIntentEvent()

    data object OpenCheckIn : HomeIntentEvent()

    data object OpenReferral : HomeIntentEvent()

    data object OpenPreferences : HomeIntentEvent()

    data object OnSignIn : HomeIntentEvent()

    data class OnAddToFavourites(val providerId: Int, val isAddedToFavourite: Boolean) : HomeIntentEvent()

    /**
     * Carries the trial's credit amount as a Double and its length in whole days.
     */
    data class FreeTrial(val creditsAmount: Double, val durationInDays: Int) : HomeIntentEvent()

    data object SubscribeNow : HomeIntentEvent()

    data object SwitchToCredits : HomeIntentEvent()

    data object AutoRenewalClick : HomeIntentEvent()

    data object OnGetStarted : HomeIntentEvent()

    data object OpenTopUpsScreen : HomeIntentEvent()

    data object ExploreActivities : HomeIntentEvent()

    data class PromotionRedirection(val redirectionInfo: RedirectionInfo) : HomeIntentEvent()

    data class OpenCategoryDetails(
        val category: Categories,
    ) : HomeIntentEvent()

    data class OnBookedClassClick(val bookedClass: BookedClass) : HomeIntentEvent()

    /**
     * Identifies the gym only by its Int id, not by a full BranchResponse.
     */
    data class OpenGymDetails(val gymId: Int) : HomeIntentEvent()
}
