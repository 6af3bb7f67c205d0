/*
 * Modifier helper that applies a block of modifiers only when a condition holds.
 */
package com.brilatro.authentication.presentation.components.otp.utils

import androidx.compose.ui.Modifier

/**
 * Returns this modifier followed by [modifier] when [condition] is true, and this modifier
 * unchanged otherwise.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
