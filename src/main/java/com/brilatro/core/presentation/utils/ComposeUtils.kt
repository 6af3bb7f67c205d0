/*
 * Compose helpers: a click modifier without ripple, and the load state of a paged list reduced to
 * one UiState.
 */
package com.brilatro.core.presentation.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brilatro.core.presentation.uiStates.UiState

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * A first load or refresh in progress gives Loading, a next page in progress gives LoadingMore; a
 * failed first load gives Error and a failed next page MoreError, each with the failure's message.
 * Anything else is Idle.
 */
fun <T : Any> LazyPagingItems<T>.toState(): UiState {
    val refresh = loadState.refresh
    val append = loadState.append
    return when {
        refresh is LoadState.Loading -> UiState.Loading
        refresh is LoadState.Error -> UiState.Error(refresh.error.message)
        append is LoadState.Loading -> UiState.LoadingMore
        append is LoadState.Error -> UiState.MoreError(append.error.message)
        else -> UiState.Idle
    }
}
