/*
 * Turns one event into the next data state plus a route-typed side effect.
 */
package com.brilatro.core.presentation.uiStates

interface MainReducer<T, out EVENT : MainIntentEvent, out ROUTE : NavigationRoute> {
    fun reduce(event: @UnsafeVariance EVENT): Pair<DataRetrieveUiState<T>, SideEffect<@UnsafeVariance ROUTE>>
}
