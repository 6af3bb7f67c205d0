/*
 * Sections of branch details; ordinal and entries follow this declaration order.
 */
package com.brilatro.providerdetails.presentation.uistate

enum class ProviderBranchDetailsSections{
    OVERVIEW, BOOKING_OPTIONS, CHECK_IN, ABOUT, WORKING_HOURS, LOCATION, REVIEWS, BRANCHES
}
