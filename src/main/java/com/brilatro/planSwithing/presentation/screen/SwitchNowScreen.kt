/*
 * Renders the plan-switch screen, which offers a move to a credits plan. It picks a shimmer
 * placeholder, an error screen or the full summary from SwitchNowUiState. It also reads a
 * separately loaded top-provider list, which is used only when that load succeeded. Two local
 * flags open the confirm sheet and the providers overlay. Those flags are set from inside the
 * scaffold and read after it, so both overlays are drawn on top. User actions leave the screen
 * only as SwitchNowIntentEvent values through onEventIntent.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.data.model.Branches
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.presentation.components.BranchesMinSection
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.domain.entity.TopProviderData
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowIntentEvent
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing122
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing200
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize400
import com.brilatro.uicomponent.shimmer.ShimmerBox
import com.brilatro.utils.Util

/**
 * Stateless apart from its two overlay flags; the caller owns every piece of data and the loading
 * flag. actionLoadingState drives both the button spinner and the confirm sheet's loading state.
 */
@Composable
fun SwitchNowScreen(modifier: Modifier = Modifier,
                    switchNowUiState:  SwitchNowUiState,
                    actionLoadingState: Boolean,
                    topProvidersUiState: DataRetrieveUiState<TopProviderData>,
                    onEventIntent: (SwitchNowIntentEvent) -> Unit) {

    // Held with remember, so it survives recomposition but resets when the composable leaves
    // composition or the activity is recreated.
    val showConfirmSheet = remember { mutableStateOf(false) }
    // Set by the gym strip's view-gyms tap and cleared only by the providers overlay's dismiss
    // callback.
    val showTopProvides = remember { mutableStateOf(false) }
    // A safe cast, so every non-success provider state gives null. Null hides the gym strip in the
    // body and blocks the providers overlay, even when its flag is true.
    val topProviders = (topProvidersUiState as? DataRetrieveUiState.SuccessUiState<TopProviderData>)?.data

    // The bottom bar exists only in the success state, so loading and error screens take the full
    // height with no switch button.
    Scaffold(bottomBar = {
        if(switchNowUiState is SwitchNowUiState.SwitchNowSuccessState){
            Column(modifier = Modifier.padding(top = spacing12, bottom = spacing24),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing8)) {
                Text(text = stringResource(R.string.switch_to_credits_note),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.caption1Regular)
                OnePassButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing16)
                        .height(sizing048),
                    onClick = { if (!actionLoadingState) showConfirmSheet.value = true },
                    content = { Text(text = stringResource(R.string.switch_now)) },
                    contentPadding = PaddingValues(start = spacing12, end = spacing12),
                    isLoading = actionLoadingState
                )
            }
        }

    }) { paddingValues ->

        when(switchNowUiState){

            // The shimmer receives the scaffold padding like the other branches, so placeholders
            // line up with where real content would sit.
            SwitchNowUiState.SwitchNowLoadingState -> {
                SwitchNowShimmerLoading(modifier = modifier.padding(paddingValues))
            }
            is SwitchNowUiState.SwitchNowErrorState -> {
                // The error message comes straight from the error state; no retry event is sent
                // from here.
                ErrorScreen(modifier = modifier.padding(paddingValues), switchNowUiState.errorMsg)
            }
            is SwitchNowUiState.SwitchNowSuccessState -> {
                // Scaffold padding is applied so the scrolling body does not run under the bottom
                // bar. Both row callbacks forward to onEventIntent rather than handling navigation
                // locally.
                BodyContent(modifier = modifier.padding(paddingValues),
                    summary = switchNowUiState.switchToCreditsSummary,
                    data = topProviders,
                    onViewGymsClicked = {showTopProvides.value = true},
                    openFaqsScreen = {onEventIntent(SwitchNowIntentEvent.ShowFAQs)},
                    onBackPressed = {onEventIntent(SwitchNowIntentEvent.GoBack)}
                )
            }
            else -> {}
        }
    }

    // Drawn after the Scaffold so it layers above it. Both conditions are needed because the sheet
    // shows summary data that only the success state carries. Confirm only emits the event; the
    // sheet stays open until cancel clears the flag or the state stops being success.
    if(showConfirmSheet.value && switchNowUiState is SwitchNowUiState.SwitchNowSuccessState){
        SwitchConfirmOverlayView(switchNowUiState.switchToCreditsSummary, actionLoadingState,
            onSwitchNowClick = { onEventIntent(SwitchNowIntentEvent.SwitchToCredits) },
            onDismiss = {showConfirmSheet.value = false} )
    }
    // Requires a loaded provider list as well as the flag. If the list later becomes null, the
    // overlay disappears while the flag stays true, so it can reappear when data returns.
    if (showTopProvides.value && topProviders != null){
        TopProvidersOverlayView(topProviders.providerList) { showTopProvides.value = false }
    }

}

/**
 * Mirrors the success layout: a tall header block, a summary block and a button-sized block at the
 * bottom.
 */
