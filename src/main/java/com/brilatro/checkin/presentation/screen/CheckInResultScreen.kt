/*
 * Shows the result of a check-in QR scan as one white card that switches between a loading spinner
 * and one of several dialogs. The screen keeps its own dialog and loading state. Only side effects
 * collected from the passed flow change that state. User actions go back out as intent events, and
 * the caller decides which dialog comes next. System back and the top icon share one action: from
 * the credits summary it returns to the options dialog, and from anywhere else it leaves the
 * screen.
 */
package com.brilatro.checkin.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.checkin.presentation.components.CheckInCreditsSummaryDialog
import com.brilatro.checkin.presentation.components.CheckInFailureDialog
import com.brilatro.checkin.presentation.components.CheckInOptionsDialog
import com.brilatro.checkin.presentation.components.CheckInPendingBookingDialog
import com.brilatro.checkin.presentation.components.SuccessCheckInDialog
import com.brilatro.checkin.presentation.uiState.CheckInDialogType
import com.brilatro.checkin.presentation.uiState.CheckInIntentEvent
import com.brilatro.checkin.presentation.uiState.CheckInSideEffect
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * qrCode is sent inside every ConfirmCheckIn event. onViewAllSchedules receives the branch id
 * taken from the options dialog's check-in info.
 */
@Composable
fun CheckInResultScreen(
    qrCode: String,
    sideEffect: Flow<CheckInSideEffect>,
    onIntentEvent: (CheckInIntentEvent) -> Unit,
    onViewAllSchedules: (branchId: Int) -> Unit,
    onChatClick: () -> Unit,
    onBackPress: () -> Unit,
) {


    // Null means no result has arrived yet, which shows the spinner. It stays null until the first
    // ShowDialog side effect.
    val dialogType: MutableState<CheckInDialogType?> = remember { mutableStateOf(null) }
    // Set by ShowLoading and cleared by any ShowDialog. It is only passed on to the
    // pending-booking and credits-summary dialogs, so the card itself stays visible while loading.
    val isLoading = remember { mutableStateOf(false) }

    // From the credits summary, back returns to the check-in options instead of leaving the screen
    val backPressedAction = remember(dialogType, onBackPress) {
        {
            // The MutableState object is the remember key, not its value. The lambda is therefore
            // rebuilt only when onBackPress changes, yet it reads the current dialog at each
            // press.
            dialogType.value.let {
                if (it is CheckInDialogType.CreditsSummary) {
                    // Reuses the info held by the summary, so the options dialog shows the same
                    // check-in data without a new request.
                    dialogType.value = CheckInDialogType.CheckInOptions(it.info)
                } else {
                    onBackPress()
                }
            }
        }
    }
    // This handler is always enabled, so every system back press takes the same path as the top
    // icon.
    BackHandler {
        backPressedAction()
    }

    // Keyed on Unit, collection starts once and is not restarted for a new sideEffect argument.
    // collectLatest cancels handling of an older event when a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        sideEffect.collectLatest {
            when (it) {
                is CheckInSideEffect.ShowDialog -> {
                    // A new dialog ends loading, so the dialog that follows a confirmation never
                    // starts with a busy button.
                    isLoading.value = false
                    dialogType.value = it.dialogType
                }

                // Only the flag changes and the current dialog stays, so that dialog can show its
                // own progress state.
                CheckInSideEffect.ShowLoading -> isLoading.value = true

                // Navigation is not handled on this screen
                is CheckInSideEffect.NavigateTo -> {
                }

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing16, vertical = spacing16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon becomes a back arrow only in the credits summary, matching what
        // backPressedAction does there.
        Image(
            painter = painterResource(id = if (dialogType.value is CheckInDialogType.CreditsSummary) R.drawable.back_circle_icon else R.drawable.close_circle_icon),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = backPressedAction)
        )
        // With weights 1 and 1.5, free space splits 40/60 above and below the card, which places
        // the card slightly above centre.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(sizing16))
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {

            // The when covers null and every dialog type the screen handles, so the card always
            // has content.
            when (val type = dialogType.value) {
                null -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(vertical = spacing24)
                )

                is CheckInDialogType.PendingBookings -> {
                    val pendingBookingModel = type.pendingBookingModel
                    // The trailing lambda receives the chosen booking, and it is sent together
                    // with the QR code.
                    CheckInPendingBookingDialog(pendingBookingModel, isLoading.value) {
                        onIntentEvent(
                            CheckInIntentEvent.ConfirmCheckIn(
                                qrCode = qrCode,
                                bookingModel = it
                            )
                        )
                    }
                }

                is CheckInDialogType.CheckInOptions ->
                    CheckInOptionsDialog(
                        info = type.info,
                        onConfirmSoftCheckIn = {
                            onIntentEvent(
                                CheckInIntentEvent.CheckInSummary(
                                    type.info
                                )
                            )
                        },
                        onShowAllSchedules = {
                            onViewAllSchedules.invoke(type.info.branchInfo.id)
                        },
                        onContactSupportClick = onChatClick
                    )

                is CheckInDialogType.CreditsSummary -> {
                    with(type) {
                        CheckInCreditsSummaryDialog(
                            branchInfo = this.info.branchInfo,
                            creditsSummary = this.info.creditsSummary,
                            isLoading = isLoading.value,
                            {
                                // Confirming from the summary sends only the QR code, with no
                                // class name.
                                onIntentEvent(CheckInIntentEvent.ConfirmCheckIn(qrCode = qrCode))
                            }
                        )
                    }
                }

                is CheckInDialogType.FailureCheckIn -> {
                    with(type.info) {
                        CheckInFailureDialog(
                            title = this.checkInTitle,
                            message = this.checkInMessage
                                ?: stringResource(id = R.string.something_went_wrong_try_again),
                            onSendMessageClick = onChatClick,
                        )
                    }
                }

                is CheckInDialogType.SuccessCheckIn -> {
                    // This dialog has no action callbacks here, so the user leaves through back or
                    // the close icon.
                    SuccessCheckInDialog(type.info)
                }
            }


        }
        Spacer(modifier = Modifier.weight(1.5f))

    }
}
