/*
 * Maps the peak-hours response, made of daily time ranges and weekly weekday entries, into domain
 * entities. Both lists convert their traffic level strings through one shared parser.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.providerdetails.data.model.PeakHoursResponse
import com.brilatro.providerdetails.domain.entity.Daily
import com.brilatro.providerdetails.domain.entity.PeakHours
import com.brilatro.providerdetails.domain.entity.TrafficLevel
import com.brilatro.providerdetails.domain.entity.Weekly

fun PeakHoursResponse.toPeakHours() = PeakHours(
    daily = daily.map { item ->
        Daily(
            trafficLevel = item.trafficLevel.toTrafficLevel(),
            fromTime = item.fromTime,
            toTime = item.toTime,
        )
    },
    weekly = weekly.map { item ->
        Weekly(
            trafficLevel = item.trafficLevel.toTrafficLevel(),
            weekday = item.weekday,
        )
    },
)

/**
 * The match is exact and case-sensitive: only "low" and "high" are recognised, so "moderate",
 * "LOW" or any unknown value becomes MODERATE.
 */
private fun String.toTrafficLevel(): TrafficLevel {
    return when (this) {
        "low" -> TrafficLevel.LOW
        "high" -> TrafficLevel.HIGH
        else -> TrafficLevel.MODERATE
    }
}
