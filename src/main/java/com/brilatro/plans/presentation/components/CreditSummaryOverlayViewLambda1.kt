package com.brilatro.plans.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Content of the "proceed to payment" button in the credit summary overlay.
internal val CreditSummaryOverlayViewLambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.proceed_to_payment),
        color = MaterialTheme.onePassColorsPalette.shade0,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
