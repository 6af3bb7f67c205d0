/*
 * Builds two checkout composables: a card-payment block whose circular outlined button forwards
 * taps to the caller, and a promo area that picks between an applied-code view and an add-code
 * entry point. Neither holds state; all data and click handlers come from the caller.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.presentation.component.PayByCardComponent
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing44
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun AddPaymentMethod(
    onAddPaymentMethodClick: () -> Unit
) {
    // The button slot holds a pill with a minimum width from sizing44, so a short label still
    // gives a wider tap target; the whole Box, not just the text, receives the click.
    PayByCardComponent(
        modifier = Modifier.padding(spacing16),
        button = {
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = sizing44)
                    .clickable { onAddPaymentMethodClick() }
                    .border(
                        sizing1,
                        MaterialTheme.onePassColorsPalette.primary500,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(spacing8),
                    text = stringResource(R.string.change),
                    color = MaterialTheme.onePassColorsPalette.primary500,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
            }
        }
    )
}

/**
 * Both promo values default to null, so callers with no promo get the add-code view.
 */
@Composable
fun PromoSection(
    promoCode: String? = null,
    promoDiscount: Double? = null,
    onRemovePromoClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit
) {
    // Both a non-empty code and a non-null discount are required, so the `!!` below cannot throw.
    // For example, "SAVE" with 0.0 shows the applied view, while "" with 5.0 falls to the else
    // branch.
    if (!promoCode.isNullOrEmpty() and (promoDiscount != null)) {
        SuccessAddedPromoCode(
            promoCode!!,
            promoDiscount!!,
            onRemovePromoClick
        )
    } else {
        NoPromoSection(onAddPromoCodeClick)
    }
}
