/*
 * Shows class details in an overlay through two entry points that both hand off to a shared
 * ClassDetailsOverlay overload. The first wraps a BranchClass the caller already holds into a
 * ready success state and marks it as not booked, so nothing is loaded. The second fetches a
 * booked class through ClassViewModel by booking id, observes its state and marks it as booked.
 * Callbacks pass through unchanged, except that the booked variant's refresh also reloads the
 * details.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import android.widget.Toast
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.utils.TimeOfDay
import com.brilatro.core.presentation.component.DevicePreviews
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.ui.Overlay
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingConfirmSummary
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.providerdetails.presentation.screen.bookingconfirm.BookingConfirmationOverlay
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.uicomponent.foundation.border.BorderRadiusNone
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.snackbar.SnackBar
import kotlin.Pair
import kotlinx.coroutines.launch
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.Size
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilatro.core.presentation.screen.ErrorScreen
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing122
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.shimmer.ShimmerBox
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.ui.text.style.TextAlign
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.screen.extraservices.StatusFooter
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.HtmlText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.TextWithWhiteBg
import com.brilatro.providerdetails.presentation.screen.extraservices.components.ProviderCard
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing22
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.utils.Util
import com.brilatro.utils.addClassToCalender
import com.brilatro.utils.durationFormatting
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

/**
 * Builds the overlay for an unbooked class straight from caller-supplied provider and branch data,
 * with no view model and no check-in callback.
 */
@Composable
fun ClassDetailsOverlay(
        providerBranchId: Int,
        providerBranchName: String,
        providerName: String,
        providerLogo: String,
        cancellationPolicy: String?,
        arrivalCheckInInstructions: String?,
        branchClass: BranchClass,
        showCredits: Boolean = true,
        refresh: () -> Unit = {},
        onLogInRegisterClicked: () -> Unit,
        onTopUpNowClicked: () -> Unit,
        onSuccessBooking: () -> Unit = {},
        onProviderCardClicked: ((Int) -> Unit)? = null,
        onDismiss: () -> Unit,
) {
    // The state starts as a success, so this path never shows loading or error; the type is fixed
    // to Class and branchClass supplies the details.
    val classDetailsUiState: DataRetrieveUiState<BookedClassDetails> =
            DataRetrieveUiState.SuccessUiState(
                    BookedClassDetails(
                            type = BookedClassType.Class,
                            classItem = branchClass,
                            providerName = providerName,
                            providerLogo = providerLogo,
                            branchId = providerBranchId,
                            branchName = providerBranchName,
                            arrivalCheckInInstructions = arrivalCheckInInstructions,
                            cancellationPolicy = cancellationPolicy
                    )
            )

    // The class status comes from branchClass.status, and isBookedClass false tells the shared
    // overlay that this class is not a booking.
    ClassDetailsOverlay(
            classDetailsUiState = classDetailsUiState,
            showCredits = showCredits,
            classState = branchClass.status,
            arrivalCheckInInstructions = arrivalCheckInInstructions,
            isBookedClass = false,
            refresh = refresh,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onSuccessBooking = onSuccessBooking,
            onProviderCardClicked = onProviderCardClicked,
            onDismiss = onDismiss
    )
}

/**
 * Loads the details of the booked class [bookedClassId] and shows them. [refresh] is invoked
 * before the details are loaded again.
 */
@Composable
fun ClassDetailsOverlay(
        classViewModel: ClassViewModel = hiltViewModel(),
        bookedClassId: Int,
        showCredits: Boolean = true,
        arrivalCheckInInstructions: String?,
        refresh: () -> Unit = {},
        onCheckInClicked: (BookClassCheckInInfo) -> Unit = {},
        onLogInRegisterClicked: () -> Unit,
        onTopUpNowClicked: () -> Unit,
        onSuccessBooking: () -> Unit = {},
        onProviderCardClicked: (Int) -> Unit,
        onDismiss: () -> Unit,
) {
    // Keyed on Unit, the load runs once when the overlay enters composition; a later change to
    // bookedClassId alone does not trigger a new load.
    LaunchedEffect(Unit) { classViewModel.loadClassDetails(classId = bookedClassId) }
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes the overlay with the latest state.
    val classDetailsUiState by
            classViewModel.bookedClassDetailsUiState.collectAsStateWithLifecycle()

    // Passes the view model on; refresh runs the caller's callback first and then reloads the same
    // booking.
    ClassDetailsOverlay(
            classViewModel = classViewModel,
            classDetailsUiState = classDetailsUiState,
            showCredits = showCredits,
            arrivalCheckInInstructions = arrivalCheckInInstructions,
            isBookedClass = true,
            refresh = {
              refresh()
              classViewModel.loadClassDetails(
                      classId = bookedClassId,
              )
            },
            onCheckInClicked = onCheckInClicked,
            onLogInRegisterClicked = onLogInRegisterClicked,
            onTopUpNowClicked = onTopUpNowClicked,
            onSuccessBooking = onSuccessBooking,
            onProviderCardClicked = onProviderCardClicked,
            onDismiss = onDismiss
    )
}

