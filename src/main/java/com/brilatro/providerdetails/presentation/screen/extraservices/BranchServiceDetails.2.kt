/*
 * Renders a booked service's details sheet and layers on top of it either a cancel-confirmation
 * overlay or a booking-validation overlay, picked by the remembered sheet type. A collector
 * started once on composition listens to the view model's cancel state and turns it into UI state:
 * a refresh plus closing the overlay on success, a loading flag while it works, and a snack-bar
 * message on error. The details content owns the cancel button and the duration id, so overlays
 * and the snack bar are passed to it as inner content and receive that id back.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.snackbar.SnackBar
import kotlinx.coroutines.launch

// Shows the details of a branch service together with the cancel-confirmation and
// validation overlays and the snack bar reporting the result of a cancellation.
@Composable
fun BranchServiceDetails(
    classViewModel: ClassViewModel = hiltViewModel(),
    detailsUiState: DataRetrieveUiState<BookedClassDetails>,
    arrivalCheckInInstructions: String?,
    bookedDurationId: Int? = null,
    isBookedClass: Boolean,
    refresh: (() -> Unit)? = null,
    onBookClicked: (Int?) -> Unit,
    onCheckInClicked: ((bookClassCheckInInfo: BookClassCheckInInfo?) -> Unit)? = null,
    onProviderCardClicked: ((providerId: Int?) -> Unit)? = null,
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Set to true once a cancel starts and passed to the confirm buttons as their spinner flag;
    // nothing in this function sets it back to false.
    val cancelClassLoading = remember { mutableStateOf(false) }
    // A null or empty value makes the snack bar show the success string with isSuccess true; any
    // other value is shown as is with isSuccess false. For example, an Error carrying "Too late"
    // shows "Too late" as a failure.
    val snackBarMessage = remember { mutableStateOf<String?>(null) }
    // Only the Error branch sets this to true; the snack bar's dismiss callback resets it to
    // false.
    val openMySnackBar = remember { mutableStateOf(false) }
    val localCoroutineScope = rememberCoroutineScope()
    // Null means no overlay. CancelConfirmation shows the cancel dialog, and a ValidationSheetType
    // shows its validation error. Both overlays set this back to null when closed.
    val sheetType = remember { mutableStateOf<ServiceDetailsSheetType?>(null) }
    // Keyed on Unit, so the collector starts once for the life of this composable and is not
    // restarted when parameters change.
    LaunchedEffect(Unit) {
        classViewModel.classCancelUiState.collect { state ->
            when(state){
                is ClassCancelUiState.Success -> {
                    // Lets the caller reload the details so the cancelled booking is reflected; a
                    // null callback skips this.
                    refresh?.invoke()
                    // Closing the overlay here hides the confirmation dialog once the cancel has
                    // gone through.
                    sheetType.value = null
                }
                is ClassCancelUiState.Loading -> {
                    cancelClassLoading.value = true
                }
                is ClassCancelUiState.Error -> {
                    // If the error has no message, the previous snack-bar text is kept. When that
                    // text is still null, the snack bar falls back to the success string.
                    localCoroutineScope.launch {
                        state.message?.let{ safeMessage ->
                            snackBarMessage.value = safeMessage
                        }
                        openMySnackBar.value = true
                    }
                }
                else -> Unit
            }
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter
    ) {

        // The inner content receives the duration id chosen by the details sheet, which is the id
        // that cancelClass gets. It also hosts the snack bar, so the snack bar is drawn inside the
        // details overlay.
        DetailsOverlyContent(
            onCancelClicked = {
                sheetType.value = ServiceDetailsSheetType.CancelConfirmation
            },
            onBookButtonClicked = onBookClicked,
            state = detailsUiState,
            bookedDurationId = bookedDurationId,
            isBookedClass = isBookedClass,
            onCheckInClicked = onCheckInClicked,
            arrivalCheckInInstructions = arrivalCheckInInstructions,
            onProviderCardClicked =  onProviderCardClicked,
            validationInnerContent = { durationId ->
                when (val type = sheetType.value) {
                    // The confirm button ignores the sheet type it is handed and cancels the
                    // durationId passed in by the details content. Return and dismiss only clear
                    // sheetType.
                    ServiceDetailsSheetType.CancelConfirmation -> {
                        Overlay(
                            data = OverlayContentModel(
                                hasClose = false,
                                mainTitle = OverlayText(text = stringResource(R.string.cancel_this_booking)),
                                description = OverlayText(text = stringResource(R.string.class_cancel_desc)),
                                content = {
                                    ConfirmCancelContent(
                                        showLoading = cancelClassLoading.value,
                                        onCancelClicked = { serviceDetailsSheetType ->
                                            classViewModel.cancelClass(durationId)
                                        } ,
                                        onReturnClicked = { sheetType.value = null }
                                    )
                                }

                            ),
                            configuration = OverlayConfiguration(
                                laySideMargin = spacing32
                            ),
                            onDismiss = {
                                sheetType.value = null
                            }
                        )
                    }
                    is ServiceDetailsSheetType.ValidationSheetType -> {
                        // The validation error's own type decides what the retry action does.
                        // Closing the overlay clears sheetType whatever that type is.
                        ValidationOverlay(
                            errorType = type.validationError.errorType,
                            title = type.validationError.title,
                            message = type.validationError.message,
                            onRetry = {
                                when (type.validationError.errorType) {
                                    // Sends the user to top up their balance when the booking
                                    // failed for lack of credit.
                                    BookClassValidationType.NoMuvCredit -> {
                                        onTopUpNowClicked()
                                    }

                                    // Sends a user who is not signed in to log in or register.
                                    BookClassValidationType.Unauthorized -> {
                                        onLogInRegisterClicked()
                                    }

                                    // A standard error has no follow-up action, so retry does
                                    // nothing and only closing the overlay dismisses it.
                                    BookClassValidationType.Standard -> Unit
                                }

                            },
                            onClose = {
                                sheetType.value = null
                            }
                        )
                    }
                    else -> Unit
                }
                val notification =
                    if (snackBarMessage.value.isNullOrEmpty() && snackBarMessage.value.equals("error").not())
                        stringResource(R.string.your_booking_has_been_successfully_canceled)
                    else
                        snackBarMessage.value ?: ""
                SnackBar(
                    message = notification,
                    show = openMySnackBar.value,
                    isSuccess =  snackBarMessage.value.isNullOrEmpty(),
                    onDimissed = {
                        openMySnackBar.value = false
                    }
                )
            }, onDismiss = {
                onDismiss()
            }
        )
    }
}
