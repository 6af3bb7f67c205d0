/*
 * Returns a callback that writes its Boolean argument into the snack bar state, which opens or
 * closes the snack bar.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.MutableState

internal fun BranchServiceDetailsSnackBarToggle(openMySnackBar: MutableState<Boolean>): (Boolean) -> Unit =
    { openMySnackBar.value = it }
