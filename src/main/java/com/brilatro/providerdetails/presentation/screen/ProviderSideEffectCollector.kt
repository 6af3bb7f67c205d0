/*
 * Turns each one-off side effect from the provider details screen into a UI action. It shows a
 * toast message, hands a route to onNavigateToScreen, or writes a new bottom sheet type into
 * currentSheet. The function is marked suspend but makes no suspending call itself.
 */
package com.brilatro.providerdetails.presentation.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsRoute
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ProviderSideEffect

internal class ProviderSideEffectCollector(
    private val context: Context,
    private val onNavigateToScreen: (ProviderDetailsRoute) -> Unit,
    private val currentSheet: MutableState<ProviderDetailsSheetType?>,
) {
  suspend operator fun invoke(effect: ProviderSideEffect) {
      when (effect) {
          is ProviderSideEffect.ShowMessage -> {
              // A ready message text wins; messageResId is resolved through context only when
              // message is null.
              val msg = effect.message ?: context.getString(effect.messageResId)
              UiHelper.showToastMessage(context, msg)
          }

          is ProviderSideEffect.NavigateToScreen -> onNavigateToScreen(effect.route)

          is ProviderSideEffect.ShowBottomSheet -> currentSheet.value = effect.type
      }
    }
}
