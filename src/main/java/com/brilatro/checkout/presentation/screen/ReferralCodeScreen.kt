/*
 * Collects a referral code from the user and reacts to the result of validating it. The screen
 * holds only the typed text. The caller supplies the validation state and every action. Pressing
 * Apply passes the text to onAddReferralClick, and the caller then moves the state through
 * loading, success or error. A LaunchedEffect turns success into onSuccessApplyReferral and error
 * into a toast, and calls clearUiState after either one.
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
import com.brilatro.R
import com.brilatro.checkout.domain.entity.ValidateCodeResult
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

/**
 * The state is nullable and defaults to InitialUiState. A null state is handled like the initial
 * one: no effect fires, no progress shows, and clicks go through.
 */
@Composable
fun ReferralCodeScreen(
    referralCodeUiState: DataRetrieveUiState<ValidateCodeResult>? =
        DataRetrieveUiState.InitialUiState,
    clearUiState: () -> Unit = {},
    onSuccessApplyReferral: ((ValidateCodeResult) -> Unit) = {},
    onAddReferralClick: ((String) -> Unit) = {},
    onBackPressed: (() -> Unit) = {}
) {
    val context = LocalContext.current
    // Keyed on the state object, so the block runs again each time a different state instance
    // arrives. Initial, loading and null states fall into the empty branch.
    LaunchedEffect(referralCodeUiState) {
        when (referralCodeUiState) {
            is DataRetrieveUiState.SuccessUiState -> {
                // The result is delivered before the caller is asked to clear the state, so the
                // callback still sees the successful data.
                onSuccessApplyReferral(referralCodeUiState.data)
                clearUiState()
            }

            is DataRetrieveUiState.ErrorUiState -> {
                // Shows the server's error message when there is one, and otherwise the generic
                // retry string.
                Toast.makeText(
                    context,
                    referralCodeUiState.errorMsg
                        ?: context.getString(R.string.something_went_wrong_try_again),
                    Toast.LENGTH_LONG
                ).show()
                clearUiState()
            }

            else -> {}
        }
    }
    // rememberSaveable keeps the typed code across recreation such as rotation. It starts empty,
    // which keeps Apply disabled.
    var referralCode by rememberSaveable { mutableStateOf("") }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                centerTitle = stringResource(R.string.add_referral_code),
                onLeftIconClick = { onBackPressed() },
            )
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // Apply is enabled only for non-empty text. While loading, it shows progress and
                // the click handler ignores taps, so only one request is in flight at a time.
                OnePassButton(
                    content = {
                        Text(text = stringResource(R.string.apply))
                    },
                    onClick = {
                        if (referralCodeUiState !is DataRetrieveUiState.LoadingUiState) {
                            onAddReferralClick(referralCode)
                        }
                    },
                    isLoading = referralCodeUiState is DataRetrieveUiState.LoadingUiState,
                    enabled = referralCode.isNotEmpty(),
                    modifier = Modifier
                        .padding(start = spacing16, end = spacing16, bottom = spacing16)
                        .fillMaxWidth()
                        .height(sizing048),
                )
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Each keystroke replaces referralCode, which updates the button's enable check. The
            // text is sent exactly as typed, without trimming.
            OutlinedTextField(
                value = referralCode,
                onValueChanged = { referral -> referralCode = referral },
                modifier = Modifier
                    .padding(spacing16),
                label = stringResource(R.string.enter_your_referral_code_here),
            )
        }
    }
}

/**
 * Renders the screen inside AppTheme with every default: initial state and no-op callbacks.
 */
@Composable
fun PrevReferralCodeScreen() {
    AppTheme {
        ReferralCodeScreen()
    }
}
