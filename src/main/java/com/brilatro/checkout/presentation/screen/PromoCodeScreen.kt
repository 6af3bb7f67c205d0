/*
 * Collects a promo code from the user and reports it through caller-supplied callbacks, reacting
 * to the validation state passed back in. The typed text lives in local saveable state, and the
 * button sends it out through onAddPromoCodeClick. A keyed effect turns a success state into
 * onSuccessCodeValidate with that same text, and an error state into a toast followed by
 * clearUiState. While the state is loading, the button shows progress and ignores further taps.
 */
package com.brilatro.checkout.presentation.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Holds no validation logic itself: the caller owns promoCodeUiState and must move it through
 * loading, success or error after onAddPromoCodeClick fires.
 */
@Composable
fun PromoCodeScreen(
    promoCodeUiState: DataRetrieveUiState<out Any> = DataRetrieveUiState.InitialUiState,
    clearUiState: () -> Unit = {},
    onSuccessCodeValidate: (String) -> Unit = {},
    onAddPromoCodeClick: (String) -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed code and the last submitted code across configuration
    // changes, so the submitted one is still available when a later success state calls
    // onSuccessCodeValidate.
    var promoCode by rememberSaveable { mutableStateOf("") }
    var submittedPromoCode by rememberSaveable { mutableStateOf("") }
    // The effect reruns only when promoCodeUiState changes, so each new state is handled once and
    // not on every recomposition.
    LaunchedEffect(key1 = promoCodeUiState) {
        when (promoCodeUiState) {
            is DataRetrieveUiState.SuccessUiState -> {
                // Passes the text as it was when submitted, so edits made during loading are
                // not what gets reported.
                onSuccessCodeValidate(submittedPromoCode)
            }

            is DataRetrieveUiState.ErrorUiState -> {

                // Falls back to a generic string resource when the error carries no message.
                val errorMessage = promoCodeUiState.errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again)
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                // Runs after the toast. If the state did not change, an identical error arriving
                // next would be the same key and would not show a second toast.
                clearUiState()
            }

            else -> Unit
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.add_promo_code),
                onLeftIconClick = { onBackPressed() },
            )
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                OnePassButton(
                    modifier = Modifier
                        .padding(
                            start = spacing16,
                            end = spacing16,
                            bottom = spacing16,
                        )
                        .fillMaxWidth()
                        .height(sizing048),
                    onClick = {
                        if (promoCodeUiState !is DataRetrieveUiState.LoadingUiState) {
                            // Tapping during loading does nothing, and enabled keeps the button off
                            // for an empty code, so "" is never submitted.
                            submittedPromoCode = promoCode
                            onAddPromoCodeClick(promoCode)
                        }
                    },
                    content = {
                        Text(text = stringResource(R.string.add_promo_code))
                    },
                    isLoading = promoCodeUiState is DataRetrieveUiState.LoadingUiState,
                    enabled = promoCode.isNotEmpty(),
                )
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
            // Each keystroke replaces promoCode, which also updates the button's enabled flag.
            OutlinedTextField(
                modifier = Modifier.padding(spacing16),
                value = promoCode,
                placeHolder = stringResource(R.string.enter_your_promo_code_here),
                onValueChanged = {
                    promoCode = it
                },
            )
        }
    }
}

@Composable
@Preview
fun PrevPromoCodeScreen() {
    // Uses all defaults, so the state is InitialUiState and the effect does nothing.
    AppTheme {
        PromoCodeScreen()
    }
}
