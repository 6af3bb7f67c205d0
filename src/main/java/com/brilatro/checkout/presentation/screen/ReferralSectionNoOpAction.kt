/*
 * Callback object with an empty body, so invoking it has no effect.
 */
package com.brilatro.checkout.presentation.screen

private object ReferralSectionNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