/*
 * Shows a class's details in a bottom sheet and runs booking and cancelling of that class through
 * ClassViewModel. Tapping book asks the view model to calculate credits. That result opens either
 * a booking confirmation sheet or a validation sheet. Confirming calls bookClass, whose result
 * either reports success to the caller or reopens the validation sheet. Cancelling opens a
 * confirmation overlay whose button calls cancelClass, and the cancel state stream updates the
 * local class state, shows a snack bar and triggers a refresh. Every sheet is driven by the single
 * sheetType value, so opening one sheet replaces any other and setting it to null closes them all.
 */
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
                is ClassCancelUiState.Success -> {
                    cancelClassLoading = false
                    sheetType = null
                    // A cancelled class is no longer booked.
                    branchClassState = ClassState.DEFAULT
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
                null -> {}
            }
        }
    }

    // The sheet and the snack bar are passed as a composable slot that receives the class, its
    // index and the branch name. The loading lambda reports true while either the credit
    // calculation or the booking is loading.
    ClassDetailsOverlyContent(
        classDetailsUiState,
        arrivalCheckInInstructions.orEmpty(),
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
                                isCloseButtonVisible = false,
                                title = OverlayText(stringResource(R.string.cancel_this_booking)),
                                description = OverlayText(stringResource(R.string.class_cancel_desc)),
                                extraElements = {
                                    Button(
                                        onClick = {
                                            // The view model emits no loading state for a cancel,
                                            // so the button marks the request as running itself.
                                            cancelClassLoading = true
                                            classViewModel.cancelClass(branchClass.id)
                                        },
                                        enabled = !cancelClassLoading,
                                    ) {
                                        Text(stringResource(R.string.cancel_this_booking))
                                    }
                                },
                            ),
                            OverlayConfiguration(),
                            { sheetType = null },
                        )
                    }
                    is ClassDetailsBottomSheet.BookingConfirmation -> {
                        // Confirming clears sheetType before calling bookClass, so this sheet
                        // closes and the booking result arrives through classBookingUiState.
                        BookingConfirmationOverlay(
                            bookingConfirmSummary = BookingConfirmSummary.fromBranchClass(
                                index,
                                branchName,
                                showCredits = showCredits,
                                branchClass = branchClass,
                                creditsSummary = sheet.creditsSummary,
                            ),
                            onBookNowClick = {
                                loading = true
                                sheetType = null
                                classViewModel.bookClass(branchClass, index)
                            },
                            onDismiss = { sheetType = null },
                        )
                    }
                    is ClassDetailsBottomSheet.ValidationSheet -> {
                        ValidationOverlay(
                            sheet.validationError.errorType,
                            sheet.validationError.title,
                            sheet.validationError.message,
                            {
                                // The primary action sends RequiredLogin to the login or register
                                // callback and InsufficientCredits to the top-up callback. Any
                                // other validation type does nothing here; only the dismiss action
                                // closes the sheet.
                                when (sheet.validationError.errorType) {
                                    BookClassValidationType.RequiredLogin -> onLogInRegisterClicked()
                                    BookClassValidationType.InsufficientCredits -> onTopUpNowClicked()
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

/**
 * Renders the class details as a dismissible overlay: it builds the content model and the
 * configuration, then hands both to Overlay, passing every callback on unchanged to
 * OverlayDataElements.
 */
@Composable
private fun ClassDetailsOverlyContent(
    state: DataRetrieveUiState<BookedClassDetails>,
    arrivalCheckInInstructions: String,
    showCredits: Boolean,
    isBookedClass: Boolean? = false,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit = { },
    loading: @Composable () -> Boolean,
    extraElement: @Composable (BranchClass, Int, String) -> Unit,
    onConfirmClicked: (branchClass: BranchClass, creditCount: Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onProviderCardClicked: ((classId: Int) -> Unit)? = null,
    onDismiss: () -> Unit
) {
    // The header lambda forwards all inputs positionally, so their order has to match
    // OverlayDataElements' parameter list; the background is the theme palette's base
    // colour at 0.7 alpha.
    val overlayData = OverlayContentModel(
        OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base.copy(alpha = 0.7f)),
        false,
        extraElements = {
            OverlayDataElements(
                state,
                showCredits,
                arrivalCheckInInstructions,
                isBookedClass,
                onCheckInClicked,
                loading,
                extraElement,
                onConfirmClicked,
                onCancelClassClicked,
                onProviderCardClicked,
                onDismiss
            )
        }
    )
    // Height follows the device: a 800 dp tall screen gives 800 × 0.99 = 792 dp. A null
    // isBookedClass counts as false, so the sheet can be dragged only when it is true.
    val overlayConfiguration = OverlayConfiguration(
        isDraggable = isBookedClass ?: false,
        size = Size.CUSTOM,
        // Nearly the full screen height
        overLayHeight = (LocalConfiguration.current.screenHeightDp * 0.99).toFloat().dp,
    )


    // remember(onDismiss) keeps the same wrapper lambda across recompositions and makes a new one
    // only when onDismiss changes, so Overlay gets a stable dismiss callback.
    Overlay(
        overlayContentModel = overlayData,
        overlayConfiguration = overlayConfiguration,
        onDismiss = remember(onDismiss) { { onDismiss() } }
    )
}

/*
 * Chooses what the class details overlay shows, based on a DataRetrieveUiState that holds
 * BookedClassDetails. On success it unpacks the booking details and passes them, with the caller's
 * flags and callbacks, to BodyContent. While loading it draws a fixed shimmer skeleton, and on
 * error it shows ErrorScreen with the state's message. No state is kept here, so each
 * recomposition reads uiState again and a change from loading to success replaces the skeleton
 * with the real body.
 */
// This file holds one section of the class ClassDetailsOverlay: the code that
// picks what to show for the overlay's data state, and the loading placeholder.
//
// Used from other parts of the class:
// BodyContent(classItem: BranchClass, showCredits: Boolean, branchId: Int, providerLogo: String, providerName: String, branchName: String, cancellationPolicy: String, arrivalCheckInInstructions: String, isBookedClass: Boolean?, status: BookedClassState, checkInInfo: ClassCheckInInfo, onCheckInClicked: (BookClassCheckInInfo) -> Unit, cancellationInfo: ClassCancellationInfo, loading: @Composable () -> Boolean, onProviderCardClicked: ((Int) -> Unit)?, extraElement: @Composable (BranchClass, Int, String) -> Unit, onConfirmClicked: (BranchClass, Int) -> Unit, onCancelClassClicked: () -> Unit, onDismiss: () -> Unit)
@Composable
private fun OverlayDataElements(
    uiState: DataRetrieveUiState<BookedClassDetails>,
    showCredits: Boolean,
    arrivalCheckInInstructions: String,
    isBookedClass: Boolean? = false,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit = {},
    loading: @Composable () -> Boolean,
    extraElement: @Composable (BranchClass, branchId: Int, branchName: String) -> Unit,
    onConfirmClicked: (BranchClass, branchId: Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onProviderCardClicked: ((Int) -> Unit)? = null,
    onDismiss: () -> Unit,

    ) {
    // SuccessUiState and ErrorUiState are matched with is because their payloads are read.
    // LoadingUiState is matched as a plain value, and nothing is read from it.
    when (uiState) {

        is DataRetrieveUiState.SuccessUiState<BookedClassDetails> -> {

            val bookedClassDetails: BookedClassDetails = uiState.data
            // classItem is nullable. When it is null, the success branch draws nothing, so the
            // overlay stays empty instead of showing the error screen or the skeleton.
            val classDetails: BranchClass? = bookedClassDetails.classItem
            if (classDetails != null) {
                // The arguments are positional, so their order must match BodyContent's parameter
                // list exactly. Swapping neighbouring Strings such as providerName and branchName
                // would still compile but show the wrong text. Branch, provider, policy, status,
                // check-in and cancellation values come from the loaded details. Everything else
                // comes straight from the caller.
                BodyContent(
                    classDetails,
                    showCredits,
                    bookedClassDetails.branchId,
                    bookedClassDetails.providerLogo,
                    bookedClassDetails.providerName,
                    bookedClassDetails.branchName,
                    bookedClassDetails.cancellationPolicy,
                    arrivalCheckInInstructions,
                    isBookedClass,
                    bookedClassDetails.status,
                    bookedClassDetails.checkInInfo,
                    onCheckInClicked,
                    bookedClassDetails.cancellationInfo,
                    loading,
                    onProviderCardClicked,
                    extraElement,
                    onConfirmClicked,
                    onCancelClassClicked,
                    onDismiss
                )
            }
        }

        DataRetrieveUiState.LoadingUiState -> {
            loadingContent()
        }

        is DataRetrieveUiState.ErrorUiState -> {
            // Only the message is forwarded, with no retry or dismiss callback.
            ErrorScreen(
                errorMsg = uiState.errorMsg,
            )
        }

        DataRetrieveUiState.InitialUiState -> {}
    }
}

@Composable
private fun loadingContent() {
    // Placeholder stack laid out from the top-left. It alternates full-width blocks with short
    // fixed-size chips.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Edge-to-edge header block, sizing96 tall, with no padding.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing96),
            BorderRadiusNone
        )
        // Padding comes before size, so the chip keeps its sizing128 by sizing048 footprint. The
        // padding adds spacing16 around it on three sides and spacing8 below.
        ShimmerBox(
            modifier = Modifier
                .padding(
                    start = spacing16,
                    top = spacing16,
                    end = spacing16,
                    bottom = spacing8
                )
                .size(width = sizing128, height = sizing048),
            BorderRadiusNone
        )
        // fillMaxWidth comes before padding, so the block spans the column width minus spacing16
        // on each side.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing122),
            BorderRadiusNone
        )
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = spacing16, vertical = spacing8)
                .size(width = sizing128, height = sizing048),
            BorderRadiusNone
        )
        // Tallest block, which ends the skeleton. It uses the same inset as the block above.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing128),
            BorderRadiusNone
        )
    }
}

