/*
 * Shows the full-screen result of a checkout. PaymentStatusScreen maps a CheckoutMessageState to
 * an image, title, description and button label, and passes them to PaymentMessage, which draws
 * them over a stretched background. For the referral-success state it also runs a one-second
 * countdown held in remembered state, and calls the same button callback on its own when the count
 * reaches zero. A state that matches none of the branches renders nothing.
 */
package com.brilatro.checkout.presentation.component

import android.util.Log
import androidx.compose.foundation.Image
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.checkout.presentation.uiState.CheckoutMessageState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlinx.coroutines.delay

@Composable
fun PaymentStatusScreen(
    state: CheckoutMessageState,
    onBtnClick: () -> Unit,
) {
    // Holds the seconds left before the referral screen proceeds on its own. remember keeps the
    // value across recompositions. It also appears in the referral button label, so it only
    // matters for that state.
    var remainingTime by remember { mutableStateOf(8) }

    if(state is CheckoutMessageState.SuccessReferralState) {
        // Keying the effect on remainingTime restarts it each time the value drops, so each run
        // waits one second and decrements once, forming a loop. Starting from 8, the eighth run
        // sets it to 0 after about eight seconds and invokes onBtnClick.
        LaunchedEffect(key1 = remainingTime) {
            Log.d("CountdownTimer", "Remaining time: $remainingTime ms")
            delay(1000L) // Delay for 1 second
            remainingTime--
            if (remainingTime == 0) {
                onBtnClick()
            }
        }
    }

    // Failure is tested by type because it carries optional server text. A null errorMsgTitle or
    // errorMsgDesc falls back to the bundled failure strings.
    if (state is CheckoutMessageState.FailureCheckoutState) {
        PaymentMessage(
            image = R.mipmap.ic_payment_failed,
            title = state.errorMsgTitle ?: stringResource(R.string.payment_failed_message),
            desc = state.errorMsgDesc ?: stringResource(R.string.payment_failed_message_desc),
            buttonText = stringResource(R.string.retry_payment),
            onClick = onBtnClick)
    } else if (state == CheckoutMessageState.SuccessCheckoutState) {
        // The success and pending states are compared by equality rather than by type, so each
        // branch matches only that exact value.
        PaymentMessage(
            image = R.mipmap.ic_payment_success,
            title = stringResource(R.string.payment_success_message),
            desc = stringResource(R.string.payment_success_message_desc),
            buttonText = stringResource(R.string.getStarted),
            onClick = onBtnClick)
    } else if (state == CheckoutMessageState.PendingPaymentState) {
        PaymentMessage(
            image = R.mipmap.ic_payment_pending,
            title = stringResource(R.string.payment_pending_message),
            desc = stringResource(R.string.payment_pending_message_desc),
            buttonText = stringResource(R.string.back_to_home),
            onClick = onBtnClick)
    } else if (state is CheckoutMessageState.SuccessReferralState) {
        // Points are formatted with toDecimalString in both the title and the description. The
        // button label embeds remainingTime, so it is rebuilt each second as the countdown changes
        // it.
        PaymentMessage(
            image = R.mipmap.wallet_add_amount,
            title = stringResource(R.string.referral_message, state.points.toDecimalString()),
            desc = stringResource(R.string.referral_message_desc, state.referralCodeOwnerName, state.points.toDecimalString()),
            buttonText = stringResource(R.string.btn_referral, remainingTime),
            onClick = onBtnClick)
    }
}

/**
 * Draws a centred message column over a full-size background. The action button appears only when
 * onClick is non-null, so callers can omit it to show the text alone.
 */
@Composable
fun PaymentMessage(
    image: Int,
    title: String,
    desc: String,
    buttonText: String,
    onClick: (() -> Unit)? = null,
) {


    // TopStart alignment has no visible effect here, because both children fill the whole Box.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.mipmap.payment_message_bg),
            contentDescription = "payment_message_bg",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacing16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The status icon gets a fixed size, so every state's artwork takes up the same space
            // above the title.
            Image(
                painter = painterResource(id = image),
                "",
                modifier = Modifier.size(sizing96)
            )
            Spacer(modifier = Modifier.size(sizing32))
            Text(
                text = title,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h4
            )
            Spacer(modifier = Modifier.size(sizing8))
            Text(
                text = desc,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                textAlign = TextAlign.Center
            )



            if (onClick != null) {
                Spacer(modifier = Modifier.size(sizing32))
                // The button stretches to full width at a fixed height and forwards taps to
                // onClick. Its label uses the palette's base colour and the small body style.
                OnePassButton(
                    modifier = Modifier
                        .height(sizing048)
                        .fillMaxWidth(),
                    onClick =
                    {
                        onClick()
                    },
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = buttonText,
                                color = MaterialTheme.onePassColorsPalette.base,
                                style = MaterialTheme.onePassTypography.bodySmallRegular
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * PreviewLightDark renders each of these three functions once in light mode and once in dark mode,
 * each wrapped in AppTheme.
 */
@PreviewLightDark
@Composable
fun prevSuccessfulPaymentMessage() {
    AppTheme {
    }
}

@PreviewLightDark
@Composable
fun prevFailedPaymentMessage() {
    AppTheme {
    }
}

@PreviewLightDark
@Composable
fun prevReferralMessage() {
    AppTheme {
    }
}