@Composable
fun SwitchNowShimmerLoading(modifier: Modifier = Modifier) {
    Column (modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        ShimmerBox(modifier = Modifier
            .fillMaxWidth()
            .height(sizing200)
            .border(sizing1, MaterialTheme.onePassColorsPalette.neutral100),
            shimmerRadius = sizing0)
        ShimmerBox(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing16)
            .height(sizing122),
            shimmerRadius = sizing0)

        // As the only weighted child, the spacer takes all leftover height, which pushes the last
        // placeholder to the bottom of the available space.
        Spacer(Modifier.weight(1f))
        ShimmerBox(modifier = Modifier.padding(spacing16).fillMaxWidth().height(sizing048))
    }
}


/**
 * Scrollable success body with three parts. A tinted header with the back arrow and benefit tags
 * comes first. A credits breakdown and the optional gym strip follow. A clickable footer with
 * renewal text and the FAQ link ends it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BodyContent(modifier: Modifier = Modifier,
                        summary: SwitchToCreditsSummary,
                        data: TopProviderData?,
                        onViewGymsClicked: () -> Unit = {},
                        openFaqsScreen: () -> Unit,
                        onBackPressed: () -> Unit
) {
    // fillMaxSize before verticalScroll sizes the viewport to the screen, so content taller than
    // that scrolls instead of being clipped.
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally){

        Column(modifier = Modifier.background(MaterialTheme.onePassColorsPalette.warning50)
            .padding(top = spacing16),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(spacing4)){
            // Aligned to the start while its siblings stay centred. clickable comes before
            // padding, so the padded area is part of the tap target.
            Image(
                painter = painterResource(R.drawable.arrow_left),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Start).clickable { onBackPressed() }
                    .padding(horizontal = spacing12)
            )

            Image(
                painter = painterResource(R.mipmap.ic_gift),
                contentDescription = null,
                modifier = Modifier.size(sizing56)
            )

            Text(text = stringResource(R.string.say_hello_to_credits),
                modifier = Modifier.padding(horizontal = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.h4)

            Text(text = stringResource(R.string.switch_to_credits_desc),
                modifier = Modifier.padding(horizontal = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.footnoteRegular)
            // FlowRow wraps the tags onto further lines when they do not fit one row, keeping each
            // line centred with 8-unit gaps.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(top = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing8, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(spacing8),
            ) {
                // The bonus percentage is formatted into the string resource, so the tag text
                // depends on summary.bonusCreditsPercentage.
                IconTextTag(icon = R.drawable.ic_switch_gift,
                    text = stringResource(R.string.switch_bonus_note, summary.bonusCreditsPercentage),
                    backgroundColor = MaterialTheme.onePassColorsPalette.warning100,
                    textColor = MaterialTheme.onePassColorsPalette.warning700)

                IconTextTag(icon = R.drawable.ic_switch_access_opened,
                    text = stringResource(R.string.switch_access_note),
                    backgroundColor = MaterialTheme.onePassColorsPalette.warning100,
                    textColor = MaterialTheme.onePassColorsPalette.warning700)

                // Reuses the same icon as the access tag above; only the message differs.
                IconTextTag(icon = R.drawable.ic_switch_access_opened,
                    text = stringResource(R.string.access_to_special_classes_activities),
                    backgroundColor = MaterialTheme.onePassColorsPalette.warning100,
                    textColor = MaterialTheme.onePassColorsPalette.warning700)
            }
            HorizontalDivider(modifier = Modifier.padding(top = spacing12),
                thickness = sizing1, color = MaterialTheme.onePassColorsPalette.neutral100)
        }
        Column (modifier = Modifier.padding(horizontal = spacing16, vertical = spacing24),
            verticalArrangement = Arrangement.spacedBy(spacing8),
            horizontalAlignment = Alignment.Start){
            // The weighted label takes all free width, which keeps the day count flush to the end
            // of the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.days_remaining),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
                Text(text = stringResource(R.string.x_days, summary.remainingDays),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A weight of 0.3f behaves like 1f here, because it is the only weighted child and
                // so receives all remaining width.
                Text(text = stringResource(R.string.converted_credits),
                    modifier = Modifier.weight(0.3f),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
                Text(text = stringResource(R.string.x_credits, summary.convertedCredits),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
            }

            // The spacer pushes the seal icon and bonus value to the end, leaving the label at the
            // start.
            Row(horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.bonus_credits),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.seal_percent),
                    contentDescription = ""
                )
                // Coloured with the success tone and allowed two lines, so a long value wraps
                // instead of being cut at one line.
                Text(text = stringResource(R.string.x_credits, summary.bonusCredits),
                    color = MaterialTheme.onePassColorsPalette.success400,
                    maxLines = 2,
                    style = MaterialTheme.onePassTypography.footnoteRegular)
            }

            // Total Credits After Switch Row
            Column (modifier = Modifier.fillMaxWidth().padding(top = spacing8).clip(RoundedCornerShape(spacing8))
                .background(Brush.verticalGradient(0f to MaterialTheme.onePassColorsPalette.secondary50,
                    1f to MaterialTheme.onePassColorsPalette.base), RoundedCornerShape(spacing8))
                .padding(spacing12),
                verticalArrangement = Arrangement.spacedBy(spacing8)){
                // Same label-takes-remaining-width layout as the rows above, with a coin icon
                // sitting before the bold total.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.total_credits_after_switch),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.footnoteBold)
                    Image(
                        painter = painterResource(R.drawable.ic_coins),
                        contentDescription = null,
                        modifier = Modifier.size(sizing20)
                    )
                    Text(text = stringResource(R.string.x_credits, summary.totalCreditsAfterSwitch),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        maxLines = 2,
                        style = MaterialTheme.onePassTypography.footnoteBold)
                }

                // Shown only when the summary has a plan. The date goes through
                // Util.formatDateForDisplay, and the raw validUntilDate string is used whenever
                // that returns null.
                summary.plan?.let { plan ->
                    Text(text = stringResource(
                        R.string.switched_to_plan_message,
                        summary.totalCreditsAfterSwitch,
                        plan.title,
                        Util.formatDateForDisplay(summary.validUntilDate) ?: summary.validUntilDate
                    ),
                        color = MaterialTheme.onePassColorsPalette.neutral500, style = MaterialTheme.onePassTypography.caption1Regular)
                }
            }


           // The gym strip depends on the top-provider load, not on the switch summary, so it can
           // be missing while the rest of the body shows.
           if (data != null) {
               Row(modifier = Modifier.padding(top = spacing8), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                   Text(text = stringResource(R.string.enjoy_x_sessions, data.expectedVisitsCount),
                       color = MaterialTheme.onePassColorsPalette.neutral700,
                       style = MaterialTheme.onePassTypography.bodySmallRegular,
                       modifier = Modifier.weight(1f))
                   // At most the first three providers are shown, each reduced to its id and logo
                   // as a Branches value. A shorter list shows fewer, and an empty list passes an
                   // empty list on.
                   val providers = data.providerList.take(3).map { Branches(it.id, it.logo)
                   }
                   // The section's tap calls onViewGymsClicked, which sets the parent's flag to
                   // open the providers overlay.
                   BranchesMinSection(providers,onViewGymsClicked)
               }
           }

            // The footer is built as a single AnnotatedString so the FAQ link can take its own
            // colour and an inline arrow within one centred Text.
            Text(text = AnnotatedString.Builder().apply {
                // Prices go through toDecimalString. When rolloverPercentage is null, the fixed
                // string "50" is passed in its place.
                summary.plan?.let { plan ->
                    append(stringResource(R.string.credit_plan_will_auto_renews,
                        plan.title, plan.durationInDays,
                        plan.price.toDecimalString(), plan.rolloverPercentage?.toDecimalString() ?: "50"))
                }
                // Appended even without a plan, so in that case the footer begins with an empty
                // line.
                append('\n')

                append(stringResource(R.string.you_have_days_to_switch_back))
                append(stringResource(R.string.want_to_know_more))
                // Only the colour marks the link. The clickable modifier sits on the whole Text,
                // so a tap anywhere in the footer opens the FAQs.
                withStyle(style = SpanStyle(color = MaterialTheme.onePassColorsPalette.primary500)) {
                    append(stringResource(R.string.check_our_faqs))
                }
                // Append the inline content ID
                appendInlineContent("icon", "[icon]")
            }.toAnnotatedString()
                ,modifier = Modifier.padding(horizontal = spacing8).padding(top = spacing32, bottom = spacing16).clickable {
                    // Invokes the callback supplied by SwitchNowScreen, which forwards an intent
                    // event instead of navigating directly.
                    openFaqsScreen()
                },
                color = MaterialTheme.onePassColorsPalette.neutral500, textAlign = TextAlign.Center,
                inlineContent = mapOf(
                    "icon" to InlineTextContent(Placeholder(fontSize400, fontSize400, PlaceholderVerticalAlign.Center)) {
                        // Drawn into the placeholder that appendInlineContent reserved under the
                        // id "icon". The map key must match that id for the arrow to appear. The
                        // placeholder is fontSize400 square and vertically centred on the text
                        // line.
                        Image(
                            painter = painterResource(R.drawable.arrow_right),
                            contentDescription = null
                        )
                    }
                ), style = MaterialTheme.onePassTypography.caption1Regular)

        }
    }
}

/**
 * Generic label-value row with an optional icon after the title. A null textStyle falls back to
 * footnoteRegular for both texts.
 */
@Composable
private fun DataInfoRow(modifier: Modifier = Modifier,
                        title: String,
                        value: String,
                        drawableResId: Int? = null,
                        textStyle: TextStyle? = null) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically){
        Text(text = title, color = MaterialTheme.onePassColorsPalette.neutral700, style = textStyle ?: MaterialTheme.onePassTypography.footnoteRegular)
        // The icon is added only when a resource id is supplied, so leaving it out shifts nothing
        // but removes the image.
        drawableResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = ""
            )
        }

        // The weighted spacer takes all free width, so the value always sits at the end of the row
        // however short the title is.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = value, color = MaterialTheme.onePassColorsPalette.neutral700, style = textStyle ?: MaterialTheme.onePassTypography.footnoteRegular)
    }
}
