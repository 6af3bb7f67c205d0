/*
 * Wraps a BringIntoViewRequester so callers can suspend until its content is scrolled into view.
 */
package com.brilatro.planTopUps.presentation.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester

class BringIntoViewAction(
    private val requester: BringIntoViewRequester
) {
    suspend operator fun invoke() {
        requester.bringIntoView()
    }
}
