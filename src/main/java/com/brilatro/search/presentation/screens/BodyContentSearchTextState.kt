/*
 * Supplies a fresh Compose state holding an empty search string on every call.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BodyContentSearchTextState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
