/*
 * Closed set of action card kinds, so an exhaustive when over it needs no else branch.
 */
package com.brilatro.home.presentation.components

sealed class ActionCardType {
    /**
     * The only variant that carries data; the others are singletons compared by identity.
     */
    data class FreeTrial(
        val creditsAmount: Double,
        val durationInDays: Int
    ) : ActionCardType()

    data object NoSubscription : ActionCardType()

    data object OldSubscription : ActionCardType()
}
