/*
 * Renders the free-trial offer screen as a stateless Compose layout that takes all of its data as
 * parameters and reports every user action through one callback. FreeTrialScreen builds a Scaffold
 * with a close bar, a fixed bottom area holding a note and a start button, and a scrollable body
 * from BodyContent. After the Scaffold, it may add FreeTrialBottomSheet on top. BodyContent draws
 * an image, headings, a gradient card with a credits pill, and three checklist rows built by
 * checked. The state parameter controls only two things here: the loading indicator in the button
 * and whether the sheet may appear.
 */
package com.brilatro.freeTrial.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialIntentEvent
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing187
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Holds no state of its own; every tap becomes a FreeTrialIntentEvent passed to onEventIntent, and
 * the caller must supply updated parameters for anything to change. The defaults let it run with
 * no callback and InitialUiState, which shows the button label and no sheet.
 */
@Composable
internal fun FreeTrialScreen(
    state: DataRetrieveUiState<Any> = DataRetrieveUiState.InitialUiState,
    creditsAmount: Double,
    durationInDays: Int,
    openBottomSheet: Boolean,
    onEventIntent: (FreeTrialIntentEvent) -> Unit = {},
) {

    // The Scaffold keeps the top bar and bottom bar fixed, and passes paddingValues so the
    // scrolling body is not drawn under either bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.onePassColorsPalette.primary400,
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.components_close),
                leftIconColorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.neutral200),
                onLeftIconClick = {
                    onEventIntent(FreeTrialIntentEvent.GoBack)
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(spacing16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The note sits above the button in the same bottom column, so it stays visible
                // however far the body is scrolled.
                Text(
                    modifier = Modifier.padding(bottom = spacing12),
                    text = stringResource(R.string.freeTrialNote),
                    style = MaterialTheme.onePassTypography.caption1Regular,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    textAlign = TextAlign.Center,
                )

                // This Box acts as the button. clickable comes after clip, so the press ripple is
                // drawn inside the rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing048)
                        .clip(RoundedCornerShape(spacing8))
                        .background(MaterialTheme.onePassColorsPalette.shade0)
                        .clickable {
                            // The click stays enabled during loading, so each extra tap sends
                            // another OnStartFreeTrialClicked; whoever handles it must cope with
                            // repeats.
                            onEventIntent(FreeTrialIntentEvent.OnStartFreeTrialClicked)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Show a loading indicator instead of the label while the request is running
                    if (state is DataRetrieveUiState.LoadingUiState) {
                        // The Box has the fixed height sizing048, so swapping the label for
                        // DotsLoading does not change the height of the bottom bar.
                        DotsLoading()
                    } else {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(R.string.startMyFreeTrial),
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                            color = MaterialTheme.onePassColorsPalette.primary500,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        BodyContent(
            modifier = Modifier.padding(paddingValues),
            creditsAmount = creditsAmount,
            durationInDays = durationInDays,
        )
    }


    // The sheet needs both conditions. For example, openBottomSheet true while state is
    // LoadingUiState shows nothing until a SuccessUiState arrives. Dismissing sends
    // ConfirmBottomSheet(false), and the sheet stays composed until the caller passes
    // openBottomSheet as false.
    if (openBottomSheet && state is DataRetrieveUiState.SuccessUiState) {
        // It is composed after the Scaffold, so it overlays the whole screen. It gets the same
        // credit amount and duration as the body card, so the two texts agree.
        FreeTrialBottomSheet(
            onDismiss = { onEventIntent(FreeTrialIntentEvent.ConfirmBottomSheet(false)) },
            creditsAmount = creditsAmount,
            durationInDays = durationInDays,
            onStartExploringClicked = {
                onEventIntent(FreeTrialIntentEvent.OnExploreClick)
            },
        )
    }

}


/**
 * Lays out the scrolling content. The caller's modifier, which carries the Scaffold padding, is
 * applied before verticalScroll, so that padding sits outside the scrolling area.
 */
@Composable
fun BodyContent(
    modifier: Modifier = Modifier,
    creditsAmount: Double,
    durationInDays: Int,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // ContentScale.FillBounds stretches the artwork to fill the square sizing187 box, whatever
        // the image's own aspect ratio.
        Image(
            modifier = Modifier
                .padding(bottom = spacing24)
                .size(sizing187),
            painter = painterResource(id = R.mipmap.wallet_of_credits),
            contentScale = ContentScale.FillBounds,
            contentDescription = "",
        )

        Text(
            modifier = Modifier.padding(horizontal = spacing12),
            text = stringResource(R.string.your_1Pass_Free_Trial_is_Here),
            style = MaterialTheme.onePassTypography.h4,
            color = MaterialTheme.onePassColorsPalette.neutral50,
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier
                .padding(horizontal = spacing16, vertical = spacing8),
            text = stringResource(R.string.free_trial_desc),
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            textAlign = TextAlign.Center,
            color = MaterialTheme.onePassColorsPalette.neutral100,
        )

        // The card's horizontal and bottom padding come before clip and background. The rounded
        // gradient is therefore inset by spacing16 from the sides and bottom. It fades from
        // transparent at the top to primary300 at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = spacing16)
                .padding(bottom = spacing16)
                .clip(RoundedCornerShape(spacing16))
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to MaterialTheme.onePassColorsPalette.primary300,
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = spacing16, vertical = spacing24),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                // The background is given with its shape before padding, so the pill colour covers
                // the spacing8 inner padding around the icons and text.
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.onePassColorsPalette.tertiary500, RoundedCornerShape(sizing40))
                        .padding(spacing8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_coins),
                        contentDescription = null,
                        modifier = Modifier.size(sizing32),
                        colorFilter = ColorFilter.tint(MaterialTheme.onePassColorsPalette.shade0),
                    )

                    // weight(1f) gives the text all the width left between the two sizing32 icons
                    // and centres it there. The format string gets the credits through
                    // toDecimalString plus the day count; the preview passes 100.0 and 7.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = stringResource(
                            R.string.enjoy_free_credits_for_x_days,
                            creditsAmount.toDecimalString(),
                            durationInDays,
                        ),
                        color = MaterialTheme.onePassColorsPalette.shade0,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.footnoteBold,
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_credits_star),
                        contentDescription = null,
                        modifier = Modifier.size(sizing32),
                    )
                }

                Text(
                    modifier = Modifier.padding(top = spacing24, bottom = spacing8),
                    text = stringResource(R.string.free_trial_title),
                    style = MaterialTheme.onePassTypography.h6,
                    color = MaterialTheme.onePassColorsPalette.neutral50,
                )

                // The three benefit rows are fixed string resources shown in this order, each
                // added below the card title.
                checked(R.string.free_trial_first_desc)
                checked(R.string.free_trial_second_desc)
                checked(R.string.free_trial_third_desc)
            }
        }
    }
}

/**
 * Draws one checklist row. The text takes weight(1f), so the check icon stays at the right edge,
 * spacedBy(spacing8) keeps a gap between them, and long text wraps instead of pushing the icon
 * off.
 */
@Composable
fun checked(textResId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing12),
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(textResId),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
            color = MaterialTheme.onePassColorsPalette.neutral50,
        )

        // The icon carries the content description "checked", so accessibility services read it as
        // well as the row's text.
        Image(
            painter = painterResource(id = R.drawable.check_circle_sec_200),
            contentDescription = "checked",
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewFreeTrialScreen() {
    AppTheme {
        FreeTrialScreen(
            state = DataRetrieveUiState.SuccessUiState(
                data =Any(),
            ),
            creditsAmount = 100.0,
            durationInDays = 7,
            openBottomSheet = false,
            onEventIntent = {},
        )
    }
}
