/*
 * Wraps a MutableState so each call returns its string value at that moment.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState

internal class BodyContentSearchTextGetter(
        private val searchText: MutableState<String>,
) : () -> String {
    override operator fun invoke() = searchText.value
}
