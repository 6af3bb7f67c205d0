/*
 * Builds the check-in confirmation sheet shown inside an Overlay: a centred title and message, a
 * card with the provider's logo, branch, name, stay-duration hint and credit cost, a row with the
 * balance left after booking, and two full-width buttons. All data arrives as parameters and both
 * buttons forward straight to caller callbacks, so the composable holds no state of its own. The
 * caller decides what happens on check-in, on opening bookings and on dismissal.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.ui.Overlay
import com.brilatro.planTopUps.presentation.components.CreditsInfo
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing48
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.utils.durationFormatting

/**
 * Stateless: it does no arithmetic on credits, so the caller must pass a newBalanceCredits that
 * matches creditsAmount. For example, a balance of 10 and a cost of 2.5 means the caller passes
 * 7.5. A wrong pair is shown exactly as given.
 */
@Composable
fun ConfirmCheckIn(
    providerLogo: String,
    providerName: String,
    branchName: String,
    creditsAmount: Double,
    newBalanceCredits: Double,
    onCheckInClick: () -> Unit,
    onMyBookingClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once at the composable's top level so the content lambda below can hand a Context to
    // durationFormatting.
    val context = LocalContext.current
    // The close button is turned off, so onDismiss is the only exit that does not go through one
    // of the two buttons.
    Overlay(
        overlayContentModel = OverlayContentModel(
            isCloseButtonVisible = false,
            extraElements = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing16)
                        .padding(horizontal = spacing16),
                    verticalArrangement = Arrangement.spacedBy(spacing4),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title and message share the column's 4-unit spacing and are centred to match
                    // the column's horizontal alignment.
                    Text(
                        text = stringResource(R.string.about_to_check_in_title),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.h4,
                    )
                    Text(
                        text = stringResource(R.string.about_to_check_in_msg),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    )
                    // Modifier order matters here. The top padding comes before background, so the
                    // 24-unit gap stays outside the gradient. The trailing padding(spacing16)
                    // comes after background, so the gradient also fills the inner inset. The
                    // gradient fades from secondary50 to shade0 and only the top corners are
                    // rounded, so the card blends into what sits below it.
                    Row(
                        modifier = Modifier
                            .padding(top = spacing24)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        MaterialTheme.onePassColorsPalette.secondary50,
                                        MaterialTheme.onePassColorsPalette.shade0
                                    ),
                                ),
                                shape = RoundedCornerShape(
                                    topStart = spacing8,
                                    topEnd = spacing8,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .padding(spacing16),
                        horizontalArrangement = Arrangement.spacedBy(spacing16),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Clipped to an 8-unit corner radius on a 48-unit square. FillBounds
                        // stretches the image to that square without keeping its aspect ratio.
                        NetworkImage(
                            modifier = Modifier
                                .clip(RoundedCornerShape(size = spacing8))
                                .size(spacing48),
                            url = providerLogo,
                            contentDescription = "",
                            true,
                            contentScale = ContentScale.FillBounds,
                        )
                        // weight(1f) gives this column the row width left over after the 48-unit
                        // logo and the 16-unit gap, so long names wrap instead of pushing the logo
                        // out.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(spacing2),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The branch appears above the provider name in a smaller, lighter
                            // style, and the provider name is the bold line.
                            Text(
                                text = branchName,
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                style = MaterialTheme.onePassTypography.footnoteRegular,
                            )
                            Text(
                                text = providerName,
                                color = MaterialTheme.onePassColorsPalette.neutral900,
                                style = MaterialTheme.onePassTypography.bodySmallBold,
                            )

                            // The hourglass row is composed only when durationFormatting returns a
                            // non-null string. Its argument is the fixed value 140, not a
                            // parameter, so every provider shows the same stay text. The returned
                            // string fills the placeholder of allowed_stay_duration_up_to_x.
                            durationFormatting(context, 140)?.let {
                                TextWithIcon(
                                    modifier = Modifier
                                        .padding(top = spacing8)
                                        .align(Alignment.Start),
                                    icon = painterResource(id = R.drawable.hourglasslow),
                                    iconModifier = Modifier
                                        .size(sizing16),
                                    text = stringResource(
                                        id = R.string.allowed_stay_duration_up_to_x,
                                        it
                                    ),
                                    textStyle = MaterialTheme.onePassTypography.footnoteRegular.copy(
                                        color = MaterialTheme.onePassColorsPalette.neutral700,
                                    ),
                                )
                            }

                            // The cost line uses toDecimalString on creditsAmount inside the
                            // credits_value resource. It sits 2 units below the line above it,
                            // while the duration row above uses 8.
                            TextWithIcon(
                                modifier = Modifier
                                    .padding(top = spacing2)
                                    .align(Alignment.Start),
                                icon = painterResource(id = R.drawable.ic_coins_not_filled),
                                iconModifier = Modifier
                                    .size(sizing16),
                                text = stringResource(
                                    id = R.string.credits_value,
                                    creditsAmount.toDecimalString()
                                ),
                                textStyle = MaterialTheme.onePassTypography.footnoteRegular.copy(
                                    color = MaterialTheme.onePassColorsPalette.neutral700,
                                ),
                            )
                        }
                    }
                    // Unlike the card, this row fills the full width and is rounded on all
                    // corners. SpaceBetween puts the label at the start and the credit amount at
                    // the end, and both are centred vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing24)
                            .background(
                                color = MaterialTheme.onePassColorsPalette.secondary50,
                                shape = RoundedCornerShape(size = sizing8)
                            )
                            .padding(horizontal = spacing16, vertical = spacing8),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.new_balance_after_booking),
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                        // Shows the balance supplied by the caller, not a value worked out from
                        // creditsAmount.
                        CreditsInfo(credits = newBalanceCredits)
                    }
                    // The primary action forwards directly to onCheckInClick, with no confirmation
                    // or loading state kept here. Repeated taps therefore reach the callback each
                    // time unless the caller guards against them.
                    OnePassButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing32)
                            .height(sizing048),
                        onClick = onCheckInClick,
                        content = ComposableSingletonsConfirmCheckInKt.confirmCheckInButtonText,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.onePassColorsPalette.primary500,
                        ),
                    )
                    // The secondary outlined action sits 8 units below the primary one at the same
                    // height. It forwards directly to onMyBookingClick.
                    OnePassOutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing8)
                            .height(sizing048),
                        onClick = onMyBookingClick,
                        content = ComposableSingletonsConfirmCheckInKt.myBookingsButtonText,
                    )
                }
            },
        ),
        overlayConfiguration = OverlayConfiguration(true, true, false),
        onDismiss = onDismiss
    )
}
