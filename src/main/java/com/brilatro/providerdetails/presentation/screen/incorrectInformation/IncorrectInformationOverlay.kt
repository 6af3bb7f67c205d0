/*
 * Shows a full-screen form for reporting wrong provider details, in which the user ticks the
 * affected sections, adds a message and submits. IncorrectInformationOverlay holds the loading and
 * success-sheet flags and reacts to a side-effect flow. IncorrectInformationList builds the form.
 * When the device is online it passes a ReportIssuesBody to the caller's reportIssues; otherwise
 * it posts a network-state event. CheckboxList draws the options from a selection state it only
 * reads. The submit button sets the loading flag to true, and an emission on the side-effect flow,
 * or the offline path, sets it back to false.
 */
package com.brilatro.providerdetails.presentation.screen.incorrectInformation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.authentication.presentation.components.letters
import com.brilatro.core.presentation.utils.UiHelper
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.presentation.uistate.ReportIssuesSideEffect
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.Util
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus

/**
 * Entry point that wires the caller's flow and callbacks into the overlay and the optional success
 * sheet.
 */
@Composable
fun IncorrectInformationOverlay(
    branchId: Int,
    reportIssuesSideEffect: Flow<ReportIssuesSideEffect?>,
    reportIssues: (ReportIssuesBody) -> Unit,
    onDismiss: () -> Unit,
) {

    val context = LocalContext.current

    // Saveable, so it survives recreation. The same MutableState is handed to the list, whose
    // submit button sets it to true.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    // Becomes true only on a ShowSuccessSheet emission, and the success sheet's close action sets
    // it back to false.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }

    // A Unit key starts the collection once, when the composable enters composition, and keeps it
    // running until it leaves, so recompositions do not restart it.
    LaunchedEffect(key1 = Unit) {
        reportIssuesSideEffect.collectLatest {
            // Clears loading for every emission, including null, before the value is examined.
            isLoading.value = false

            when (it) {
                is ReportIssuesSideEffect.ShowErrorMessage -> {
                    // A null errorMsg falls back to the generic "try again" resource string.
                    val message =
                        it.errorMsg ?: context.getString(R.string.something_went_wrong_try_again)
                    UiHelper.showToastMessage(context, message)
                }

                // Matched without `is`, so ShowSuccessSheet is compared as a single value rather
                // than a type.
                ReportIssuesSideEffect.ShowSuccessSheet -> {
                    showBottomSheet.value = true
                }

                // A null emission changes nothing beyond the loading reset above.
                null -> {}
            }
        }
    }

    // Rebuilt on every recomposition, and the lambda captures the current branchId and callbacks.
    val overlayModel = OverlayContentModel(
        extraElements = {
            IncorrectInformationList(
                branchId = branchId,
                isLoading = isLoading,
                reportIssues = reportIssues,
                onDismiss = onDismiss,
            )
        },
    )

    // The custom height is the current screen height in dp, so the overlay spans the whole screen.
    val configuration = OverlayConfiguration(
        false,
        true,
        false,
        size = Size.CUSTOM,
        overLayHeight = LocalConfiguration.current.screenHeightDp.dp,
    )
    // Dismissing the overlay goes straight to the caller's onDismiss, with no local state change.
    Overlay(
        overlayContentModel = overlayModel,
        overlayConfiguration = configuration,
        onDismiss = {
            onDismiss()
        },
    )

    // The success sheet is composed after the main overlay. Closing it calls onDismiss first and
    // then hides the sheet.
    if (showBottomSheet.value) {
        ReportSentOverlay {
            onDismiss()
            showBottomSheet.value = false
        }
    }

}

/**
 * The form body. It owns the message and the selected sections, and it shares isLoading with its
 * parent.
 */
