/*
 * Renders the plan-switching decision screen, which offers a move to credits against keeping the
 * current plan, and shows one of loading, error or success content depending on the switch state
 * passed in. SwitchDecisionScreen owns two local flags that open a confirmation overlay and a
 * provider-list overlay, and passes callbacks into BodyContent that set those flags. BodyContent
 * never emits events for those two actions itself. Other user actions go out through onEventIntent
 * as SwitchNowIntentEvent values, so the caller decides navigation and performs the switch.
 * IconTextTag is the shared pill used for the short feature notes on both cards.
 */
package com.brilatro.planSwithing.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.brilatro.R
import com.brilatro.account.data.model.Branches
import com.brilatro.core.presentation.component.AutoResizeText
import com.brilatro.core.presentation.component.FontSizeRange
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.presentation.components.BranchesMinSection
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.domain.entity.TopProviderData
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowIntentEvent
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowUiState
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.fontSize200
import com.brilatro.uicomponent.foundation.theme.typography.fontSize400
import com.brilatro.uicomponent.foundation.theme.typography.fontSize50
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.topbar.TopBar
import com.brilatro.utils.Util

/**
 * Stateless apart from the two overlay flags: every piece of data, including actionLoadingState
 * for the switch button, comes from the caller, and every action that leaves the screen is
 * reported through onEventIntent. showProgressTrack changes both the back icon and whether the
 * progress bar is drawn.
 */
@Composable
fun SwitchDecisionScreen(
    showProgressTrack: Boolean = true,
    switchNowUiState: SwitchNowUiState,
    currentPlanName: String,
    currentPlanValidUntil: String,
    topProvidersUiState: DataRetrieveUiState<TopProviderData>,
    actionLoadingState: Boolean,
    onEventIntent: (SwitchNowIntentEvent) -> Unit
) {
    // Held with remember, so it survives recomposition but resets to false whenever this
    // composable leaves the composition or the activity is recreated.
    val showConfirmSheet = remember { mutableStateOf(false) }
    // Opens the full provider overlay. It is set only by the "view all" action in the provider
    // preview row, and cleared only by that overlay's dismiss callback.
    val showTopProvides = remember { mutableStateOf(false) }
    // A safe cast that yields null for every state other than success. A null value hides both the
    // provider preview row inside BodyContent and the provider overlay below.
    val topProvider =
        (topProvidersUiState as? DataRetrieveUiState.SuccessUiState<TopProviderData>)?.data
    // Both icon variants send the same GoBack event. Only the drawable differs, so the
    // caller decides what back means in each mode.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(if (showProgressTrack) R.drawable.arrow_left else R.drawable.components_close),
                onLeftIconClick = { onEventIntent(SwitchNowIntentEvent.GoBack) },
            )
        }) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = spacing16)
                .verticalScroll(rememberScrollState())
        ) {

            // The progress lambda returns a constant, so the bar never moves on this screen. It is
            // placed before the state branch, so it stays visible during loading and error as
            // well.
            if (showProgressTrack) OnePassLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing16),
                { 0.5f }
            )

            // Loading is matched by equality, while error and success are matched by type to reach
            // their fields. A state matching none of the three leaves the area under the progress
            // bar empty.
            if (switchNowUiState == SwitchNowUiState.SwitchNowLoadingState) SwitchNowShimmerLoading()
            else if (switchNowUiState is SwitchNowUiState.SwitchNowErrorState)
                // The error message is shown in place of the body, and the screen gives no retry
                // path of its own.
                ErrorScreen(errorMsg = switchNowUiState.errorMsg)
            else if (switchNowUiState is SwitchNowUiState.SwitchNowSuccessState)
                // The switch button and the "view gyms" action only flip local flags, so tapping
                // switch never starts a switch directly; it goes through the confirmation overlay.
                // The FAQ and keep-plan actions go straight to onEventIntent.
                BodyContent(
                    summary = switchNowUiState.switchToCreditsSummary,
                    onCreditSwitchClicked = { showConfirmSheet.value = true },
                    actionLoadingState = actionLoadingState,
                    currentPlanName = currentPlanName,
                    currentPlanValidUntilDate = currentPlanValidUntil,
                    data = topProvider,
                    onViewGymsClicked = { showTopProvides.value = true },
                    openFaqsScreen = { onEventIntent(SwitchNowIntentEvent.ShowFAQs) },
                    onKeepPlanClicked = { onEventIntent(SwitchNowIntentEvent.KeepCurrentPlan) }
                )

        }
    }

    // Placed after the Scaffold so it draws above it. It requires the success state because it
    // reads the summary. If the state leaves success while the flag is true, the overlay vanishes
    // but the flag stays set, and it reappears once success returns. Confirming only emits
    // SwitchToCredits; only the dismiss callback clears the flag.
    if (showConfirmSheet.value && switchNowUiState is SwitchNowUiState.SwitchNowSuccessState)
        SwitchConfirmOverlayView(
            switchNowUiState.switchToCreditsSummary,
            actionLoadingState,
            { onEventIntent(SwitchNowIntentEvent.SwitchToCredits) }) { showConfirmSheet.value = false }

    // Receives the whole provider list, whereas the inline preview in BodyContent shows at most
    // three entries.
    if (showTopProvides.value && topProvider != null)
        TopProvidersOverlayView(topProvider.providerList) { showTopProvides.value = false }

}

