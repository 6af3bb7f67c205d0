/*
 * Shows the confirmation screen after a booking: an optional credit balance in the top bar, then a
 * centred success image, a title, a message and a button that hands control back to the caller.
 * The screen holds no state. Everything it shows comes from its parameters or from resources, and
 * the only way out is the onMyBookingClick callback. The preview at the end renders it inside
 * AppTheme with sample values.
 */
package com.brilatro.providerdetails.presentation.screen.bookingconfirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * credits and isActive are used only by UserCredits, so they have no effect when hasCredits is
 * false. onMyBookingClick defaults to a no-op, so the screen can render without navigation.
 */
@Composable

fun SuccessBookingScreen(credits: Double, isActive: Boolean, hasCredits: Boolean = true, onMyBookingClick: () -> Unit = {},) {
    Scaffold(
        modifier = Modifier.navigationBarsPadding().statusBarsPadding(),
        topBar = {
            if (hasCredits) {
                // fillMaxWidth with CenterEnd pushes the credit display to the trailing edge of
                // the bar.
                Box(
                    contentAlignment = Alignment.CenterEnd,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = spacing16, vertical = spacing12)
                ) {
                    UserCredits(isActive = isActive, credits = credits)
                }
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(it).fillMaxSize().padding(spacing16)
            ) {
                // The column applies the Scaffold's inner padding before filling the space, so the
                // content never sits under the credits bar. The image's bottom padding sets the
                // gap above the title.
                Image(
                    painter = painterResource(id = R.mipmap.ic_success_book),
                    contentDescription = "Success Booking",
                    modifier = Modifier
                        .padding(bottom = spacing32)
                        .size(sizing96),
                )
                // Title and message are both centre-aligned, so text that wraps stays centred
                // under the image.
                Text(
                    text =  stringResource(id =R.string.booking_confirmed),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.h4,
                )
                Text(
                    text = stringResource(id = R.string.booking_confirmed_msg),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )
                // The button spans the full width below a spacing32 gap at the fixed height
                // sizing048.
                OnePassButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing32)
                        .height(sizing048),
                    onClick = { onMyBookingClick() },
                ) {
                    Text(text = stringResource(id = R.string.text_my_booking), style = MaterialTheme.onePassTypography.h6)
                }
            }
        }
    )
}

@Preview(showSystemUi = true)
@Composable
fun prevSuccessBookingScreen() {
    // AppTheme is needed because the screen reads onePassColorsPalette and onePassTypography
    // through MaterialTheme.
    AppTheme {
        SuccessBookingScreen(credits = 2.00, isActive = true, hasCredits = true, )
    }
}
