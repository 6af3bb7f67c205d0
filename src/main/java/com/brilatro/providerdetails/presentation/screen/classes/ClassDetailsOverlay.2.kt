/*
 * Shows a class's details in a bottom sheet and runs booking and cancelling of that class through
 * ClassViewModel. Tapping book asks the view model to calculate credits. That result opens either
 * a booking confirmation sheet or a validation sheet. Confirming calls bookClass, whose result
 * either reports success to the caller or reopens the validation sheet. Cancelling opens a
 * confirmation overlay whose button calls cancelClass, and the cancel state stream updates the
 * local class state, shows a snack bar and triggers a refresh. Every sheet is driven by the single
 * sheetType value, so opening one sheet replaces any other and setting it to null closes them all.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import android.widget.Toast
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingConfirmSummary
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.providerdetails.presentation.screen.bookingconfirm.BookingConfirmationOverlay
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.snackbar.SnackBar
import kotlin.Pair
import kotlinx.coroutines.launch

// Main body of the class details overlay: it collects the class view model state, keeps the
// sheet and snack bar state, reacts to credit, booking and cancel results, and shows the content.
@Composable
fun ClassDetailsOverlay(
    classViewModel: ClassViewModel = hiltViewModel(),
    classDetailsUiState: DataRetrieveUiState<BookedClassDetails>,
    showCredits: Boolean,
    classState: ClassState? = null,
    arrivalCheckInInstructions: String?,
    isBookedClass: Boolean? = false,
    refresh: () -> Unit = {},
    onCheckInClicked: (BookClassCheckInInfo) -> Unit = {},
    onLogInRegisterClicked: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onSuccessBooking: () -> Unit = {},
    onProviderCardClicked: ((Int) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // The snack bar is visible while openMySnackBar is true; a null snackBarMessage makes it show
    // the cancel-success text, and a non-null one is shown as an error message.
    var openMySnackBar by remember { mutableStateOf(false) }
    var snackBarMessage by remember { mutableStateOf<String?>(null) }
    // Seeded from classState only on first composition, so a later change to the classState
    // parameter does not reset it; only a successful cancel writes a new value.
    var branchClassState by remember { mutableStateOf(classState) }
    val localCoroutineScope = rememberCoroutineScope()
    // Each new value of these two flows restarts the matching LaunchedEffect below, because the
    // collected state is used as the effect key.
    val classCreditsSummary by classViewModel.classCreditsSummary.collectAsStateWithLifecycle()
    val classBookingUiState by classViewModel.classBookingUiState.collectAsStateWithLifecycle()
    var cancelClassLoading by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(false) }
    // At most one sheet can be open; null means no sheet is shown.
    var sheetType by remember { mutableStateOf<ClassDetailsBottomSheet?>(null) }

    // Opens the booking confirmation or validation sheet once the credits are calculated.
    LaunchedEffect(classCreditsSummary) {
        // The cast expects the success payload to be a pair whose second element is the booking
        // info. canBook with a summary is checked first, so canBook true plus a creditsSummary
        // opens the confirmation even if bookingError is also set.
        if (classCreditsSummary is DataRetrieveUiState.SuccessUiState) {
            (classCreditsSummary as DataRetrieveUiState.SuccessUiState<Pair<BranchClass, BranchClassBookInfo>>).data.second.let { info ->
                if (info.canBook && info.creditsSummary != null) {
                    sheetType = ClassDetailsBottomSheet.BookingConfirmation(info.creditsSummary)
                } else if (info.bookingError != null) {
                    sheetType = ClassDetailsBottomSheet.ValidationSheet(info.bookingError)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            // Clearing the state after handling it means that an identical later result counts as
            // a new value and restarts this effect.
            classViewModel.clearCreditSummaryUiState()
        } else if (classCreditsSummary is DataRetrieveUiState.ErrorUiState) {
            // Uses the error message from the state, or the generic retry text when that message
            // is null.
            Toast.makeText(
                context,
                (classCreditsSummary as DataRetrieveUiState.ErrorUiState).errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again),
                Toast.LENGTH_LONG,
            ).show()
            classViewModel.clearCreditSummaryUiState()
        }
    }

    // Handles the result of bookClass. Success needs both canBook and a credits summary, and then
    // only onSuccessBooking is called, because the confirm action already cleared sheetType.
    LaunchedEffect(classBookingUiState) {
        if (classBookingUiState is DataRetrieveUiState.SuccessUiState) {
            (classBookingUiState as DataRetrieveUiState.SuccessUiState<BranchClassBookInfo>).data.let { info ->
                if (info.canBook && info.creditsSummary != null) {
                    onSuccessBooking()
                } else if (info.bookingError != null) {
                    sheetType = ClassDetailsBottomSheet.ValidationSheet(info.bookingError)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            classViewModel.clearCreditSummaryUiState()
        } else if (classBookingUiState is DataRetrieveUiState.ErrorUiState) {
            Toast.makeText(
                context,
                (classBookingUiState as DataRetrieveUiState.ErrorUiState).errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again),
                Toast.LENGTH_LONG,
            ).show()
            classViewModel.clearCreditSummaryUiState()
        }
    }

    // Keyed on Unit, so the cancel stream is collected once while this composable stays in
    // composition, and each emitted state is handled as it arrives.
    LaunchedEffect(Unit) {
        classViewModel.classCancelUiState.collect { cancelUiState ->
            when (cancelUiState) {
                is ClassCancelUiState.Loading -> cancelClassLoading = true
                is ClassCancelUiState.Success -> {
                    cancelClassLoading = false
                    sheetType = null
                    // The class state returned by the cancel replaces the locally held one.
                    branchClassState = cancelUiState.classState
                    // A null message selects the cancel-success text in the snack bar below.
                    snackBarMessage = null
                    openMySnackBar = true
                    // refresh runs in the composition's coroutine scope, after the sheet is closed
                    // and the snack bar is opened.
                    localCoroutineScope.launch { refresh() }
                }
                is ClassCancelUiState.Error -> {
                    cancelClassLoading = false
                    sheetType = null
                    // A null error message becomes the literal "error". Because that is non-empty,
                    // the snack bar shows it as given rather than the success text.
                    snackBarMessage = cancelUiState.errorMsg ?: "error"
                    openMySnackBar = true
                }
            }
        }
    }

    // The sheet and the snack bar are passed as a composable slot that receives the class, its
    // index and the branch name. The loading lambda reports true while either the credit
    // calculation or the booking is loading.
    ClassDetailsOverlyContent(
        classDetailsUiState,
        arrivalCheckInInstructions,
        showCredits,
        isBookedClass,
        onCheckInClicked,
        {
            classCreditsSummary is DataRetrieveUiState.LoadingUiState ||
                classBookingUiState is DataRetrieveUiState.LoadingUiState
        },
        { branchClass: BranchClass, index: Int, branchName: String ->
            sheetType?.let { sheet ->
                when (sheet) {
                    ClassDetailsBottomSheet.CancelConfirmation -> {
                        // The cancel button is disabled while the cancel request is loading, which
                        // keeps repeated taps from sending another cancel. Dismissing the overlay
                        // clears sheetType.
                        Overlay(
                            OverlayContentModel(
                                showCloseIcon = false,
                                title = OverlayText(stringResource(R.string.cancel_this_booking)),
                                description = OverlayText(stringResource(R.string.class_cancel_desc)),
                                bottomContent = {
                                    Button(
                                        onClick = { classViewModel.cancelClass(branchClass) },
                                        enabled = !cancelClassLoading,
                                    ) {
                                        Text(stringResource(R.string.cancel_this_booking))
                                    }
                                },
                            ),
                            OverlayConfiguration(bottomPadding = spacing32, isFullScreen = false),
                            { sheetType = null },
                        )
                    }
                    is ClassDetailsBottomSheet.BookingConfirmation -> {
                        // Confirming clears sheetType before calling bookClass, so this sheet
                        // closes and the booking result arrives through classBookingUiState.
                        BookingConfirmationOverlay(
                            summary = BookingConfirmSummary.fromBranchClass(
                                index,
                                branchName,
                                showCredits = showCredits,
                                branchClass = branchClass,
                                creditsSummary = sheet.creditsSummary,
                            ),
                            onConfirm = {
                                loading = true
                                sheetType = null
                                classViewModel.bookClass(branchClass, index)
                            },
                            isLoading = false,
                            onDismiss = { sheetType = null },
                        )
                    }
                    is ClassDetailsBottomSheet.ValidationSheet -> {
                        ValidationOverlay(
                            sheet.validationError.errorType,
                            sheet.validationError.title,
                            sheet.validationError.message,
                            {
                                // The primary action sends LOGIN_REQUIRED to the login or register
                                // callback and INSUFFICIENT_CREDITS to the top-up callback. Any
                                // other validation type does nothing here; only the dismiss action
                                // closes the sheet.
                                when (sheet.validationError.errorType) {
                                    BookClassValidationType.LOGIN_REQUIRED -> onLogInRegisterClicked()
                                    BookClassValidationType.INSUFFICIENT_CREDITS -> onTopUpNowClicked()
                                    else -> {}
                                }
                            },
                            { sheetType = null },
                        )
                    }
                    else -> {}
                }
            }
            // If the message is null or empty, the snack bar shows the cancel-success string, and
            // otherwise the message itself. The third argument is true only in that success case.
            SnackBar(
                if (snackBarMessage.isNullOrEmpty() && snackBarMessage != "error") {
                    stringResource(R.string.your_booking_has_been_successfully_canceled)
                } else {
                    snackBarMessage ?: ""
                },
                openMySnackBar,
                snackBarMessage.isNullOrEmpty(),
                { openMySnackBar = it },
            )
        },
        { branchClass: BranchClass, index: Int ->
            classViewModel.calculateClassCredits(branchClass, index)
        },
        { sheetType = ClassDetailsBottomSheet.CancelConfirmation },
        onProviderCardClicked,
        onDismiss,
    )
}
