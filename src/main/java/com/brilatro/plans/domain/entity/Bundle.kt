/*
 * Tier of an old package plan.
 */
package com.brilatro.plans.domain.entity

enum class Bundle {
    GOLD
}
