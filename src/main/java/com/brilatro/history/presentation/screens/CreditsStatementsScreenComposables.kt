/*
 * Keeps the credits statements screen's empty view, loading shimmer and per-statement row as fixed
 * lambda fields, so the same instances are reused.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.presentation.components.CreditStatementItem

// Shared composable lambdas used by CreditsStatementsScreen.kt
object CreditsStatementsScreenComposables {
    internal val lambda_1: @Composable () -> Unit = {
        CreditsEmptyView()
    }

    internal val lambda_2: @Composable () -> Unit = {
        CreditsStatementsShimmer()
    }

    /**
     * Runs inside a lazy list item scope and renders the statement passed in as it.
     */
    internal val lambda_3: @Composable LazyItemScope.(CreditStatementEntity) -> Unit = {
        CreditStatementItem(
            it
        )
    }
}
