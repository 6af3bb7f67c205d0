/*
 * Keeps three composable lambdas as fields of one object, so each is built once and then reused.
 * Two of them are text labels that need a RowScope receiver. The third renders FavoritesOverlay
 * with sample data.
 */
package com.brilatro.providerdetails.presentation.screen.favorite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.providerdetails.data.model.BranchCity
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize250

object ComposableSingletonsFavoritesOverlayKt {
	/**
	 * Because of the RowScope receiver, this can only be called inside a Row-based content slot.
	 * Its text comes from the got_it2 string resource.
	 */
	internal var `lambda-1`: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.got_it2),
			modifier = Modifier
				.padding(vertical = spacing16),
			style = MaterialTheme.onePassTypography.bodyDefaultRegular.copy(fontSize = fontSize250)
		)
	}
	/**
	 * This matches lambda-1's padding and 14 sp style so the two labels look alike. Only the
	 * string resource differs.
	 */
	internal var `lambda-2`: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.branch_check_favorites),
			modifier = Modifier
				.padding(vertical = spacing16),
			style = MaterialTheme.onePassTypography.bodyDefaultRegular.copy(fontSize = fontSize250)
		)
	}

	// Preview content with no-op callbacks
	internal var `lambda-3`: @Composable () -> Unit = {
		FavoritesOverlay(
			BranchCity(),
			"Jeddah",
			{ },
			{ },
			{ }
		)
	}
}
