/*
 * Wraps the received Categories value in an OpenCategoryDetails event and passes it on to the
 * handler given at construction.
 */
package com.brilatro.home.presentation.screens

import com.brilatro.home.data.model.Categories
import com.brilatro.home.presentation.uiStates.HomeIntentEvent

class OpenCategoryDetailsAction(
    private val onEventItemAction: (HomeIntentEvent) -> Unit
) : (Categories) -> Unit {
    override fun invoke(category: Categories) {
        onEventItemAction(HomeIntentEvent.OpenCategoryDetails(category))
    }
}
