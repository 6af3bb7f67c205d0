/*
 * Holds the plan fields the renewal and plan screens show.
 */
package com.brilatro.plans.presentation.myplan.uiStatus

data class PlanBaseInfo(
    val id: Int,
    val name: String,
    val validUntilDate: String,
    val gracePeriodEndDate: String,
    val isCreditsPlan: Boolean = true
)