@Composable
@Suppress("MagicNumber")
fun IncorrectInformationList(
    branchId: Int,
    isLoading: MutableState<Boolean>,
    reportIssues: (ReportIssuesBody) -> Unit,
    onDismiss: () -> Unit,
) {

    // Saved with rememberSaveable, so the typed message outlives recreation. The selections below
    // use plain remember and do not.
    val moreInfo = rememberSaveable {
        mutableStateOf("")
    }

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // May be null, which is why the submit button calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            TopBar(
                leftIcon = painterResource(id = R.drawable.components_close),
                onLeftIconClick = { onDismiss() },
                centerTitle = stringResource(R.string.provider_incorrect_information),
            )
        },
    ) {
        Column(
            modifier = Modifier.padding(it),
        ) {
            Box(
                modifier = Modifier
                    .padding(spacing16)
                    .fillMaxHeight(),
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                ) {
                    Text(
                        modifier = Modifier.padding(bottom = spacing2),
                        text = stringResource(id = R.string.provider_incorrect_information_des),
                        style = onePassTypography.bodyDefaultRegular,
                        color = onePassColorsPalette.neutral700,
                    )
                    Text(
                        modifier = Modifier.padding(top = spacing8, bottom = spacing2),
                        text = stringResource(id = R.string.section),
                        style = onePassTypography.h6,
                        color = onePassColorsPalette.neutral900,
                    )
                    // The options are localized label strings, and the selections store these same
                    // strings. The sections sent are therefore the displayed texts in the current
                    // language.
                    val optionsList = listOf(
                        stringResource(R.string.photos_and3Dview),
                        stringResource(R.string.about),
                        stringResource(R.string.booking_options),
                        stringResource(R.string.how_to_check_in),
                        stringResource(R.string.provider_section_working_hours),
                        stringResource(R.string.provider_section_location),
                        stringResource(R.string.others),
                    )

                    // Selection order follows click order, not the order of optionsList.
                    val selectedOptions = remember {
                        mutableStateOf(emptyList<String>())
                    }

                    // List plus appends and list minus removes the first matching element. For
                    // example, ["About"] after ticking Others becomes ["About", "Others"], and
                    // unticking About leaves ["Others"].
                    CheckboxList(options = optionsList, selectedOptions = selectedOptions) { option, isChecked ->
                        if (isChecked) {
                            selectedOptions.value = selectedOptions.value + option
                        } else {
                            selectedOptions.value = selectedOptions.value - option
                        }
                    }

                    Text(
                        modifier = Modifier.padding(bottom = spacing2),
                        text = stringResource(id = R.string.more_info),
                        style = onePassTypography.h6,
                        color = onePassColorsPalette.neutral900,
                    )

                    OutlinedTextField(
                        modifier = Modifier.padding(vertical = spacing16),
                        value = moreInfo.value,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = onePassColorsPalette.neutral100,
                            unfocusedBorderColor = onePassColorsPalette.neutral100,
                        ),
                        label = stringResource(R.string.your_Message),
                        onValueChange = { value -> moreInfo.value = value.letters() },
                    )

                    // The request body is built from whatever is selected at the moment of the
                    // click. Nothing blocks a submission with no sections or an empty message.
                    OnePassButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sizing048),
                        isLoading = isLoading.value,
                        onClick = {
                            keyboardController?.hide()
                            isLoading.value = true
                            coroutineScope.launch {
                                // Only this check decides whether the request is sent or the
                                // offline event is posted.
                                if (Util.isOnline(context)) {
                                    // In the online case, the loading flag set before launch is
                                    // cleared only when the parent's side-effect flow emits.
                                    reportIssues(
                                        ReportIssuesBody(
                                            branchId = branchId.toString(),
                                            sections = selectedOptions.value,
                                            description = moreInfo.value,
                                        ),

                                        )
                                } else {
                                    // Posts an offline NetworkStateEvent on the default EventBus
                                    // for any registered subscriber to handle.
                                    EventBus.getDefault()
                                        .post(NetworkStateEvent.instance(false))
                                    isLoading.value = false
                                }
                            }
                        },
                        content = {
                            Text(text = stringResource(id = R.string.submit))
                        },
                    )
                }
            }
        }
    }
}

/**
 * Stateless with respect to selection. It reads selectedOptions and reports each toggle through
 * onOptionChanged, leaving the caller to update the list.
 */
@Composable
fun CheckboxList(
    options: List<String>,
    selectedOptions: MutableState<List<String>>,
    onOptionChanged: (String, Boolean) -> Unit,
) {
    Column {
        options.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = option,
                    style = onePassTypography.bodyDefaultRegular,
                    color = onePassColorsPalette.neutral500,
                )
                // A row is checked only if its exact label string is in the selection.
                val isChecked = selectedOptions.value.contains(option)

                // The callback passes the new checked value with the row's label, and the state
                // does not change until the caller updates selectedOptions.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { checked ->
                        onOptionChanged(option, checked)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = onePassColorsPalette.primary500,
                        uncheckedColor = onePassColorsPalette.neutral200,

                    ),
                )
            }
            // Adds dividers only between rows, so seven options give six dividers. Because the
            // check compares label text, any row whose label equals the last label also gets no
            // divider.
            if (option != options.last()) {
                HorizontalDivider()
            }
        }
    }
}