/*
 * Renders the body of a class details overlay: a header image with a dismiss button, a scrollable
 * column of class details and optional HTML text sections, and a footer that depends on the
 * booking state. Data comes in as plain parameters, and user actions go out through callbacks. The
 * check-in callback receives a BookClassCheckInInfo built from the class, the branch and the
 * check-in data. The footer shows a read-only status, a cancel button gated by the cancellation
 * info, or a confirm button. A caller-supplied composable is drawn on top, anchored to the bottom
 * centre, and a preview renders ClassDetailsMainBody with fixed sample data.
 */
/**
 * loading is a composable lambda called at each button that needs a spinner state, so it is read
 * again on every recomposition. onProviderCardClicked is nullable, and when it is null a provider
 * card tap does nothing. extraElement is drawn over the whole layout rather than inside the
 * column.
 */
@Composable
private fun BodyContent(
    branchClass: BranchClass,
    showCredits: Boolean,
    providerBranchId: Int,
    providerLogo: String,
    providerName: String,
    providerBranchName: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    isBookedClass: Boolean?,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    onCheckInClicked: (BookClassCheckInInfo) -> Unit,
    cancellationInfo: ClassCancellationInfo?,
    loading: @Composable () -> Boolean,
    onProviderCardClicked: ((Int) -> Unit)?,
    extraElement: @Composable (BranchClass, Int, String) -> Unit,
    onConfirmClicked: (BranchClass, Int) -> Unit,
    onCancelClassClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This outer Box exists so that extraElement, declared last and therefore drawn above the
    // column, can float over the footer area.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.onePassColorsPalette.neutral50),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The dismiss button is declared after the class card inside this Box, so it is drawn
            // over the card's top-start corner instead of being laid out beside it.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                ClassBaseInfoCard(
                    imageUrl = branchClass.imageUrl,
                    className = branchClass.name,
                )
                // The padding places the tap target inset from the image's top-left edge, and a
                // tap only forwards to onDismiss.
                IconButton(
                    onClick = { onDismiss() },
                    modifier =
                        Modifier.padding(
                            start = spacing16,
                            top = spacing12,
                        ),
                ) {
                    closeIcon()
                }
            }

            // weight(1f) gives this column all the height left after the header and the footer, so
            // the footer stays pinned at the bottom and only this part scrolls. The horizontal
            // padding before verticalScroll sets fixed side margins. The bottom padding after it
            // lies inside the scrolled content, so it appears as space after the last section.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = spacing16)
                        .verticalScroll(
                            state = rememberScrollState(),
                        ).padding(
                            bottom = spacing16,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // freeCancellation is true when cancellationInfo is null or its penalty is exactly
                // 0.0. For example, a penaltyPercentage of 0.5 gives false, and a missing
                // cancellationInfo gives true. On check-in, validation is required only when
                // isSmartEntry is true, and a null checkInInfo yields false with a null
                // validationType.
                ClassDetailsCard(
                    branchClass = branchClass,
                    bookedStatus = bookedStatus,
                    checkInInfo = checkInInfo,
                    isCancellationFullyRefund = (cancellationInfo?.penaltyPercentage ?: 0.0) == 0.0,
                    credits = branchClass.credits,
                    showCredits = showCredits,
                    onCheckInClicked = {
                        onCheckInClicked(
                            BookClassCheckInInfo(
                                id = branchClass.id,
                                type = BookedClassType.Class,
                                branchId = providerBranchId,
                                branchName = providerBranchName,
                                providerName = providerName,
                                providerLogo = providerLogo,
                                isSmartEntry = checkInInfo?.isSmartEntry ?: false,
                                generatedCodeType = checkInInfo?.generatedCodeType,
                            ),
                        )
                    },
                    providerLogo = providerLogo,
                    providerName = providerName,
                    providerBranchName = providerBranchName,
                    onProviderCardClicked = {
                        onProviderCardClicked?.invoke(providerBranchId)
                    },
                )

                // The description section is skipped for both null and empty text. The two
                // sections below check only for null, so an empty string there still shows its
                // title above an empty body.
                if (!branchClass.description.isNullOrEmpty()) {
                    Title(
                        title = stringResource(R.string.about_class),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = branchClass.description,
                    )
                }

                // The cancellation policy is shown as HTML with its own title whenever a policy
                // string is passed, whether or not the class is booked.
                if (cancellationPolicy != null) {
                    Title(
                        title = stringResource(R.string.class_cancellation_policy),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = cancellationPolicy,
                    )
                }

                // Arrival and check-in instructions follow the same rule as the policy above: they
                // are shown whenever the string is non-null.
                if (arrivalCheckInInstructions != null) {
                    Title(
                        title = stringResource(R.string.arrival_check_in),
                        modifier =
                            Modifier.padding(
                                top = spacing32,
                                bottom = spacing12,
                            ),
                    )
                    HtmlText(
                        text = arrivalCheckInInstructions,
                    )
                }
            }

            // Footer below the scrollable content: booking status/cancel for booked classes, confirm otherwise
            if (isBookedClass == true && bookedStatus != null) {
                // canCancel is false both when cancellationInfo is null and when its canCancel
                // flag is not true. A missing cancellationInfo therefore disables cancelling.
                val canCancel = cancellationInfo?.canCancel == true
                // Any BookedClassState other than the four listed falls to the empty else branch,
                // so the overlay shows no footer at all for it.
                when (bookedStatus) {
                    // Finished, cancelled and no-show bookings get a read-only footer with a
                    // status text and no action.
                    BookedClassState.COMPLETED -> StatusFooter(text = stringResource(R.string.bookings_completed))
                    BookedClassState.CANCELED -> StatusFooter(text = stringResource(R.string.bookings_canceled))
                    BookedClassState.NO_SHOW ->
                        StatusFooter(
                            text = stringResource(R.string.class_no_show),
                        )

                    // The divider separates the cancel area from the scrolling content above it,
                    // since this footer has no background of its own.
                    BookedClassState.UPCOMING -> {
                        HorizontalDivider()
                        // When cancelling is not allowed, a centred caption explains why. It shows
                        // the message from cancellationInfo and falls back to the default string
                        // when that message is null.
                        if (!canCancel) {
                            Text(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = spacing16),
                                text =
                                    cancellationInfo?.message
                                        ?: stringResource(R.string.can_cancel_class_msg),
                                color = MaterialTheme.onePassColorsPalette.neutral500,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.onePassTypography.caption1Regular,
                            )
                        }
                        // The cancel button is always shown for an UPCOMING booking but is enabled
                        // only when canCancel is true. When disabled, its label turns neutral700
                        // while the button's content colour stays error500. The button shares the loading spinner
                        // state with the confirm button.
                        OnePassOutlinedButton(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = spacing16,
                                        end = spacing16,
                                        top = spacing12,
                                        bottom = spacing16,
                                    ).height(
                                        sizing048,
                                    ),
                            onClick = onCancelClassClicked,
                            content = {
                                Text(
                                    text = stringResource(R.string.class_cancel),
                                    color =
                                        if (canCancel) {
                                            MaterialTheme.onePassColorsPalette.error500
                                        } else {
                                            MaterialTheme.onePassColorsPalette.neutral700
                                        },
                                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                                )
                            },
                            contentColor = MaterialTheme.onePassColorsPalette.error500,
                            isLoading = loading(),
                            enabled = canCancel,
                        )
                    }

                    else -> {}
                }
            } else {
                // The confirm button appears whenever isBookedClass is not true, including null.
                // It also appears when bookedStatus is null, even for a booked class. The tap
                // passes the class and its branch id to onConfirmClicked.
                OnePassButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(spacing16)
                            .height(
                                sizing048,
                            ),
                    onClick = {
                        onConfirmClicked(branchClass, providerBranchId)
                    },
                    content = bookLabel,
                    isLoading = loading(),
                )
            }
        }

        // extraElement receives the class, the branch id and the branch name. It is aligned
        // bottom-centre over the footer, inside the outer Box.
        Box(
            modifier =
                Modifier.align(
                    Alignment.BottomCenter,
                ),
        ) {
            extraElement(branchClass, providerBranchId, providerBranchName)
        }
    }
}

