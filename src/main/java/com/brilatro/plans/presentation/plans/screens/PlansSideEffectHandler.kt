/*
 * Turns side effects from the plans screen into UI work. Messages become toasts. Bottom-sheet
 * routes open a sheet built by PlansSheetContent, and every other route goes to handleScreenNav.
 */
package com.brilatro.plans.presentation.plans.screens

import android.content.Context

import androidx.compose.runtime.Composable

import com.brilatro.R
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.plans.presentation.plans.uiStatus.PlansEventAction
import com.brilatro.plans.presentation.plans.uiStatus.PlansNavRoute

internal class PlansSideEffectHandler(
    private val context: Context,
    private val showBottomSheet: (@Composable (onDismiss: () -> Unit) -> Unit) -> Unit,
    private val handleScreenNav: (PlansNavRoute) -> Unit,
    private val onEventIntent: (PlansEventAction) -> Unit
) {
    suspend operator fun invoke(effect: SideEffect<PlansNavRoute>) {
        when (effect) {
            is SideEffect.ShowMessage -> {
                // A null message falls back to the generic retry string, so a toast always
                // appears.
                UiHelper.showToastMessage(
                    context,
                    effect.message ?: context.getString(R.string.something_went_wrong_try_again)
                )
            }

            is SideEffect.NavigateToScreen -> {
                // Bottom sheet routes open a sheet; every other route goes to screen navigation
                when (val route = effect.route) {
                    is PlansNavRoute.BottomSheet -> {
                        // Only a composable lambda is handed over here. The sheet content is built
                        // when showBottomSheet renders it, using the dismiss callback that the
                        // host supplies.
                        showBottomSheet { onDismiss ->
                            PlansSheetContent(
                                sheet = route.sheetType,
                                onEventIntent = onEventIntent
                            )(onDismiss)
                        }
                    }

                    else -> {
                        handleScreenNav(route)
                    }
                }
            }
        }
    }
}
