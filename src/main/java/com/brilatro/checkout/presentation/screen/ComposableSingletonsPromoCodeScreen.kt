/*
 * Keeps composable lambdas for the promo code screen: a localized apply label for a row slot and a
 * fixed PromoCodeScreen rendering.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassTypography

internal val promoCodeScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.apply_promo_code),
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}

/**
 * Apply is a no-op, so entering a code here triggers nothing.
 */
internal val promoCodeScreenLambda2: @Composable () -> Unit = {
    PromoCodeScreen(
        onAddPromoCodeClick = {},
    )
}