/**
 * The preview supplies a fixed setup: loading always returns false, cancellation is allowed with a
 * 0.5 penalty, check-in is smart-entry with a QR code type, and isBookedClass is false even though
 * the status is UPCOMING.
 */
@DevicePreviews
@Composable
private fun ClassDetailsBodyPrev() {
    // The background and padding frame the previewed body on the neutral50 surface with a
    // spacing16 margin.
    Box(
        modifier = Modifier.background(MaterialTheme.onePassColorsPalette.neutral50).padding(spacing16),
    ) {
        // The preview feeds mockClass and placeholder provider strings, with an empty logo URL, so
        // it renders without any network image.
        BodyContent(
            branchClass = mockClass,
            providerBranchId = 1,
            providerName = "Provider name",
            loading = { false },
            cancellationInfo =
                ClassCancellationInfo(
                    canCancel = true,
                    penaltyPercentage = 0.5,
                    creditsAmountPaid = 0.0,
                    message = "You will be charged a cancellation fee",
                ),
            cancellationPolicy = "Booking is available up to XX minutes prior to class start time. Cancellation is available up to XXX minutes prior to class start time for free of charge.",
            arrivalCheckInInstructions =
                "Please arrive at least XXX minutes prior to class start time for check-in. Check-in closes XX minutes before the class begins, and late arrivals will not be accepted.",
            onConfirmClicked = { _, _ -> },
            onCancelClassClicked = {},
            providerLogo = "",
            onDismiss = {},
            isBookedClass = false,
            bookedStatus = BookedClassState.UPCOMING,
            onCheckInClicked = {},
            checkInInfo =
                ClassCheckInInfo(
                    canCheckIn = true,
                    isSmartEntry = true,
                    generatedCodeType = GeneratedCodeType.QRCode,
                ),
            providerBranchName = "Provider branch name",
            onProviderCardClicked = null,
            extraElement = { _, _, _ -> },
            showCredits = true,
        )
    }
}

