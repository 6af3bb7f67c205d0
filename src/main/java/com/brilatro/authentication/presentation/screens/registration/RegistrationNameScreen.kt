/*
 * Collects a user's first and last name during registration and passes them up through
 * onTriggerEvent as a single EnterUserName event. Both names live in saveable Compose state and
 * are passed through letters() on every edit. The Continue button is enabled only when both names
 * are non-empty. Leaving the screen goes through a confirmation overlay: the system back gesture
 * and the top bar close icon only raise a flag, and onBackPress runs only when the user confirms
 * cancellation in that overlay.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.authentication.presentation.components.letters
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

@Composable
internal fun RegistrationNameScreen(
    onTriggerEvent: (RegistrationUiEvent) -> Unit,
    onBackPress: () -> Unit,
) {
    // Held with remember rather than rememberSaveable, so the confirmation overlay starts closed
    // again after the activity is recreated, while the typed names below are kept.
    var isBackOverlayVisible by remember { mutableStateOf(false) }

    // Intercepts every system back press while this screen is composed, so back never calls
    // onBackPress directly; it only shows the confirmation overlay, the same as the close icon in
    // the top bar.
    BackHandler { isBackOverlayVisible = true }

    // Saveable state keeps the typed names across configuration changes; both start empty, which
    // keeps Continue disabled until the user types into both fields.
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }

    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(leftIcon = painterResource(id = R.drawable.components_close),
                onLeftIconClick = { isBackOverlayVisible = true })
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A click first sends the current names as one event and then logs the
                // NameComplete analytics event; both run on every click, so repeated taps send
                // repeated events. Enabling needs both strings non-empty: first "Ann" with last ""
                // stays disabled, while "Ann" and "Lee" enables it.
                OnePassButton(modifier = Modifier
                    .padding(
                        start = spacing16,
                        end = spacing16,
                        bottom = spacing16
                    )
                    .fillMaxWidth()
                    .height(sizing048),
                    content = { Text(text = "Continue") },
                    enabled = firstName.isNotEmpty() && lastName.isNotEmpty(),
                    onClick = {
                        onTriggerEvent.invoke(
                            RegistrationUiEvent.EnterUserName(
                                firstName = firstName,
                                lastName = lastName
                            )
                        )
                        AnalyticsImp.logAnalyticsData(PassEvents.NameComplete, null)
                    })
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(horizontal = spacing16, vertical = spacing24)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The progress value is a fixed 0.25f and does not change as the fields are filled
                // in.
                OnePassLinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    progress = { 0.25f },
                )

                Column(
                    modifier = Modifier
                        .padding(top = spacing24),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.registration_whats__your_name),
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.h4
                    )

                    Text(
                        text = stringResource(id = R.string.registration_name_desc),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        modifier = Modifier.padding(top = spacing8)
                    )

                    // Each keystroke stores the result of letters() applied to the whole new text
                    // rather than the raw input, so the field shows, and Continue later submits,
                    // that returned value.
                    OutlinedTextField(
                        modifier = Modifier.padding(top = spacing24),
                        label = stringResource(id = R.string.registration_first_name),
                        placeholder = stringResource(id = R.string.registration_first_name_placeholder),
                        value = firstName,
                        onValueChange = { firstName = it.letters() }
                    )


                    // Handled the same way as the first name field; its vertical padding also
                    // leaves space below the last field at the end of the scrollable column.
                    OutlinedTextField(
                        modifier = Modifier.padding(vertical = spacing16),
                        label = stringResource(id = R.string.registration_last_name),
                        placeholder = stringResource(id = R.string.registration_last_name_placeholder),
                        value = lastName,
                        onValueChange = { lastName = it.letters() }
                    )

                }
            }
        })

    // The overlay is composed after the Scaffold whenever the flag is true, and it goes away as
    // soon as any of its actions clears the flag.
    if (isBackOverlayVisible) {
        // The positive button and onDismiss only clear the flag, keeping the user on the screen.
        // Only the outlined button also calls onBackPress, and it clears the flag first so the
        // overlay is not left showing.
        Overlay(
            overlayContentModel = OverlayContentModel(
                title = OverlayText(text = stringResource(id = R.string.registeration_are_you_sure)),
                description = OverlayText(text = stringResource(id = R.string.registeration_are_you_sure_2)),
                listOfButtons = listOf(
                    OverlayButton(text = stringResource(id = R.string.continue_registration),
                        type = ButtonType.POSITIVE,
                        onClick = {
                            isBackOverlayVisible = false
                        }),
                    OverlayButton(text = stringResource(id = R.string.yes_cancel_the_registration),
                        type = ButtonType.OUTLINED,
                        onClick = {
                            isBackOverlayVisible = false
                            onBackPress.invoke()
                        })
                )
            ), onDismiss = { isBackOverlayVisible = false }
        )

    }
}

/**
 * Renders the screen inside AppTheme with callbacks that do nothing, so submitting and confirming
 * cancellation reach nothing outside the screen, though Continue still calls AnalyticsImp.
 */
@Preview
@Composable
fun PreviewRegistrationNameScreen() {
    AppTheme {
        RegistrationNameScreen({}, {})
    }
}
