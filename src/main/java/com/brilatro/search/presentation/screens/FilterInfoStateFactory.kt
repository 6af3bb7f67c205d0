/*
 * Builds the starting filter state for the search screen: a new observable holder whose value
 * starts as null.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.brilatro.search.domain.entity.SearchFilterInfo

/**
 * Each call returns a separate holder, so callers share filter state only by passing one instance
 * around.
 */
private class FilterInfoStateFactory : () -> MutableState<SearchFilterInfo?> {
    override fun invoke(): MutableState<SearchFilterInfo?> {
        return mutableStateOf<SearchFilterInfo?>(null)
    }
}
