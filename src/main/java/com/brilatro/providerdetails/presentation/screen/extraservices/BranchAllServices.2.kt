/*
 * Private Compose pieces for a services tab screen: a full-width horizontal divider and a tab
 * indicator and divider that render nothing.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The AnimatedVisibilityScope receiver limits callers to animated-visibility content lambdas,
 * though the body uses nothing from the scope.
 */
@Composable
private fun AnimatedVisibilityScope.ServicesDivider() {
  HorizontalDivider(
    modifier = Modifier.fillMaxWidth(),
  )
}

// Tab row indicator that draws nothing.
@Composable
private fun EmptyTabIndicator(tabPositions: List<TabPosition>) {
}

// Tab row divider that draws nothing.
@Composable
private fun EmptyTabDivider() {
}
