/*
 * Singleton function object that ignores its Int argument and returns Unit.
 */
package com.brilatro.plans.presentation.plans.components

// No-op default callback for PlanItemComponent.
internal object PlanItemComponentLambda3 : Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
