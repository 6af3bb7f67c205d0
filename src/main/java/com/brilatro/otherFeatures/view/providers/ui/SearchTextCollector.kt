/*
 * Reloads the fragment's branch list and then its map branches for each search text, but only when
 * the text is empty or has at least three characters.
 */
package com.brilatro.otherFeatures.view.providers.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextCollector(private val fragment: ProvidersFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty() && value.length >= 3) {
            fragment.getBranchesList()
            fragment.getMapBranches()
        } else if (value.isEmpty()) {
            fragment.getBranchesList()
            fragment.getMapBranches()
        }
    }
}
