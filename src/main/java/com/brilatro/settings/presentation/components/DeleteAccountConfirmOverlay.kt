/*
 * Shows an account-deletion confirmation inside an overlay, where the user picks one listed reason
 * or an "other" option with free text before confirming. DeleteAccountConfirmOverlay wraps
 * bodyContent in Overlay. bodyContent owns all selection state and passes it down to
 * SelectableItem rows and OtherReasonItem, which report taps back through callbacks. Picking a
 * listed reason clears the other flag and the typed text, and picking other clears the listed
 * reason, so at most one choice is active. The bottom button hands the chosen reason id, or null,
 * together with the message to onDeleteAccount.
 */
package com.brilatro.settings.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.saveable.rememberSaveable

import com.brilatro.R
import com.brilatro.account.domain.entity.DeleteReason
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar

/**
 * Stateless entry point: isLoading goes straight to the confirm button, and onDismiss is used both
 * as the overlay's close handler and by the top bar close icon.
 */
@Composable
internal fun DeleteAccountConfirmOverlay(
    deleteReasons: List<DeleteReason>,
    isLoading: Boolean,
    onDeleteAccount: (reasonId: Int?, message: String) -> Unit,
    onDismiss: () -> Unit
) {
    // The body is passed as a lambda, so bodyContent and its remembered state are composed by
    // Overlay rather than here.
    Overlay(
        overlayContentModel = OverlayContentModel(
            extraElements = {
                bodyContent(
                    deleteReasons = deleteReasons,
                    onDeleteAccount = onDeleteAccount,
                    isLoading = isLoading,
                    onDismiss = onDismiss
                )
            }
        ),
        configuration = OverlayConfiguration(
            false,
            true,
            false,
            Size.WRAP,
            overLayTopPadding = spacing8
        ),
        onDismiss = onDismiss
    )
}

@Composable
private fun bodyContent(
    deleteReasons: List<DeleteReason>,
    onDeleteAccount: (reasonId: Int?, message: String) -> Unit,
    isLoading: Boolean,
    onDismiss: () -> Unit
) {
    // Can be null when no software keyboard controller is available, hence the safe call before
    // submitting.
    val keyboardController = LocalSoftwareKeyboardController.current
    // extraMsg and otherReasonSelect use rememberSaveable, so after activity recreation the typed
    // text and the other selection are restored while selectedReason returns to null.
    var otherReasonSelect by rememberSaveable { mutableStateOf(false) }
    var selectedReason by remember { mutableStateOf<DeleteReason?>(null) }
    val extraMsg = rememberSaveable { mutableStateOf("") }
    // imePadding shrinks the scaffold while the keyboard is open, which keeps the bottom-bar
    // button visible while the user types in the other-reason field.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            TopBar(
                leftIcon = null,
                rightIcon = painterResource(R.drawable.components_close),
                onRightIconClick = { onDismiss() }
            )
        },
        bottomBar = {
            OnePassButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing16, vertical = spacing24)
                    .height(sizing048),
                onClick = {
                    keyboardController?.hide()
                    onDeleteAccount(selectedReason?.id, extraMsg.value)
                },
                content = { Text(text = stringResource(R.string.delete_account_button)) },
                isLoading = isLoading,
                enabled = selectedReason != null || extraMsg.value.isNotEmpty()
            )
        },
        containerColor = MaterialTheme.onePassColorsPalette.shade0
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(paddingValues)
                .padding(horizontal = spacing16)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = spacing8, bottom = spacing4),
                text = stringResource(
                    id = R.string.we_re_sorry_to_see_you_go
                ),
                style = MaterialTheme.onePassTypography.h4,
                color = MaterialTheme.onePassColorsPalette.neutral900,
            )
            Text(
                modifier = Modifier.padding(bottom = spacing16),
                text = stringResource(
                    id = R.string.delete_account_feedback_msg
                )
            )
            // A row counts as selected when its DeleteReason equals selectedReason, so selection
            // follows equals() and not list position.
            deleteReasons.forEach { reason ->
                SelectableItem(
                    reason = reason,
                    isSelected = selectedReason == reason
                ) {
                    // Clearing the text here means a listed reason is always submitted with an
                    // empty message, and switching back to other later opens an empty field.
                    otherReasonSelect = false
                    selectedReason = it
                    extraMsg.value = ""
                }
            }
            // The MutableState itself is passed down, so typing in the child's field updates
            // extraMsg directly and recomposes the button's enabled check.
            OtherReasonItem(
                isSelected = otherReasonSelect,
                message = extraMsg
            ) {
                // The message is not cleared here; it is already empty unless text was typed
                // during the current other selection.
                otherReasonSelect = true
                selectedReason = null
            }
        }
    }
}

/**
 * Single radio-style row for one listed reason; the selected state lives in the caller, and this
 * row only reports taps.
 */
@Composable
private fun SelectableItem(
    reason: DeleteReason,
    isSelected: Boolean,
    onSelect: (DeleteReason) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Taps on an already selected row are ignored, so a choice can only be changed
                    // by picking a different option, never cleared.
                    if (!isSelected) onSelect(reason)
                }
                .padding(vertical = spacing12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = reason.title,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = if (isSelected) {
                    MaterialTheme.onePassColorsPalette.neutral700
                } else {
                    MaterialTheme.onePassColorsPalette.neutral500
                }
            )
            Image(
                painter = painterResource(
                    id = if (isSelected) R.drawable.circle_checked else R.drawable.circle_unchecked
                ),
                contentDescription = null
            )
        }
        // Every listed reason ends with a divider; the other item that follows has none.
        HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
    }
}

/**
 * Same row layout as SelectableItem for the free-text option, plus a text field that appears only
 * while this option is selected.
 */
@Composable
private fun OtherReasonItem(
    isSelected: Boolean,
    message: MutableState<String>,
    onSelect: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // As with listed reasons, tapping this row again while it is selected does
                    // nothing.
                    if (!isSelected) onSelect()
                }
                .padding(vertical = spacing12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.other_please_specify),
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = if (isSelected) {
                    MaterialTheme.onePassColorsPalette.neutral700
                } else {
                    MaterialTheme.onePassColorsPalette.neutral500
                }
            )
            Image(
                painter = painterResource(
                    id = if (isSelected) R.drawable.circle_checked else R.drawable.circle_unchecked
                ),
                contentDescription = null
            )
        }
        // The field leaves composition when another reason is picked; the text itself is cleared
        // by the caller's callback, not by hiding the field.
        if (isSelected) {
            // Both border colors are neutral100, so focus does not change the outline color.
            OutlinedTextField(
                modifier = Modifier.padding(vertical = spacing16),
                value = message.value,
                label = stringResource(R.string.other_reasons),
                onValueChange = { message.value = it },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                    unfocusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100
                )
            )
        }
    }
}