// Sample class shown by the preview above.
private val mockClass = BranchClass(id = 1, name = "Cross-fit theory (WOD)", timeOfDay = TimeOfDay.MORNING)

/*
 * Composable pieces for a class details card. ClassBaseInfoCard stacks an image area above an
 * optional title, choosing between a bundled drawable and a remote image by whether a URL is
 * present. The two RowScope helpers render h6 labels that differ in color and width behaviour.
 * Their receiver means they can only be called inside a Row.
 */
// Shows the class image, or a placeholder graphic when there is no image URL,
// followed by the class name when it is present.
@Composable
fun ClassBaseInfoCard(
  className: String?,
  imageUrl: String?
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Null and "" both count as missing, so an empty URL never reaches NetworkImage, and the else
    // branch sees imageUrl smart-cast to a non-null String.
    if (imageUrl.isNullOrEmpty()) {
      Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        // Weights 1f and 3f split the row so the placeholder fills the right three quarters after
        // a blank quarter; a 400dp row gives a 100dp gap and a 300dp image.
        Spacer(Modifier.weight(1f))
        Image(
          painterResource(com.brilatro.R.drawable.class_details_bg),
          "",
          modifier = Modifier
            .weight(3f)
            .height(sizing96),
          contentScale = ContentScale.FillBounds
        )
      }
    } else {
      // The height follows from the full width through the 1.7 ratio, so 340dp wide gives 200dp
      // tall. FillBounds stretches the picture to that box rather than cropping it.
      NetworkImage(
        url = imageUrl,
        contentDescription = "",
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.7f)
          .clip(RoundedCornerShape(spacing12)),
        contentScale = ContentScale.FillBounds
      )
    }
    // The negated check smart-casts className to String for Text, and it skips the title for both
    // null and empty names.
    if (!className.isNullOrEmpty()) {
      Text(
        text = className,
        style = MaterialTheme.onePassTypography.h4,
        color = MaterialTheme.onePassColorsPalette.neutral900,
        modifier = Modifier.padding(
          top = spacing24,
          start = spacing16,
          end = spacing16,
          bottom = spacing16
        )
      )
    }
  }
}


