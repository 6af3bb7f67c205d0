/*
 * Models each outcome of a class or slot booking attempt as a closed set, so a when over it can be
 * exhaustive.
 */
package com.brilatro.providerdetails.domain.entity

sealed class ClassBookingStatus {
    data object NoVisitBalance: ClassBookingStatus()
    data object NoVisitBalanceToday: ClassBookingStatus()
    data object SubscriptionRequired: ClassBookingStatus()
    data object AnotherBookingScheduled: ClassBookingStatus()
    data object ClassBookingSuccess: ClassBookingStatus()
    /**
     * slotId is nullable, so a slot success may carry no slot.
     */
    data class SlotBookingSuccess(val slotId: Int?): ClassBookingStatus()
    data object Upgrade: ClassBookingStatus()
    data object AlreadyCheckedIn: ClassBookingStatus()
    /**
     * Only this case and SlotBookingSuccess carry data; the others are singleton objects.
     */
    data class GeneralError(val error: String): ClassBookingStatus()
}
