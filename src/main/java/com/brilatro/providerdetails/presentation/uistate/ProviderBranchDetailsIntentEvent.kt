/*
 * Declares the closed set of actions the provider branch details presentation layer can receive,
 * each a ProviderBranchDetailsIntentEvent that is also a MainIntentEvent. Actions with no input
 * are singleton data objects, and the rest are data classes holding the values needed to handle
 * them.
 */
package com.brilatro.providerdetails.presentation.uistate

import com.brilatro.core.presentation.uiStates.MainIntentEvent
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.domain.entity.MainCategoryType

/**
 * Being sealed, every subtype lives here, so a `when` over this type can be exhaustive, and adding
 * a subtype makes each such `when` handle it.
 */
sealed class ProviderBranchDetailsIntentEvent : MainIntentEvent {
    data object GenderInfo : ProviderBranchDetailsIntentEvent()
    data object GoBack : ProviderBranchDetailsIntentEvent()
    data class OnPictureClick(val index: Int) : ProviderBranchDetailsIntentEvent()
    data object OnAboutSeeMore : ProviderBranchDetailsIntentEvent()
    data object OnCustomNoteSeeMore : ProviderBranchDetailsIntentEvent()
    data object ShowWorkingHours : ProviderBranchDetailsIntentEvent()
    data object ShowAllReviews : ProviderBranchDetailsIntentEvent()
    data object ToggleFavClick : ProviderBranchDetailsIntentEvent()
    data class GetBookingOptions(val type: MainCategoryType, val serviceTypeId: Int) : ProviderBranchDetailsIntentEvent()
    data class ShowAllOptions(val id: Int, val type: MainCategoryType) : ProviderBranchDetailsIntentEvent()
    data class LocationClick(val navigateToMaps: Boolean, val lat: Double, val lng: Double) : ProviderBranchDetailsIntentEvent()
    data object OnDistanceClick : ProviderBranchDetailsIntentEvent()
    data object ShareProviderBranch : ProviderBranchDetailsIntentEvent()
    /**
     * The three values are independent, so every combination of the two flags with a code type can
     * be sent.
     */
    data class CheckIn(val isSmartEntry: Boolean, val generatedCodeType: GeneratedCodeType, val canCheckIn: Boolean) : ProviderBranchDetailsIntentEvent()
    data class ConfirmSmartEntry(val generatedCodeType: GeneratedCodeType) : ProviderBranchDetailsIntentEvent()
    data class ItemSmartCheckIn(val generatedCodeType: GeneratedCodeType) : ProviderBranchDetailsIntentEvent()
    data object LogInOrRegister : ProviderBranchDetailsIntentEvent()
    data object AddTopUpNow : ProviderBranchDetailsIntentEvent()
    /**
     * durationId is nullable, so null is a valid payload alongside any Int.
     */
    data class ShowServiceSlots(val durationId: Int?) : ProviderBranchDetailsIntentEvent()
    data object GoToBookings : ProviderBranchDetailsIntentEvent()
    /**
     * bookingItem may be null, so handlers must accept an event with no booking.
     */
    data class RefreshItemCheckInCode(val bookingItem: PendingBookingModel?) : ProviderBranchDetailsIntentEvent()
}
