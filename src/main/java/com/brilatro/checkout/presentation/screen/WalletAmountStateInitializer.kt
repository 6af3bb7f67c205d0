/*
 * Creates a new Compose boolean state, initially false, each time it is called.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object WalletAmountStateInitializer : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
