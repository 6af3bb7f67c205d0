/*
 * Carries two separate nullable lists of branches in one value.
 */
package com.brilatro.home.domain.entity

data class NetworkGuideLinesData(
    val canVisitGyms: List<BranchData>?,
    val canVisitDailyGyms: List<BranchData>?
)
