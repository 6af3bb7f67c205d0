/*
 * Enumerates the traffic levels that a Weekly entry carries.
 */
package com.brilatro.providerdetails.domain.entity

enum class TrafficLevel {
    /**
     * Ordinals follow this declaration order, so MODERATE compares greater than HIGH.
     */
    LOW, HIGH, MODERATE
}
