/*
 * Holds one shared composable lambda that draws a centered label from the early_renew string,
 * using the theme's primary500 color and bodySmallRegular style.
 */
@file:Suppress("ObjectPropertyName")

package com.brilatro.plans.presentation.myplan.screens.creditPlan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The lambda has a RowScope receiver, so it can only be placed inside a Row-based content slot.
 * Because it is an internal var, code in this module can reassign it.
 */
object ComposableSingletonsActivePlanActions {
  // Label content of the early-renew button.
  internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.early_renew),
      color = MaterialTheme.onePassColorsPalette.primary500,
      textAlign = TextAlign.Center,
      style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
  }
}
