/*
 * Two plan kinds that SubscriptionCreditPlan uses to tag a plan.
 */
package com.brilatro.account.domain.entity

enum class PlanType {
    /**
     * SubscribedPlan is the default value in SubscriptionCreditPlan.
     */
    SwitchToCredits, SubscribedPlan
}
