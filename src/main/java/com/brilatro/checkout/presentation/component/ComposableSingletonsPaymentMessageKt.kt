/*
 * Holds three fixed composable lambdas, each drawing PaymentMessage with a preset image, title,
 * description and button label for the success, failure and referral states. Each lambda reads its
 * text through stringResource, so it can only be invoked inside a composition. All three pass an
 * empty onClick, so pressing the button does nothing.
 */
package com.brilatro.checkout.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R

internal object ComposableSingletonsPaymentMessageKt {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        PaymentMessage(
            image = R.mipmap.ic_payment_success,
            title = stringResource(R.string.payment_success_message),
            desc = stringResource(R.string.payment_success_message_desc),
            buttonText = stringResource(R.string.getStarted),
            onClick = {},
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        PaymentMessage(
            image = R.mipmap.ic_payment_failed,
            title = stringResource(R.string.payment_failed_message),
            desc = stringResource(R.string.payment_failed_message_desc),
            buttonText = stringResource(R.string.retry_payment),
            onClick = {},
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        PaymentMessage(
            image = R.mipmap.wallet_add_amount,
            title = stringResource(R.string.referral_message, "50"),
            desc = stringResource(R.string.referral_message_desc),
            buttonText = stringResource(R.string.btn_referral),
            onClick = {},
        )
    }
}
