/*
 * Supplies the search text's starting state: a fresh observable holder initialised to an empty
 * string.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class SearchTextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
