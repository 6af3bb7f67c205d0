/*
 * A slot function that ignores the composable content it receives and never invokes it.
 */
package com.brilatro.mybooking.presentation.screens

import androidx.compose.runtime.Composable

private object EmptyContentSlot : (@Composable (() -> Unit) -> Unit) -> Unit {
    override fun invoke(content: @Composable (() -> Unit) -> Unit) {

    }
}
