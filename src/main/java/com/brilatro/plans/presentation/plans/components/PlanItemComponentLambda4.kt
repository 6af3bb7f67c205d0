/*
 * Singleton zero-argument function object whose invoke does nothing and returns Unit.
 */
package com.brilatro.plans.presentation.plans.components

// No-op default callback for PlanItemComponent.
internal object PlanItemComponentLambda4 : Function0<Unit> {
    override fun invoke() {
    }
}
