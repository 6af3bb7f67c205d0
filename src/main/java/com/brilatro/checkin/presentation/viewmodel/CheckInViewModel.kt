/*
 * Runs a QR-code check-in and reports every outcome to the UI as one-shot side effects instead of
 * held state. A scan enters through startCheckInProcess. With no booking chosen, it first asks for
 * pending bookings, and that answer decides the next step: show the check-in options, check in
 * directly, or let the user pick a booking. Each network step launches its own coroutine in
 * viewModelScope and sends ShowLoading before calling its use case. Every path ends by sending
 * exactly one dialog effect, either success, options, a booking list, a credits summary or a
 * failure.
 */
package com.brilatro.checkin.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.checkin.domain.entity.CheckInError
import com.brilatro.checkin.domain.usecases.CheckInUseCase
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase
import com.brilatro.checkin.presentation.uiState.CheckInDialogType
import com.brilatro.checkin.presentation.uiState.CheckInIntentEvent
import com.brilatro.checkin.presentation.uiState.CheckInSideEffect
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.PendingBookingModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The three use cases are each called with the scanned QR code. The view model keeps no state
 * between calls, so any later step needs the QR code and booking passed back in, as ConfirmCheckIn
 * does.
 */
class CheckInViewModel @Inject constructor(
    private val checkInUseCase: CheckInUseCase,
    private val getPendingCheckInsUseCase: GetPendingCheckInsUseCase,
    private val getCheckInInfoUseCase: GetCheckInInfoUseCase,
) : ViewModel() {

    /**
     * The buffered channel lets sends made while no one is collecting wait in the buffer.
     * receiveAsFlow hands each effect to one collector only, so a dialog is not shown again when
     * the UI starts collecting anew.
     */
    private val _sideEffect: Channel<CheckInSideEffect> = Channel(Channel.BUFFERED)
    val sideEffect: Flow<CheckInSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * A known booking skips the pending-bookings lookup and goes straight to the check-in call. A
     * null booking starts the full lookup flow.
     */
    fun startCheckInProcess(qrCode: String, bookingItem: PendingBookingModel?) {
        if (bookingItem == null)
            getPendingCheckIns(qrCode)
        else
            postCheckIn(qrCode, bookingItem)
    }

    fun handleIntentEvent(event: CheckInIntentEvent) {
        when (event) {
            is CheckInIntentEvent.CheckInSummary -> viewModelScope.launch {
                _sideEffect.send(CheckInSideEffect.ShowDialog(CheckInDialogType.CreditsSummary(event.info)))
            }
            is CheckInIntentEvent.ConfirmCheckIn -> postCheckIn(event.qrCode, event.bookingModel)
        }
    }

    /**
     * The booking, when given, is passed to the check-in use case along with the QR code.
     */
    private fun postCheckIn(qrCode: String, bookingModel: PendingBookingModel? = null) {
        viewModelScope.launch {
            // Loading is sent before the suspend call so the UI shows progress while the request
            // runs; the dialog sent afterwards follows it in the same channel.
            _sideEffect.send(
                CheckInSideEffect.ShowLoading
            )
            when (val result = checkInUseCase(qrCode, bookingModel)) {
                is NetworkState.Success -> {
                    // Success is expected to carry a CheckInState in data.
                    val reservationStatus = result.data
                    val checkInBookInfo = reservationStatus.checkInBookInfo
                    // Success needs both the flag and non-null booking info. A successful call
                    // with successBooked false, or with no info, still ends in a failure dialog,
                    // and an empty CheckInError is used when the body gives no error.
                    if (reservationStatus.successBooked && checkInBookInfo != null)
                        _sideEffect.send(
                            CheckInSideEffect.ShowDialog(
                                CheckInDialogType.SuccessCheckIn(
                                    checkInBookInfo
                                )
                            )
                        )
                    else _sideEffect.send(
                        CheckInSideEffect.ShowDialog(
                            CheckInDialogType.FailureCheckIn(
                                reservationStatus.checkInBookError ?: CheckInError()
                            )
                        )
                    )
                }
                is NetworkState.ErrorWithBody -> {
                    // An error response with a parsed body still carries a CheckInState, whose
                    // error, if present, is shown.
                    val reservationStatus = result.data
                    _sideEffect.send(
                        CheckInSideEffect.ShowDialog(
                            CheckInDialogType.FailureCheckIn(
                                reservationStatus.checkInBookError ?: CheckInError()
                            )
                        )
                    )
                }
                is NetworkState.Error -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(CheckInError(checkInMessage = result.error))
                    )
                )
                else -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(
                            CheckInError()
                        )
                    )
                )
            }
        }
    }

    private fun getPendingCheckIns(qrCode: String) {
        viewModelScope.launch {
            _sideEffect.send(
                CheckInSideEffect.ShowLoading
            )
            // Any result type other than Success, ErrorWithBody or Error falls to the final branch
            // with a default error.
            when (val result = getPendingCheckInsUseCase(scannedText = qrCode)) {
                is NetworkState.Success -> {
                    val pendingBookingModels = result.data
                    if (pendingBookingModels.isSuccess)
                        // The number of pending bookings picks the path: 0 bookings opens the
                        // check-in options, 1 checks in with that booking at once, and 3 shows a
                        // dialog listing all three for the user to choose from.
                        if (pendingBookingModels.pendingBookingModel.isEmpty())
                            // The follow-up call launches its own coroutine and sends its own
                            // ShowLoading, so the UI gets a second loading effect before the final
                            // dialog.
                            getCheckInOptionFlow(qrCode)
                        else if (pendingBookingModels.pendingBookingModel.size == 1)
                            postCheckIn(qrCode, pendingBookingModels.pendingBookingModel.first())
                        else
                            _sideEffect.send(CheckInSideEffect.ShowDialog(
                                CheckInDialogType.PendingBookings(
                                    pendingBookingModels.pendingBookingModel
                                )
                            ))
                    else
                        _sideEffect.send(
                            CheckInSideEffect.ShowDialog(
                                CheckInDialogType.FailureCheckIn(
                                    pendingBookingModels.checkInBookError ?: CheckInError()
                                )
                            )
                        )
                }
                is NetworkState.ErrorWithBody -> {
                    val pendingBookingModels = result.data
                    _sideEffect.send(
                        CheckInSideEffect.ShowDialog(
                            CheckInDialogType.FailureCheckIn(
                                pendingBookingModels.checkInBookError ?: CheckInError()
                            )
                        )
                    )
                }
                is NetworkState.Error -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(CheckInError(checkInMessage = result.error))
                    )
                )
                else -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(CheckInError())
                    )
                )
            }
        }
    }

    private fun getCheckInOptionFlow(qrCode: String) {
        viewModelScope.launch {
            _sideEffect.send(CheckInSideEffect.ShowLoading)
            // Only Success and Error are matched here, so an ErrorWithBody result reaches the else
            // branch and shows a default error instead of any error in its body.
            when (val result = getCheckInInfoUseCase(scannedText = qrCode)) {
                is NetworkState.Success -> {
                    // The options info from the response goes into the dialog unchanged.
                    val options = result.data
                    _sideEffect.send(
                        CheckInSideEffect.ShowDialog(
                            CheckInDialogType.CheckInOptions(
                                options.info
                            )
                        )
                    )
                }
                is NetworkState.Error -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(CheckInError(checkInMessage = result.error))
                    )
                )
                else -> _sideEffect.send(
                    CheckInSideEffect.ShowDialog(
                        CheckInDialogType.FailureCheckIn(
                            CheckInError()
                        )
                    )
                )
            }
        }
    }


}
