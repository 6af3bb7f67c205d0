/*
 * Keeps composable lambdas as top-level values for the payment methods screen: two section headers
 * used as lazy list items and a fixed PaymentMethodScreen rendering. The headers read string
 * resources at composition, so they follow the current locale.
 */
package com.brilatro.checkout.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkout.domain.entity.SavedCard
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.plans.domain.entity.PaymentMethod
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing44
import com.brilatro.uicomponent.foundation.spacing.spacing8

/**
 * Draws the payment method title, then a Spacer padded by spacing12 above and spacing8 below. The
 * Spacer has no content, so only that padding takes space, setting the gap before the next item.
 */
internal val paymentMethodsScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        text = stringResource(R.string.payment_method),
    )
    Spacer(
        modifier = Modifier.padding(
            top = spacing12,
            bottom = spacing8,
        ),
    )
}

/**
 * Unlike the first header, the spacing here is padding on the title itself, with spacing44 above
 * to set this group apart.
 */
internal val paymentMethodsScreenLambda2: @Composable (LazyItemScope.() -> Unit) = {
    SectionTitle(
        text = stringResource(R.string.pay_later),
        modifier = Modifier.padding(
            top = spacing44,
            bottom = spacing12,
        ),
    )
}

/**
 * Both the selected payment method and the selected saved card are null and the add-card state
 * is initial, so nothing starts chosen. Every callback is a no-op.
 */
internal val paymentMethodsScreenLambda3: @Composable () -> Unit = {
    PaymentMethodScreen(
        paymentMethodList = listOf(
            PaymentMethod(
                id = 1,
                name = "Tappy",
                imageUrl = "",
                isEnabled = true,
            ),
        ),
        method = null,
        savedCardList = listOf(
            SavedCard(
                id = 1,
                cardNumber = "•••• 4421",
                cardExpireDate = "Expires on 02/27",
                cardExpireStatus = false,
            ),
        ),
        card = null,
        onCardSelected = { },
        onBackPressed = { },
        onAddCardClicked = { },
        addCardUiState = DataRetrieveUiState.InitialUiState,
        clearAddCardUiState = {},
        onPaymentMethodSelect = {},
        onAddCardSuccessRedirect = { },
    )
}
