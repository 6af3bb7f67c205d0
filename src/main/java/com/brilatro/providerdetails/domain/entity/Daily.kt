/*
 * Pairs a traffic level with a from–to time span held as strings.
 */
package com.brilatro.providerdetails.domain.entity

data class Daily(
    val trafficLevel: TrafficLevel,
    val fromTime: String,
    val toTime: String
)