/**
 * Weight 1f gives this label the row's leftover width, pushing unweighted siblings such as
 * RowValueText to the row's end.
 */
@Composable
fun RowScope.RowLabelText(text: String) {
  Text(
    text = text,
    color = MaterialTheme.onePassColorsPalette.neutral500,
    style = MaterialTheme.onePassTypography.h6,
    modifier = Modifier.weight(1f)
  )
}

/**
 * With no weight, this text is measured at its own content width before weighted siblings share
 * the remaining space.
 */
@Composable
fun RowScope.RowValueText(text: String) {
  Text(
    text = text,
    color = MaterialTheme.onePassColorsPalette.neutral700,
    style = MaterialTheme.onePassTypography.h6
  )
}

/*
 * Renders the details card for one class: a time-range row, an optional allowed-stay row, the
 * date, the trainer and a credits row, then a provider card and, for upcoming bookings only, a
 * calendar button and a check-in button. Each optional row is emitted only when its source value
 * is present, so null data removes that row instead of showing a placeholder. The booking state
 * controls three things: the refund badge for cancelled bookings, whether the provider card is in
 * booking mode (any non-null state), and the upcoming-only action row. The enabled state, icon and
 * tint of the check-in button all come from checkInInfo, mostly through the single canCheckIn
 * flag.
 */
