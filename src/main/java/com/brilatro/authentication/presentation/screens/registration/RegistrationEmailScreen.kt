/*
 * Collects the user's email for one registration step and moves forward only after an outside
 * check accepts it. Typing updates a saved email value, and that value decides whether the Next
 * button is enabled. A click passes the email to onValidateEmail. The caller then sends back
 * validateEmailUiState, which drives the button's loading spinner and a one-time reaction: an
 * error shows a toast, and a success sends the email on as a registration event. Both outcomes
 * then call onClearUiState, so the caller must reset the state for the reaction to fire again.
 */
package com.brilatro.authentication.presentation.screens.registration

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.authentication.presentation.components.isEmailValid
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Registration step where the user enters their email address.
 *
 * @param validateEmailUiState state of the email validation request.
 * @param onValidateEmail called with the entered email when the button is clicked.
 * @param onClearUiState called after an error or success state has been handled.
 * @param onTriggerEvent for sending registration events.
 * @param onBackPress for triggering the previous button.
 */

@Composable
fun RegistrationEmailScreen(
    validateEmailUiState: DataRetrieveUiState<Boolean>,
    onValidateEmail: (String) -> Unit,
    onClearUiState: () -> Unit,
    onTriggerEvent: (RegistrationUiEvent) -> Unit,
    onBackPress: () -> Unit,
) {

    val context = LocalContext.current
    // rememberSaveable keeps the typed email across configuration changes and saved-state
    // restoration, and it starts empty.
    var email by rememberSaveable { mutableStateOf("") }
    // The offers checkbox starts checked and is saved the same way, but only this screen reads it.
    var checked by rememberSaveable { mutableStateOf(true) }
    // The email last passed to onValidateEmail, so a success forwards the value that was checked.
    var submittedEmail by rememberSaveable { mutableStateOf("") }


    // The effect is keyed on the state value, so it restarts only when the caller supplies a state
    // that differs by equality. Without the clear calls, a second identical error or success would
    // not show again.
    LaunchedEffect(validateEmailUiState) {
        when (validateEmailUiState) {
            is DataRetrieveUiState.ErrorUiState -> {
                // When the error carries no message, a generic localized fallback is shown
                // instead.
                val errorMsg = validateEmailUiState.errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again)

                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()

                // Clearing after the toast returns the state to a neutral value, so recomposition
                // doesn't repeat the toast and a later identical error still changes the key.
                onClearUiState()
            }

            is DataRetrieveUiState.SuccessUiState -> {
                // The event carries the email that was submitted for validation, even if the user
                // kept typing afterwards.
                onTriggerEvent(RegistrationUiEvent.EnterUserEmail(email = submittedEmail))

                // Clearing stops the success from sending EnterUserEmail again when the effect
                // re-enters with the same state.
                onClearUiState()
            }

            else -> Unit
        }
    }

    // The checkbox and button sit in the bottomBar, so they stay pinned while the form content
    // scrolls above them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.arrow_left),
                onLeftIconClick = { onBackPress() }
            )
        },
        bottomBar = {
            Column {
                Row(
                    modifier = Modifier.padding(horizontal = spacing16, vertical = spacing12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // The checkbox is limited to sizing24 so it lines up with the first line of
                    // the consent text beside it, which Alignment.Top anchors.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { value -> checked = value },
                        modifier = Modifier.size(sizing24),
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.onePassColorsPalette.primary500,
                            uncheckedColor = MaterialTheme.onePassColorsPalette.neutral200,
                        ),
                    )

                    Text(
                        text = stringResource(R.string.receive_offers_confirmation),
                        modifier = Modifier.padding(start = spacing8),
                        color = when (checked) {
                            // The consent text is drawn darker while checked and dimmer while
                            // unchecked, following the checkbox state.
                            true -> MaterialTheme.onePassColorsPalette.neutral700
                            false -> MaterialTheme.onePassColorsPalette.neutral500
                        },
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    )
                }

                // email.isEmailValid() runs again on every recomposition, so the button's enabled
                // state follows each keystroke. The spinner shows only while the state is
                // LoadingUiState.
                OnePassButton(
                    modifier = Modifier
                        .padding(start = spacing16, end = spacing16, bottom = spacing16)
                        .fillMaxWidth()
                        .height(sizing048),
                    onClick = {
                        submittedEmail = email
                        onValidateEmail(email)
                    },
                    isLoading = validateEmailUiState is DataRetrieveUiState.LoadingUiState,
                    enabled = email.isEmailValid(),
                ) {
                    Text(text = stringResource(R.string.next))
                }
            }
        }
    ) { contentPadding ->

        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(horizontal = spacing16, vertical = spacing24)
                .verticalScroll(rememberScrollState())
        ) {

            // The progress lambda always returns 0.5, so the bar is half filled no matter what is
            // entered.
            OnePassLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = { 0.5f }
            )

            // The top padding separates the heading block from the progress bar.
            Column(modifier = Modifier.padding(top = spacing24)) {

                Text(
                    text = stringResource(R.string.registration_email_title),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4
                )

                Text(
                    text = stringResource(R.string.registration_email_desc),
                    modifier = Modifier.padding(top = spacing8),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular
                )

                // Every edit writes back into email, which recomposes the screen and re-checks the
                // button's enabled state. The Email keyboard type only changes the on-screen
                // keyboard and does not validate anything.
                OutlinedTextField(
                    value = email,
                    onValueChange = { value -> email = value },
                    modifier = Modifier.padding(vertical = spacing24),
                    label = stringResource(R.string.registration_email_label),
                    placeHolder = stringResource(R.string.registration_email_placeholder),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
                )
            }
        }
    }
}

// Previews

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewRegistrationEmailScreen() {

    AppTheme {
    }
}
