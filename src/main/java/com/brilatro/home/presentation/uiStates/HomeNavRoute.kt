/*
 * Lists every destination the home screen can navigate to as a closed set implementing
 * NavigationRoute, so a when over it must cover every case; targets without input are singleton
 * data objects, and targets needing input are data classes that carry it.
 */
package com.brilatro.home.presentation.uiStates

import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.core.presentation.uiStates.NavigationRoute
import com.brilatro.home.data.model.Categories
import com.brilatro.mybooking.domain.entity.BookedClass

sealed class HomeNavRoute : NavigationRoute {
    data object MyPlan : HomeNavRoute()
    data object Search : HomeNavRoute()
    data object Explore : HomeNavRoute()
    data object CheckIn : HomeNavRoute()
    data object TopUps : HomeNavRoute()
    data object Notifications : HomeNavRoute()
    data object FAQs : HomeNavRoute()
    data object LogInRegister : HomeNavRoute()
    data class PromotionRedirection(val redirectionInfo: RedirectionInfo) : HomeNavRoute()
    data object Referral : HomeNavRoute()
    data class BranchDetails(val id: Int) : HomeNavRoute()
    data class CategoryDetails(val category: Categories) : HomeNavRoute()
    data class BookedClassDetails(val bookedClass: BookedClass) : HomeNavRoute()
    data object AllPlans : HomeNavRoute()
    /**
     * Two FreeTrial routes are equal only when both creditsAmount and durationInDays match, since
     * data classes compare all constructor fields.
     */
    data class FreeTrial(val creditsAmount: Double, val durationInDays: Int) : HomeNavRoute()
    data object Preferences : HomeNavRoute()
}