/**
 * Builds two stacked cards spaced 16 apart: the credits offer with its numbers, switch button and
 * FAQ line, and the keep-current-plan card. The summary numbers are shown as they arrive, and no
 * arithmetic happens here. data may be null, which simply omits the provider row.
 */
@Composable
private fun BodyContent(
    summary: SwitchToCreditsSummary,
    onCreditSwitchClicked: () -> Unit,
    actionLoadingState: Boolean,
    currentPlanName: String,
    currentPlanValidUntilDate: String,
    data: TopProviderData?,
    onViewGymsClicked: () -> Unit = {},
    openFaqsScreen: () -> Unit,
    onKeepPlanClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16)
    ) {
        // The border and clip use the same rounded shape, so the tinted header inside is cut to
        // the card's corners. Without the clip, the header background would square off the top
        // corners over the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderWidthDefault,
                    MaterialTheme.onePassColorsPalette.neutral300,
                    RoundedCornerShape(spacing8)
                )
                .clip(RoundedCornerShape(spacing8)), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip comes before the background, so the warning tint is drawn only inside the
            // rounded top corners. The padding comes last, so it sits inside the tint.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        BorderWidthDefault,
                        MaterialTheme.onePassColorsPalette.neutral100
                    )
                    .clip(
                        RoundedCornerShape(topStart = spacing8, topEnd = spacing8)
                    )
                    .background(MaterialTheme.onePassColorsPalette.warning50)
                    .padding(spacing16),
                verticalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                Text(
                    modifier = Modifier.padding(top = spacing4),
                    text = stringResource(R.string.say_hello_to_credits_celebrate),
                    style = MaterialTheme.onePassTypography.h4,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )
                Text(
                    text = stringResource(R.string.switch_to_credits_desc),
                    color = MaterialTheme.onePassColorsPalette.neutral600,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )

                // Both tags are centred as a group with 8 between them, because spacedBy takes an
                // alignment here.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing4),
                    horizontalArrangement = Arrangement.spacedBy(
                        spacing8, Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // bonusCreditsPercentage is inserted as a format argument, so the resource
                    // string must contain a matching placeholder.
                    IconTextTag(
                        text = stringResource(R.string.switch_bonus_note, summary.bonusCreditsPercentage),
                        icon = R.drawable.ic_switch_gift,
                        backgroundColor = MaterialTheme.onePassColorsPalette.warning100,
                        textColor = MaterialTheme.onePassColorsPalette.warning700
                    )
                    IconTextTag(
                        text = stringResource(R.string.switch_access_note),
                        icon = R.drawable.ic_switch_access_opened,
                        backgroundColor = MaterialTheme.onePassColorsPalette.warning100,
                        textColor = MaterialTheme.onePassColorsPalette.warning700
                    )
                }
            }

            Column(
                modifier = Modifier.padding(spacing16),
                verticalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                // The label takes the weight, which pushes the day count to the trailing edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.days_remaining),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )

                    // remainingDays is passed as a format argument to the string resource.
                    Text(
                        text = stringResource(R.string.x_days, summary.remainingDays),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }

                // As the only weighted child, the label receives all the width left after the
                // value is measured. A weight of 0.3f therefore behaves the same as 1f here.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier.weight(0.3f),
                        text = stringResource(R.string.converted_credits),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                    Text(
                        text = stringResource(R.string.x_credits, summary.convertedCredits),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }


                // The weighted Spacer pushes the seal icon and the bonus value to the end.
                // spacedBy also inserts 8 on both sides of the Spacer, so the label and icon are
                // never closer than that.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing8),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(R.string.bonus_credits),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(R.drawable.seal_percent),
                        contentDescription = ""
                    )
                    // Up to two lines are allowed, so a long formatted value wraps instead of
                    // being cut off.
                    Text(
                        text = stringResource(R.string.x_credits, summary.bonusCredits),
                        color = MaterialTheme.onePassColorsPalette.success400,
                        maxLines = 2,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )
                }

                // The clip and the gradient background share one shape, so the gradient, which
                // runs from secondary50 at the top to base at the bottom, stays inside the rounded
                // corners. The padding is applied after the background, so the gradient fills the
                // padded area too.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing4)
                    .clip(RoundedCornerShape(spacing8))
                    .background(
                        Brush.verticalGradient(
                            0.0f to MaterialTheme.onePassColorsPalette.secondary50, 1.0f to MaterialTheme.onePassColorsPalette.base
                        ), RoundedCornerShape(spacing8)
                    )
                    .padding(spacing12),
                    verticalArrangement = Arrangement.spacedBy(spacing8)
                ) {


                    // The label's weight pushes the coin icon and the total together to the
                    // trailing edge.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.total_credits_after_switch),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            style = MaterialTheme.onePassTypography.footnoteBold
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_coins),
                            contentDescription = null,
                            modifier = Modifier.size(sizing20)
                        )
                        Text(
                            text = stringResource(R.string.x_credits, summary.totalCreditsAfterSwitch),
                            color = MaterialTheme.onePassColorsPalette.neutral900,
                            maxLines = 2,
                            style = MaterialTheme.onePassTypography.footnoteBold
                        )

                    }

                    // Shown only when the summary carries a plan. The date goes through
                    // Util.formatDateForDisplay and falls back to the raw validUntilDate string
                    // when that returns null, so the message always has a date.
                    summary.plan?.let { planData ->
                        Text(
                            text = stringResource(
                                R.string.switched_to_plan_message,
                                summary.totalCreditsAfterSwitch,
                                planData.title,
                                Util.formatDateForDisplay(summary.validUntilDate)
                                    ?: summary.validUntilDate
                            ),
                            color = MaterialTheme.onePassColorsPalette.neutral500,
                            style = MaterialTheme.onePassTypography.caption1Regular
                        )
                    }
                }


                // Present only when top providers loaded successfully. In any other state the
                // credits card simply ends after the gradient panel.
                data?.let {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight lets the sessions text wrap in the space left over, so the
                        // provider preview on the right keeps its natural width.
                        Text(
                            text = stringResource(
                                R.string.enjoy_x_sessions, data.expectedVisitsCount
                            ),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )

                        // Only the first three providers are previewed
                        BranchesMinSection(
                            branches = data.providerList.take(3)
                                .map { Branches(it.id, it.logo) },
                            onViewGymsClicked = onViewGymsClicked
                        )
                    }
                }
            }


            // While actionLoadingState is true, the click handler does nothing and the label is
            // swapped for dots, which blocks repeated taps during an action. A tap only opens the
            // confirmation overlay through onCreditSwitchClicked.
            Box(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxWidth()
                    .height(sizing048)
                    .clip(RoundedCornerShape(spacing8))
                    .background(MaterialTheme.onePassColorsPalette.primary500)
                    .clickable { if (!actionLoadingState) onCreditSwitchClicked() },
                contentAlignment = Alignment.Center,
            ) {
                if (actionLoadingState) DotsLoading(
                    color = MaterialTheme.onePassColorsPalette.shade0
                )
                else Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.btn_switch_to_credits),
                    color = MaterialTheme.onePassColorsPalette.shade0,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
            }

            // Three resources are concatenated with no separator between them, so any spacing must
            // come from the strings themselves. Only the FAQ segment gets the primary colour, and
            // the inline placeholder is appended after it.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.you_have_days_to_switch_back))
                append(stringResource(R.string.want_to_know_more))

                withStyle(SpanStyle(color = MaterialTheme.onePassColorsPalette.primary500)) {
                    append(stringResource(R.string.check_our_faqs))
                }
                appendInlineContent("icon", "[icon]")
            }

            // The key must equal the id passed to appendInlineContent so the placeholder can be
            // matched. It is sized fontSize400 square and centred vertically on the text line.
            val inlineContent = mapOf(
                "icon" to InlineTextContent(
                    Placeholder(
                        fontSize400, fontSize400, PlaceholderVerticalAlign.Center
                    )
                ) {}
            )
            // The clickable covers the whole paragraph, so tapping any part of it, not only the
            // coloured FAQ words, calls openFaqsScreen.
            Text(
                text = annotatedString,
                inlineContent = inlineContent,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.caption1Regular,
                modifier = Modifier
                    .padding(horizontal = spacing16)
                    .padding(bottom = spacing16)
                    .clickable(onClick = openFaqsScreen)
            )
        }

        // The outer clip gives this card its rounded corners. The header below applies its
        // background before its own clip, so its top corners are rounded by this clip rather than
        // its own.
        Column(
            modifier = Modifier
                .border(
                    BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100, RoundedCornerShape(spacing8)
                )
                .clip(RoundedCornerShape(spacing8))
        ) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.onePassColorsPalette.neutral50)
                    .clip(
                        RoundedCornerShape(topStart = spacing8, topEnd = spacing8)
                    )
                    .border(
                        BorderWidthDefault, MaterialTheme.onePassColorsPalette.neutral100
                    )
                    .padding(spacing16),
            ) {
                // currentPlanName is inserted into the heading, and the same value is used again
                // on the button below.
                Text(
                    modifier = Modifier.padding(top = spacing4),
                    text = stringResource(R.string.keep_x_plan, currentPlanName),
                    style = MaterialTheme.onePassTypography.h4,
                    color = MaterialTheme.onePassColorsPalette.neutral900
                )

                // A padding-only Spacer, which here produces a 12 vertical gap between the heading
                // and the end date.
                Spacer(modifier = Modifier.padding(top = spacing12))

                // Same fallback as the credits card: the raw currentPlanValidUntilDate is shown
                // when formatting returns null.
                Text(
                    text = stringResource(
                        R.string.plan_end_date,
                        Util.formatDateForDisplay(currentPlanValidUntilDate)
                            ?: currentPlanValidUntilDate
                    ),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )

                // Unlike the credits card, these tags start from the leading edge, because
                // spacedBy is given no alignment.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing12),
                    horizontalArrangement = Arrangement.spacedBy(spacing8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconTextTag(
                        text = stringResource(R.string.no_changes),
                        icon = R.drawable.ic_no_changes,
                        backgroundColor = MaterialTheme.onePassColorsPalette.neutral100,
                        textColor = MaterialTheme.onePassColorsPalette.neutral700
                    )


                    IconTextTag(
                        text = stringResource(R.string.access_my_network_only),
                        icon = R.drawable.ic_switch_access_locked,
                        backgroundColor = MaterialTheme.onePassColorsPalette.neutral100,
                        textColor = MaterialTheme.onePassColorsPalette.neutral700
                    )
                }


            }

            // Keeping the plan is reported at once through onKeepPlanClicked, with no confirmation
            // step and no loading guard.
            OnePassOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing16)
                    .height(sizing048),
                onClick = onKeepPlanClicked,
                content = {
                    Text(
                        text = stringResource(R.string.btn_keep_x_plan, currentPlanName),
                        color = MaterialTheme.onePassColorsPalette.primary500,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
            )
        }

    }

}

/**
 * Public pill with an icon followed by one line of text. icon is passed to painterResource, so it
 * must be a drawable resource id.
 */
@Composable
fun IconTextTag(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    backgroundColor: Color,
    textColor: Color
) {
    // The background is drawn with a sizing32 corner radius, and the padding is applied after it,
    // so the padding sits inside the coloured pill.
    Row(
        modifier = modifier
            .background(
                backgroundColor, RoundedCornerShape(
                    size = sizing32
                )
            )
            .padding(horizontal = spacing12, vertical = spacing8),
        horizontalArrangement = Arrangement.spacedBy(spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "icon"
        )

        // Limited to one line, with the font size bounded between fontSize50 and fontSize200
        // through FontSizeRange.
        AutoResizeText(
            text = text,
            fontSizeRange = FontSizeRange(
                fontSize50, fontSize200
            ),
            color = textColor,
            maxLines = 1,
            style = MaterialTheme.onePassTypography.footnoteRegular
        )
    }
}
