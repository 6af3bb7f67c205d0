package com.brilatro.plans.presentation.myplan.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Label of the OnePassButton that confirms auto-renewal without a payment
internal val confirmNoPaymentButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.confirm_no_payment_required),
        color = MaterialTheme.onePassColorsPalette.shade0,
        textAlign = TextAlign.Center,
        style = MaterialTheme.onePassTypography.bodySmallRegular,
    )
}
