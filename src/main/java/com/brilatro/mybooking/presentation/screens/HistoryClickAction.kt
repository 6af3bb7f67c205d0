/*
 * Turns a no-argument click into onHistoryClicked with the fixed argument 1.
 */
package com.brilatro.mybooking.presentation.screens

private class HistoryClickAction(private val onHistoryClicked: (Int) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onHistoryClicked(1)
    }
}
