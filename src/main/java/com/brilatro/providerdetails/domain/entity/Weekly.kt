/*
 * Pairs a weekday name, held as a String, with its TrafficLevel.
 */
package com.brilatro.providerdetails.domain.entity

data class Weekly(val trafficLevel: TrafficLevel, val weekday: String)
