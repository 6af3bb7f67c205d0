/*
 * Collects the user's birthday during registration: a read-only field opens a wheel date picker
 * overlay, and the chosen date is kept both as a LocalDate and as a dd/MM/yyyy display string. An
 * age check on that date sets a three-state flag, which enables the continue button and switches
 * the field between its normal and error look. Continue sends the date to the caller as a
 * yyyy-MM-dd string inside a RegistrationUiEvent. BirthdayDatePicker keeps its own last-snapped
 * date and passes it back only when Done is pressed. Two previews render each composable inside
 * AppTheme.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralderex.wheel_picker_compose.WheelDatePicker
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.brilatro.R
import com.brilatro.authentication.presentation.components.isEligibleAge
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.progress.OnePassLinearProgressIndicator
import com.brilatro.uicomponent.text.MessageType
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Owns all birthday state for this step and reports to the caller only through onTriggerEvent on
 * continue and onBackPress from the top bar.
 */
@Composable
fun RegistrationBirthdayScreen(
    onTriggerEvent: (RegistrationUiEvent) -> Unit,
    onBackPress: () -> Unit,
) {
    // Display text for the field, set only from a picked date; it stays an empty string until the
    // first date is confirmed.
    var birthday by rememberSaveable { mutableStateOf("") }
    // Source of the submitted value; the ISO string is built from it when continue is clicked, not
    // stored separately.
    var birthdayDate by rememberSaveable { mutableStateOf<LocalDate?>(null) }
    // Three states: null means no date picked yet, so there is no error and the button stays
    // disabled; true enables continue; false shows the not-eligible message and the error border.
    var isEligibleAge by rememberSaveable { mutableStateOf<Boolean?>(null) }
    // Uses remember rather than rememberSaveable, so the overlay does not reopen after the screen
    // is recreated, while the three saved values above do survive.
    var displayDateOverlay by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                leftIcon = painterResource(R.drawable.arrow_left),
                onLeftIconClick = {
                    onBackPress.invoke()
                },
            )
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button is enabled only when isEligibleAge is exactly true, so a null flag
                // (no date yet) and false both keep it disabled.
                OnePassButton(
                    modifier =
                        Modifier
                            .padding(
                                start = spacing16,
                                end = spacing16,
                                bottom = spacing16,
                            )
                            .fillMaxWidth()
                            .height(sizing048),
                    onClick = {
                        onTriggerEvent(
                            RegistrationUiEvent.EnterUserBirthday(
                                birthday = birthdayDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: "",
                            ),
                        )
                    },
                    enabled = isEligibleAge == true,
                    content = {
                        Text(
                            text = stringResource(R.string.registration_continue),
                            color = MaterialTheme.onePassColorsPalette.neutral25,
                        )
                    },
                )
            }
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .padding(
                        horizontal = spacing16,
                        vertical = spacing24,
                    )
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnePassLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Fixed progress value returned from the lambda: this step always fills three
                // quarters of the bar.
                0.75f
            }
            Column(
                modifier = Modifier.padding(top = spacing24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.registration_whats__your_birthday),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.h4,
                )

                Text(
                    text = stringResource(R.string.registration_birthday_desc),
                    modifier = Modifier.padding(top = spacing8),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                )

                // The field is disabled and its onValueChange does nothing, so typing cannot
                // change it; the clickable modifier is the only way to open the picker.
                OutlinedTextField(
                    modifier =
                        Modifier
                            .padding(vertical = spacing24)
                            .clickable {
                                // Only opens the overlay; all values change later, in the
                                // onSnappedDate callback.
                                displayDateOverlay = true
                            },
                    value = birthday,
                    message =
                        if (isEligibleAge != false) {
                            // Both null and true reach this branch, so no message appears before a
                            // date is chosen or after an eligible one.
                            null
                        } else {
                            stringResource(R.string.registration_age_not_eligible)
                        },
                    messageType = if (isEligibleAge == false) MessageType.Error else MessageType.Instructions,
                    placeHolder = stringResource(R.string.registration_birthday_placeholder),
                    prefix = { Icon(painter = painterResource(R.drawable.note), contentDescription = null) },
                    enabled = false,
                    onValueChange = {},
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            disabledTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                            disabledBorderColor =
                                if (isEligibleAge == false) {
                                    // The border turns red only for a definite false, matching the
                                    // error message and messageType above.
                                    MaterialTheme.onePassColorsPalette.error500
                                } else {
                                    MaterialTheme.onePassColorsPalette.neutral100
                                },
                            disabledPlaceholderColor = MaterialTheme.onePassColorsPalette.neutral500,
                            disabledSuffixColor = MaterialTheme.onePassColorsPalette.neutral700,
                        ),
                )
            }
        }
    }

    // The picker is composed only while this flag is true, so each opening creates a new
    // BirthdayDatePicker whose selectedDate starts at null.
    if (displayDateOverlay) {
        BirthdayDatePicker(
            onSnappedDate = {
                it?.let {
                    // The three values update together and only for a non-null date; if Done is
                    // pressed with no snapped date, the previous birthday and eligibility stay as
                    // they were, but the overlay still closes.
                    birthdayDate = it
                    // Display format differs from the submitted one: 5 March 1990 shows as
                    // "05/03/1990".
                    birthday = it.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    // Called on the date as a receiver, so the local var isEligibleAge does not
                    // shadow the function of the same name.
                    isEligibleAge = it.isEligibleAge()
                }
                displayDateOverlay = false
            },
            onDismiss = {
                displayDateOverlay = false
            },
        )
    }
}

