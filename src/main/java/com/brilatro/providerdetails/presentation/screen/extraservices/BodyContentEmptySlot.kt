/*
 * A composable that always returns false and reads no state.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.runtime.Composable

@Composable
private fun bodyContentEmptySlot(): Boolean = false
