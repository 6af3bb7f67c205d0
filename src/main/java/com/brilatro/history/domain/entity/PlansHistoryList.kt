/*
 * Groups plan-history entries under one shared date string.
 */
package com.brilatro.history.domain.entity

data class PlansHistoryList(
    val date: String,
    val plansHistory: List<PlanHistory>,
)