// Card showing a class's times, allowed stay duration, date, trainer, credits,
// provider card and, for upcoming bookings, the calendar and check-in actions.
@Composable
fun ClassDetailsCard(
    branchClass: BranchClass,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    isCancellationFullyRefund: Boolean,
    credits: Double?,
    showCredits: Boolean, // to know if credits can be shown or not
    onCheckInClicked: (() -> Unit)?,
    providerLogo: String,
    providerName: String,
    providerBranchName: String,
    onProviderCardClicked: (() -> Unit)?,
) {
    // The context is read here during composition because the calendar onClick lambda runs outside
    // composition and cannot read LocalContext itself; durationFormatting also needs it.
    val context = LocalContext.current
    // A null checkInInfo and a false canCheckIn both give false, so missing check-in data leaves
    // the button disabled.
    val canCheckIn = checkInInfo?.canCheckIn == true
    // One shared size modifier for the row icons; the credits row uses sizing22 instead.
    val iconSize = Modifier.size(sizing20)
    // spacedBy(spacing12) adds a gap only between children that are actually emitted, so rows
    // skipped for null data leave no empty space.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // time
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextWithIcon(
                icon = painterResource(id = R.drawable.class_clock),
                text = stringResource(id = R.string.str_time),
                modifier = iconSize,
            )
            // The weighted spacer takes all the remaining width, which pushes the start/end time
            // chips to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // Start and end times are rendered independently; if one is null, only the other chip
            // appears next to the separator text.
            branchClass.startTime?.let {
                TextWithWhiteBg(text = it)
            }
            // The separator between the two time chips is always rendered, even when both times
            // are null.
            Text(
                text = stringResource(R.string.branch_to_time),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
            branchClass.endTime?.let {
                TextWithWhiteBg(text = it)
            }
        }

        // duration
        durationFormatting(context, branchClass.upToInMinutes)?.let { duration ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This row exists only when durationFormatting returns non-null for upToInMinutes.
                TextWithIcon(
                    icon = painterResource(id = R.drawable.hourglasslow),
                    text = stringResource(id = R.string.allowedStayDuration),
                    modifier = iconSize,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The formatted duration fills the format argument of R.string.up_to_x for the
                // trailing chip.
                TextWithWhiteBg(
                    text = stringResource(
                        id = R.string.up_to_x,
                        duration,
                    ),
                )
            }
        }

        // date
        branchClass.formattedDate?.let { date ->
            TextWithIcon(
                icon = painterResource(id = R.drawable.calendar),
                text = date,
                modifier = iconSize,
            )
        }

        // trainer
        if (!branchClass.trainerName.isNullOrEmpty()) {
            // The isNullOrEmpty check above smart-casts trainerName to a non-null String here, and
            // an empty name hides the row just as null does.
            TextWithIcon(
                icon = painterResource(id = R.drawable.ic_trainer),
                text = branchClass.trainerName,
                modifier = iconSize,
            )
        }
        // Both conditions are needed: showCredits is the caller's display flag, and the null check
        // smart-casts credits for toDecimalString. For example, showCredits true with credits null
        // hides the whole row, including any refund badge.
        if (showCredits && credits != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The credit amount is formatted by toDecimalString and passed as the argument of
                // credits_value.
                TextWithIcon(
                    icon = painterResource(id = R.drawable.ic_coins_not_filled),
                    text = stringResource(R.string.credits_value, credits.toDecimalString()),
                    modifier = Modifier.size(sizing22),
                )
                // If cancelled, show the refund status
                if (bookedStatus == BookedClassState.CANCELED) {
                    // The refund badge appears only for CANCELED bookings;
                    // isCancellationFullyRefund selects the text, background and text colour
                    // together: true gives the success100/success700 pair and false gives the
                    // warning100/warning700 pair.
                    Text(
                        text = stringResource(
                            if (isCancellationFullyRefund) R.string.fully_refunded else R.string.partially_refunded,
                        ),
                        modifier = Modifier
                            .background(
                                color = if (isCancellationFullyRefund) MaterialTheme.onePassColorsPalette.success100 else MaterialTheme.onePassColorsPalette.warning100,
                                shape = RoundedCornerShape(sizing32),
                            )
                            .padding(
                                horizontal = spacing8,
                                vertical = spacing2,
                            ),
                        color = if (isCancellationFullyRefund) MaterialTheme.onePassColorsPalette.success700 else MaterialTheme.onePassColorsPalette.warning700,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                    )
                }
            }
        }

        // provider card
        ProviderCard(
            modifier = Modifier.padding(vertical = spacing16),
            providerLogo = providerLogo,
            providerName = providerName,
            branchName = providerBranchName,
            isClickable = bookedStatus != null,
            onClick = onProviderCardClicked,
        )

        // The action row appears only for UPCOMING; every other state, including null, shows no
        // buttons.
        if (bookedStatus == BookedClassState.UPCOMING) {
            // add to calendar and check in
            Row(
                modifier = Modifier.padding(top = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing12),
                verticalAlignment = Alignment.Top,
            ) {
                // Each click passes the class's start and end dates, its name and the locale from
                // Util.getLocale to addClassToCalender.
                OnePassOutlinedButton(
                    modifier = Modifier.height(sizing048),
                    onClick = {
                        addClassToCalender(
                            context = context,
                            startTimeDate = branchClass.startDate,
                            endTimeDate = branchClass.endDate,
                            title = branchClass.name,
                            locale = Util.getLocale(context),
                        )
                    },
                    content = addToCalendarLabel,
                )
                // remember keyed on onCheckInClicked keeps the same click lambda across
                // recompositions until the callback changes, and a null callback makes the click
                // do nothing; weight(1f) gives this button the width left over after the calendar
                // button.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .height(sizing048)
                        .weight(1f),
                    onClick = remember(onCheckInClicked) { { if (onCheckInClicked != null) onCheckInClicked() } },
                    content = {
                        TextWithIcon(
                            icon = painterResource(
                                id = if (checkInInfo?.isSmartEntry == true) {
                                    // Smart-entry classes get the code icon.
                                    R.drawable.check_in_code
                                } else {
                                    // The scan icon is used otherwise, including when checkInInfo
                                    // is null, because the smart-entry check compares with true.
                                    R.drawable.check_in_scan
                                },
                            ),
                            textStyle = MaterialTheme.onePassTypography.bodySmallRegular,
                            text = stringResource(R.string.check_in),
                            iconTint = if (canCheckIn) {
                                // The tint follows the same canCheckIn flag as enabled, so an
                                // active button shows the primary colour.
                                MaterialTheme.onePassColorsPalette.primary500
                            } else {
                                // A neutral tint accompanies the disabled button.
                                MaterialTheme.onePassColorsPalette.neutral700
                            },
                        )
                    },
                    enabled = canCheckIn,
                )
            }
        }

        // The condition matches that of a disabled check-in button: the booking is upcoming and
        // canCheckIn is false.
        if (bookedStatus == BookedClassState.UPCOMING && !canCheckIn) {
            // The text is centred across the full width, with vertical padding separating it from
            // the buttons above and the divider below.
            Text(
                text = stringResource(R.string.check_in_will_be_available_at_the_class_start_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.onePassTypography.caption2Regular,
            )
        }

        // A dashed divider of thickness sizing1 closes the card, with top padding separating it
        // from the last emitted row.
        DashedDivider(
            sizing1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing16),
        )
    }
}

