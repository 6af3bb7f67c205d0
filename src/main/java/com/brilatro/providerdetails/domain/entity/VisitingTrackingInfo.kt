/*
 * Immutable visit quota with maximum and remaining counts, and a validity date kept as a plain
 * String.
 */
package com.brilatro.providerdetails.domain.entity

data class VisitingTrackingInfo(val maxVisits: Int, val remainingVisits: Int, val validUntilDate: String)
