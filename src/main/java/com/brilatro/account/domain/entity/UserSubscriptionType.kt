/*
 * Lists which kind of subscription a user holds, or none.
 */
package com.brilatro.account.domain.entity

enum class UserSubscriptionType {
    PackageSubscription,
    CreditSubscription,
    SwitchToCreditSubscription,
    NotSubscribed,
}