/*
 * Defines reusable composable content blocks: plain labels for keeping or cancelling a booking, a
 * close icon, a small booking label, and an add-to-calendar label with icon. The RowScope
 * receivers let the blocks fill row-based content slots, while the icon block takes no receiver.
 * Strings, drawables and theme values are resolved each time a block composes.
 */
/**
 * Sets no style, so the text takes the style supplied by the surrounding composition.
 */
internal val keepMyBookingLabel: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.keep_my_booking),
        )
    }

internal val cancelBookingLabel: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.cancel_booking),
        )
    }

/**
 * Color.Unspecified leaves the drawable's own colors untouched instead of applying a single tint.
 */
internal val closeIcon: @Composable (() -> Unit) =
    {
        Icon(
            painter = painterResource(R.drawable.close_circle_icon),
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }

/**
 * Unlike the booking labels above, this fixes the small regular style explicitly.
 */
internal val bookLabel: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.book),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }

/**
 * Primary500 is passed both as iconTint and inside the copied textStyle, so the icon and the
 * label carry the same color.
 */
internal val addToCalendarLabel: @Composable RowScope.() -> Unit =
    {
        TextWithIcon(
            icon = painterResource(id = R.drawable.calendar_add_center),
            text = stringResource(R.string.add_to_calender),
            iconTint = MaterialTheme.onePassColorsPalette.primary500,
            textStyle =
                MaterialTheme.onePassTypography.bodySmallRegular.copy(
                    color = MaterialTheme.onePassColorsPalette.primary500,
                ),
        )
    }