/**
 * The wheel overwrites selectedDate on every snap, but the value leaves this composable only when
 * Done is pressed; dismissing drops it. Until the wheel reports a snapped date, Done passes null.
 */
@Composable
fun BirthdayDatePicker(
    onSnappedDate: (LocalDate?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Plain remember is enough here because this state lives only as long as the overlay is shown.
    var selectedDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    // A single positive button is passed in the buttons list, so dismissing the overlay is the
    // only way to leave without a date.
    Overlay(
        overlayContentModel =
            OverlayContentModel(
                title =
                    OverlayText(
                        text = stringResource(id = R.string.registration_birthday_placeholder),
                        textStyle = MaterialTheme.onePassTypography.bodyDefaultBold,
                        alignment = Alignment.Center,
                    ),
                buttons =
                    listOf(
                        OverlayButton(
                            text = stringResource(id = R.string.registration_done),
                            type = ButtonType.POSITIVE,
                            onClick = {
                                onSnappedDate.invoke(selectedDate)
                            },
                        ),
                    ),
                extraElements = {
                    WheelDatePicker(
                        rowCount = 5,
                        textStyle = MaterialTheme.onePassTypography.bodyDefaultRegular,
                        textColor = MaterialTheme.onePassColorsPalette.neutral900,
                        selectorProperties =
                            WheelPickerDefaults.selectorProperties(
                                shape = RoundedCornerShape(sizing8),
                                color = MaterialTheme.onePassColorsPalette.neutral100,
                                border = null,
                            ),
                        onSnappedDate = {
                            selectedDate = it
                        },
                    )
                },
            ),
        onDismiss = {
            onDismiss.invoke()
        },
    )
}

/**
 * Preview with no-op callbacks, so the screen renders in its initial state with no date and the
 * continue button disabled.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PreviewRegistrationBirthday() {
    AppTheme {
        RegistrationBirthdayScreen({}) {}
    }
}

/**
 * Renders the picker overlay on its own; Done and dismiss do nothing here.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PreviewBirthdayDatePicker() {
    AppTheme {
        BirthdayDatePicker(
            onSnappedDate = {},
            onDismiss = {},
        )
    }
}
