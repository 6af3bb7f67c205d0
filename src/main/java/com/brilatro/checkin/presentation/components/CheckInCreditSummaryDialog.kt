/*
 * Renders the confirmation panel shown before a gym check-in. It shows a centered title and
 * message, the provider and branch summary, an optional allowed-stay line, the credit cost, the
 * balance left after check-in and a confirm button. Every value comes from the caller's
 * OptionBranchInfo and CheckInCreditsSummary, and the composable keeps no state of its own. The
 * caller owns the loading flag and the confirm action, so this panel only forwards the click and
 * passes isLoading on to the button.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkin.data.model.OptionBranchInfo
import com.brilatro.checkin.domain.entity.CheckInCreditsSummary
import com.brilatro.planTopUps.presentation.components.CreditsInfo
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.durationFormatting

/**
 * Stateless, so it recomposes from whatever branchInfo, creditsSummary and isLoading the caller
 * passes in.
 */
@Composable
fun CheckInCreditsSummaryDialog(
    branchInfo: OptionBranchInfo,
    creditsSummary: CheckInCreditsSummary,
    isLoading: Boolean,
    onConfirmClick: () -> Unit
) {
    // Read from the composition local because durationFormatting takes a plain Context rather than
    // a composable string lookup.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing20),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and message are centered by both the Column's horizontal alignment and
        // TextAlign.Center, so wrapped lines stay centered too.
        Text(
            text = stringResource(R.string.check_in_for_gym_access),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4
        )
        Text(
            text = stringResource(R.string.gym_access_check_in_confirm_message),
            modifier = Modifier.padding(top = spacing8),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )

        //Provider Info
        ProviderSummaryInfo(
            providerName = branchInfo.provider.name,
            providerLogo = branchInfo.provider.logoUrl,
            branchName = branchInfo.name,
            cityName = branchInfo.city.name
        )

        // When durationFormatting returns null for the given minutes, the whole duration row is
        // left out, so no icon appears without text.
        durationFormatting(context, creditsSummary.durationInMinutes)?.let {
            // The formatted duration fills the placeholder of allowed_stay_duration_up_to_x.
            // align(Alignment.Start) overrides the Column's centering, so the info rows line up on
            // the left edge.
            TextWithIcon(
                modifier = Modifier
                    .padding(top = spacing12)
                    .align(Alignment.Start),
                icon = painterResource(R.drawable.hourglasslow),
                iconModifier = Modifier.Companion.size(sizing20),
                text = stringResource(R.string.allowed_stay_duration_up_to_x, it),
                textStyle = MaterialTheme.onePassTypography.bodySmallRegular.copy(
                    color = MaterialTheme.onePassColorsPalette.neutral700
                )
            )
        }

        // This cost row is always shown. softCheckInCredits goes through toDecimalString before it
        // fills the credits_value placeholder.
        TextWithIcon(
            modifier = Modifier
                .padding(top = spacing12)
                .align(Alignment.Start),
            icon = painterResource(R.drawable.ic_coins_not_filled),
            iconModifier = Modifier.Companion.size(sizing20),
            text = stringResource(
                R.string.credits_value,
                creditsSummary.softCheckInCredits.toDecimalString()
            ),
            textStyle = MaterialTheme.onePassTypography.bodySmallRegular.copy(
                color = MaterialTheme.onePassColorsPalette.neutral700
            )
        )

        // Modifier order matters here. The first padding makes the gap above the box, background
        // then tints only the rest with rounded corners, and the last padding insets the contents.
        // Putting background first would tint the top gap as well.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing20)
                .background(
                    color = MaterialTheme.onePassColorsPalette.secondary50,
                    shape = RoundedCornerShape(sizing12)
                )
                .padding(horizontal = spacing12, vertical = spacing8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //New Credits Info
            Text(
                text = stringResource(R.string.new_balance_after_check_in),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.bodySmallRegular
            )

            // newCreditsBalance is shown as the summary supplies it, and no cost is subtracted
            // here.
            CreditsInfo(credits = creditsSummary.newCreditsBalance)
        }

        // The button calls the caller's onConfirmClick on each click. isLoading is handed to
        // OnePassButton, so its loading look follows the caller's request state.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing24)
                .height(sizing048),
            onClick = { onConfirmClick() },
            content = {
                Text(text = stringResource(R.string.confirm))
            },
            isLoading = isLoading
        )
    }
}
