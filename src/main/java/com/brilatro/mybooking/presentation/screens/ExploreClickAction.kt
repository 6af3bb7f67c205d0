/*
 * Wraps onExploreClicked as a () -> Unit object that just forwards each call.
 */
package com.brilatro.mybooking.presentation.screens

private class ExploreClickAction(private val onExploreClicked: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onExploreClicked()
    }
}
