/*
 * Keeps composable lambdas for the referral code screen: a localized add-referral label for a row
 * slot and a ReferralCodeScreen rendering.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

internal val referralCodeScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_referral_code),
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}

/**
 * No arguments are passed, so the screen renders from its parameter defaults alone.
 */
internal val referralCodeScreenLambda2: @Composable () -> Unit = {
    ReferralCodeScreen()
}
