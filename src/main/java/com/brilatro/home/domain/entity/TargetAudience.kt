/*
 * Two audience kinds, each mapped to a fixed integer, 1 or 2.
 */
package com.brilatro.home.domain.entity

enum class TargetAudience(val value: Int) {
    VisitorsUnsubscribed(1), Subscribed(2)
}
