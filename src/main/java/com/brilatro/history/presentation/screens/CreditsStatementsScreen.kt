/*
 * Shows a credit statement screen: a Scaffold whose top bar calls onBackPressed, wrapping a paged
 * column of statement entries. Each entry is passed through WrapToDate and drawn by
 * CreditStatementItem. A header card always sits above the list, with the credit balance, a label that
 * depends on whether the plan is active, and an optional reactivation hint. An empty list shows
 * the empty view.
 */
package com.brilatro.history.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.LazyPagingItems

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.presentation.component.PagingColumn
import com.brilatro.core.presentation.screen.EmptyScreen
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing156
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.history.presentation.components.CreditStatementItem
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Composable function representing the structure of the Credit Statements screen.
 *
 * @param credits The user's current credits.
 * @param isActive Whether the user's plan is active.
 * @param gracePeriodDate The date shown in the reactivation hint while the plan is inactive.
 * @param creditsTransactions Paged credit statement entries.
 * @param onBackPressed Callback function to be invoked when the back button is pressed.
 */

@Composable
fun CreditsStatementsScreen(
	credits: Double,
	isActive: Boolean,
	gracePeriodDate: String?,
	creditsTransactions: LazyPagingItems<CreditStatementEntity>,
	onBackPressed: () -> Unit
) {
	// Scaffold supplies paddingValues for the top bar, and the column applies them so that list
	// content starts below the bar.
	Scaffold(
		modifier = Modifier.fillMaxWidth(),
		topBar = {
			TopBar(
				centerTitle = stringResource(id = R.string.credit_Statment),
				onLeftIconClick = { onBackPressed() }
			)
		},
	) { paddingValues ->

		val isEmpty = creditsTransactions.itemCount == 0

		// isEmpty is read from itemCount on each recomposition, so it changes as pages load.
		PagingColumn(
			modifier = Modifier
				.padding(paddingValues)
				.padding(horizontal = spacing16),
			dataItems = creditsTransactions,
			topItem = {
				HeaderSectionContent(
					credits = credits,
					isActive = isActive,
					gracePeriodDate = gracePeriodDate
				)
			},
			canShowEmptyState = isEmpty,
			emptyScreen = {
				CreditsEmptyView()
			},
			loadingScreen = {
				CreditsStatementsShimmer()
			}
		) {
			WrapToDate(
				item = it,
				content = { item ->
					CreditStatementItem(item)
				}
			)
		}
	}
}

@Composable
internal fun CreditsEmptyView() {
	// The empty state shows a fixed literal message and the coin drawable.
	EmptyScreen(
		imgResId = R.drawable.ic_coin,
		emptyMessage = "No Credits Statement History"
	)
}

/**
 * Draws one statement entry through content.
 */
@Composable
private fun WrapToDate(
	item: CreditStatementEntity,
	content: @Composable (CreditStatementEntity) -> Unit
) {
	content(item)
}

@Composable
private fun HeaderSectionContent(
	modifier: Modifier = Modifier,
	credits: Double,
	isActive: Boolean,
	gracePeriodDate: String?
) {
	// Modifier order matters: the first padding sits outside the background and acts as a margin,
	// while the last padding insets content inside the fixed-height rounded card.
	Column(
		modifier
			.fillMaxWidth()
			.padding(top = spacing8, bottom = spacing32)
			.height(sizing156)
			.background(
				color = MaterialTheme.onePassColorsPalette.primary50,
				shape = RoundedCornerShape(sizing12)
			)
			.padding(horizontal = spacing16),
		verticalArrangement = Arrangement.spacedBy(spacing8, Alignment.CenterVertically),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(
			verticalAlignment = Alignment.Top
		) {
			Column(
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// The balance is formatted by toDecimalString and coloured primary500 when the
				// plan is active, neutral500 otherwise.
				Text(
					text = credits.toDecimalString(),
					style = MaterialTheme.onePassTypography.mega1,
					color = if (isActive) MaterialTheme.onePassColorsPalette.primary500 else MaterialTheme.onePassColorsPalette.neutral500
				)

				// The label picks credits_left for an active plan and credits_on_hold for an
				// inactive one.
				Text(
					text = stringResource(
						if (isActive)
							R.string.credits_left
						else
							R.string.credits_on_hold
					),
					style = MaterialTheme.onePassTypography.footnoteRegular,
					color = MaterialTheme.onePassColorsPalette.neutral500
				)

			}

			// The icon is decorative, so contentDescription is null and accessibility services
			// skip it.
			Image(
				painter = painterResource(id = R.drawable.ic_coin),
				contentDescription = null,
				modifier = Modifier
					.width(sizing24)
					.height(sizing24)
			)
		}

		// Shown only when the plan is inactive and a date exists; for example, isActive false with
		// gracePeriodDate null or "" keeps the hint hidden.
		AnimatedVisibility(
			visible = isActive.not() && !gracePeriodDate.isNullOrEmpty(),
		) {
			// The empty-string fallback only keeps the format argument non-null, since the
			// visibility check already requires a date.
			Text(
				text = stringResource(R.string.reactivate_your_plan_, gracePeriodDate ?: ""),
				style = MaterialTheme.onePassTypography.footnoteRegular,
				textAlign = TextAlign.Center,
				color = MaterialTheme.onePassColorsPalette.neutral500
			)
		}
	}


}
