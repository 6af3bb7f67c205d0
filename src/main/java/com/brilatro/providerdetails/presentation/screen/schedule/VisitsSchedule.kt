/*
 * Shows a branch's classes for one chosen day and runs the booking flow that starts from tapping a
 * class. VisitsSchedule holds the single open overlay in local state and reacts to two result
 * states from the caller. The credits-summary result, handled only in SelectTime mode, opens a
 * confirmation or validation overlay. The booking result either reports success or opens a
 * validation overlay, and every handled result is followed by clearClassBookUiState.
 * VisitsScheduleBodyContent keeps the selected calendar day, reports it as a yyyy-MM-dd string,
 * and draws a past-day notice, a loader, an empty notice or the classes grouped by time of day.
 * The expected order is onBookClassClick, then the summary result, then the confirm tap calling
 * onConfirmBookClass, then the booking result.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.domain.entity.showCredits
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.core.presentation.utils.noRippleClickable
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingConfirmSummary
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.presentation.components.OnePassDatePicker
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.components.classes.NoClasses
import com.brilatro.providerdetails.presentation.components.classes.PeakTimeOverlay
import com.brilatro.providerdetails.presentation.screen.actionbar.CalendarTopBar
import com.brilatro.providerdetails.presentation.screen.bookingconfirm.BookingConfirmationOverlay
import com.brilatro.providerdetails.presentation.screen.bookingoptions.BookingClassCard
import com.brilatro.providerdetails.presentation.screen.classes.ClassDetailsOverlay
import com.brilatro.providerdetails.presentation.screen.validationsheet.ValidationOverlay
import com.brilatro.providerdetails.presentation.utils.getAppLocale
import com.brilatro.uicomponent.calender.horizontalcalender.CalendarUiModel
import com.brilatro.uicomponent.calender.horizontalcalender.HorizontalCalender
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.loading.LoadingScreen
import com.brilatro.utils.TimeOfDay
import com.brilatro.utils.toFormattedDate
import java.time.LocalDate
import java.util.Locale

/**
 * Data loading and booking belong to the caller, and this composable only turns their result
 * states into overlays, toasts and callbacks. The type argument decides what a class tap does: in
 * SelectTime it asks for a credits summary, and in ClassPreview it opens the class details overlay
 * directly.
 */
@Composable
fun VisitsSchedule(
    type: VisitsShowingType,
    userSubscriptionType: UserSubscriptionType,
    branchId: Int,
    branchName: String,
    providerName: String,
    providerLogo: String,
    classesUiState: DataRetrieveUiState<List<BranchClass>>,
    onRefreshDetails: () -> Unit,
    onLoadClasses: (String?) -> Unit,
    classCreditsSummaryUiState: DataRetrieveUiState<Pair<BranchClass, BranchClassBookInfo>>,
    classBookingUiState: DataRetrieveUiState<BranchClassBookInfo>,
    onBookClassClick: (BranchClass, String?) -> Unit,
    onConfirmBookClass: (BranchClass, String?) -> Unit,
    clearClassBookUiState: () -> Unit,
    onSuccessBooking: () -> Unit,
    onTopUpNowClicked: () -> Unit,
    onLogInRegisterClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current

    // At most one overlay is open at a time, and null means none. Every overlay's onDismiss sets
    // it back to null. Because it uses remember rather than rememberSaveable, an open overlay
    // survives recomposition but not a configuration change.
    var bottomSheetsType: VisitsBottomSheetsType? by remember { mutableStateOf(null) }
    // Recomputed on each composition and used as a key of onClassClick, so a subscription change
    // reaches the next preview overlay.
    val showCredits = userSubscriptionType.showCredits()

    // This effect is only installed in SelectTime because onBookClassClick is only called in that
    // mode.
    if (type == VisitsShowingType.SelectTime) {
        // The effect is keyed on the state object, so it restarts each time a new state arrives
        // and handles that state once. Loading and any other states fall through with no action.
        LaunchedEffect(classCreditsSummaryUiState) {
            // Three outcomes. If canBook is true and creditsSummary is non-null, the confirmation
            // overlay opens. Otherwise a non-null bookingError opens the validation overlay.
            // Anything else shows a generic toast. For example, canBook true with a null
            // creditsSummary and no bookingError ends in the toast.
            if (classCreditsSummaryUiState is DataRetrieveUiState.SuccessUiState) {
                val bookingClassCreditSummary = classCreditsSummaryUiState.data
                val branchClass = bookingClassCreditSummary.first
                val bookInfo = bookingClassCreditSummary.second
                // Success Get Class Credit Summary
                if (bookInfo.canBook && bookInfo.creditsSummary != null) {
                    // Show Booking Confirmation Sheet
                    bottomSheetsType = VisitsBottomSheetsType.BookingConfirmation(
                        branchClass = branchClass,
                        creditsSummary = bookInfo.creditsSummary,
                    )
                } else if (bookInfo.bookingError != null) {
                    // Show Validation Error Sheet
                    bottomSheetsType =
                        VisitsBottomSheetsType.ValidationSheet(bookInfo.bookingError)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Runs after whichever success branch was taken, so the caller can reset the
                // summary state before the next tap.
                clearClassBookUiState.invoke()
            } else if (classCreditsSummaryUiState is DataRetrieveUiState.ErrorUiState) {
                // The server's errorMsg is shown when present, and the generic text is used when
                // it is null.
                Toast.makeText(
                    context,
                    classCreditsSummaryUiState.errorMsg
                        ?: context.getString(R.string.something_went_wrong_try_again),
                    Toast.LENGTH_LONG
                ).show()
                // Resetting on error as well keeps a failed summary from being handled again and
                // lets the user tap another class.
                clearClassBookUiState.invoke()
            }
        }
    }

    // Unlike the summary effect, this one is not limited by type. It uses the same canBook and
    // creditsSummary test as the summary step, but success here means the booking is done and goes
    // to onSuccessBooking.
    LaunchedEffect(classBookingUiState) {
        if (classBookingUiState is DataRetrieveUiState.SuccessUiState) {
            val bookingClassCreditSummary = classBookingUiState.data
            // Success Get Class Credit Summary
            if (bookingClassCreditSummary.canBook && bookingClassCreditSummary.creditsSummary != null) {
                // Success Booking
                onSuccessBooking.invoke()
            } else if (bookingClassCreditSummary.bookingError != null) {
                // Show Validation Error Sheet
                bottomSheetsType =
                    VisitsBottomSheetsType.ValidationSheet(bookingClassCreditSummary.bookingError)
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.something_went_wrong_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Runs for every success outcome, as in the summary effect.
            clearClassBookUiState.invoke()
        } else if (classBookingUiState is DataRetrieveUiState.ErrorUiState) {
            Toast.makeText(
                context,
                classBookingUiState.errorMsg
                    ?: context.getString(R.string.something_went_wrong_try_again),
                Toast.LENGTH_LONG
            ).show()
            // The error toast is followed by the same reset, so a failed booking can be retried
            // from the schedule.
            clearClassBookUiState.invoke()
        }
    }


    // Children are drawn in order: the body, then the loading scrim, then the overlay. Each later
    // child sits on top of the earlier ones.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered lambdas keep the same identity across recompositions, so the body is not
        // recomposed just because a new lambda was made. A lambda is rebuilt only when one of its
        // keys changes.
        val onDateSelected = remember(onLoadClasses) {
            { date: String -> onLoadClasses(date) }
        }
        // classCreditsSummaryUiState is a key because the lambda reads it to ignore taps while a
        // summary loads. Without that key, the closure would keep the first state it saw and block
        // or allow taps wrongly.
        val onClassClick =
            remember(
                classCreditsSummaryUiState,
                type,
                onBookClassClick,
                showCredits,
            ) {
                { branchClass: BranchClass, peakTimeLocalDate: LocalDate? ->
                    if (classCreditsSummaryUiState is DataRetrieveUiState.LoadingUiState) {
                        // Can't click in another class until the summary has loaded
                    } else {
                        when (type) {
                            VisitsShowingType.SelectTime -> {
                                // The date is formatted with an English locale so the request
                                // string does not follow the device's locale. A null day sends
                                // null.
                                onBookClassClick(
                                    branchClass,
                                    peakTimeLocalDate?.toFormattedDate("yyyy-MM-dd", Locale("en")),
                                )
                            }

                            VisitsShowingType.ClassPreview -> {
                                // The LocalDate is carried into the overlay so its refresh can
                                // reload the same day's classes.
                                bottomSheetsType =
                                    VisitsBottomSheetsType.ClassPreviewOverlay(
                                        branchClass = branchClass,
                                        date = peakTimeLocalDate,
                                        showCredits = showCredits
                                    )
                            }
                        }
                    }
                }
            }
        // There are no keys because this lambda only writes local state.
        val onPeakTime = remember {
            { bottomSheetsType = VisitsBottomSheetsType.PeakTimeOverlay }
        }
        val onBack = remember(onBackPressed) {
            { onBackPressed.invoke() }
        }

        // The title resource follows the mode: select_time for SelectTime and schedule for
        // ClassPreview.
        VisitsScheduleBodyContent(
            titleResId = when (type) {
                VisitsShowingType.SelectTime -> R.string.select_time
                VisitsShowingType.ClassPreview -> R.string.schedule
            },
            classesUiState = classesUiState,
            onDateSelected = onDateSelected,
            onClassSelected = onClassClick,
            showPeekTime = false,
            onPeakTimeClicked = onPeakTime,
            onBackPressed = onBack,
        )

        // Full Loading Overlay
        if (classCreditsSummaryUiState is DataRetrieveUiState.LoadingUiState ||
            classBookingUiState is DataRetrieveUiState.LoadingUiState
        ) {
            // A 20% black scrim covers the whole screen while either request is loading. Its empty
            // no-ripple click handler takes the taps, so the list beneath cannot start another
            // request.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.2f))
                    .noRippleClickable(onClick = {}),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        // The new val named type shadows the VisitsShowingType parameter within this when, so
        // type.branchClass below refers to the open overlay. The else branch covers null, when no
        // overlay is shown.
        when (val type = bottomSheetsType) {
            is VisitsBottomSheetsType.ClassPreviewOverlay -> {
                // Formatted in the same English yyyy-MM-dd form that the calendar uses for
                // onLoadClasses, so a refresh reloads the day the class was opened from.
                val formattedDate = type.date?.toFormattedDate("yyyy-MM-dd", Locale("en"))
                // A refresh reloads the branch details through onRefreshDetails and that day's
                // classes through onLoadClasses.
                ClassDetailsOverlay(
                    providerBranchId = branchId,
                    providerBranchName = branchName,
                    providerName = providerName,
                    providerLogo = providerLogo,
                    cancellationPolicy = null,
                    arrivalCheckInInstructions = stringResource(R.string.providerArrivalCheckInInstructions),
                    branchClass = type.branchClass,
                    showCredits = type.showCredits,
                    refresh = {
                        onRefreshDetails.invoke()
                        onLoadClasses.invoke(formattedDate)
                    },
                    onLogInRegisterClicked = onLogInRegisterClicked,
                    onTopUpNowClicked = onTopUpNowClicked,
                    onSuccessBooking = onSuccessBooking,
                    onDismiss = { bottomSheetsType = null },
                )
            }

            is VisitsBottomSheetsType.BookingConfirmation -> {
                // onBookNowClick closes the overlay before calling onConfirmBookClass, so the
                // booking result arrives with no overlay open. The class's startDate is converted
                // using the timestamp pattern and the day-only pattern, and a null startDate sends
                // null.
                BookingConfirmationOverlay(
                    bookingConfirmSummary = BookingConfirmSummary.fromBranchClass(
                        branchId = branchId,
                        branchName = branchName,
                        showCredits = showCredits,
                        branchClass = type.branchClass,
                        creditsSummary = type.creditsSummary,
                    ),
                    onBookNowClick = {
                        bottomSheetsType = null
                        onConfirmBookClass.invoke(
                            type.branchClass,
                            type.branchClass.startDate?.toFormattedDate(
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd",
                            ),
                        )
                    },
                    onDismiss = { bottomSheetsType = null }
                )
            }

            is VisitsBottomSheetsType.ValidationSheet -> {
                // The CTA action depends on errorType. RequiredLogin leads to
                // onLogInRegisterClicked, InsufficientCredits leads to onTopUpNowClicked, and any
                // other type does nothing here. The two ifs are independent, but one errorType can
                // match only one of them.
                ValidationOverlay(
                    type = type.validationError.errorType,
                    title = type.validationError.title,
                    description = type.validationError.message,
                    buttonAction = {
                        if (type.validationError.errorType == BookClassValidationType.RequiredLogin) {
                            onLogInRegisterClicked.invoke()
                        }
                        if (type.validationError.errorType == BookClassValidationType.InsufficientCredits) {
                            onTopUpNowClicked.invoke()
                        }
                    },
                    onDismiss = { bottomSheetsType = null }
                )
            }

            // VisitsBottomSheetsType.PeakTimeOverlay is matched by equality with no is check, so
            // it is a single value. It opens only through onPeakTime.
            VisitsBottomSheetsType.PeakTimeOverlay ->
                PeakTimeOverlay(
                    branchName = providerName,
                    branchId = branchId,
                    onDismiss = { bottomSheetsType = null },
                )

            else -> {}
        }
    }
}

/**
 * Shows the calendar and the day's content from classesUiState. The selected day and the calendar
 * jumps are kept locally and are never passed back up except as the formatted string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitsScheduleBodyContent(
    titleResId: Int,
    classesUiState: DataRetrieveUiState<List<BranchClass>>,
    onDateSelected: (String) -> Unit,
    onClassSelected: (BranchClass, LocalDate?) -> Unit,
    showPeekTime: Boolean = false,
    onPeakTimeClicked: () -> Unit = { },
    onBackPressed: () -> Unit = { },
) {
    val context = LocalContext.current

    // Stays null until HorizontalCalender reports a day. While it is null, nothing is drawn below
    // the calendar.
    var selectedDate by remember { mutableStateOf<CalendarUiModel.Date?>(null) }
    // A one-shot request for the calendar to move to a day. It is cleared once the calendar
    // reports a selection, so asking for the same day again is still a new value.
    var moveToDate by remember { mutableStateOf<LocalDate?>(null) }
    var showCalender by remember { mutableStateOf(false) }

    // The top bar shows the selected day as dd MMMM yyyy in the app's locale for display, while
    // requests use English yyyy-MM-dd.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CalendarTopBar(
                title = stringResource(titleResId),
                desc = selectedDate?.date?.toFormattedDate("dd MMMM yyyy", getAppLocale(context)),
                onBackPressed = onBackPressed,
                onCalenderClick = { showCalender = true },
            )
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // Every reported day is stored, but loading only starts when its date is non-null.
            HorizontalCalender(
                moveToDate = moveToDate,
                onDateSelected = { date ->
                    selectedDate = date
                    moveToDate = null
                    date.date?.let { onDateSelected.invoke(it.toFormattedDate("yyyy-MM-dd", Locale("en"))) }
                }
            )

            selectedDate?.let {
                // A past day returns early: classesUiState is ignored and the CTA jumps the
                // calendar to today.
                if (it.isInPast) {
                    // isInPast
                    NoClasses(
                        image = R.drawable.no_classes,
                        title = stringResource(R.string.this_day_is_in_the_past),
                        desc = stringResource(R.string.this_day_in_past_desc),
                        buttonText = stringResource(R.string.go_to_today),
                        icon = true,
                        onClick = { moveToDate = LocalDate.now() },
                    )
                } else {
                    // Only the loading and success states draw anything, and any other state
                    // leaves the area below the calendar empty. A tapped class is reported with
                    // the selectedDate read at tap time, not at composition.
                    if (classesUiState is DataRetrieveUiState.LoadingUiState) {
                        // Show Loading Screen
                        LoadingScreen(
                            color = MaterialTheme.onePassColorsPalette.base,
                        )
                    } else if (classesUiState is DataRetrieveUiState.SuccessUiState) {
                        // An empty success shows the no-availability notice instead of an empty
                        // list.
                        if (classesUiState.data.isEmpty()) {
                            // Show Empty Popup
                            NoClasses(
                                image = R.drawable.no_classes,
                                title = stringResource(R.string.no_availability),
                                desc = stringResource(R.string.no_availability_desc),
                                buttonText = stringResource(R.string.classes_today),
                                icon = false,
                            )
                        } else {
                            // Show Classes For The Selected Date
                            ClassesOfDate(
                                showPeekTime = showPeekTime,
                                onPeakTimeClicked = onPeakTimeClicked,
                                classes = classesUiState.data,
                                onClassSelected = { branchClass -> onClassSelected(branchClass, selectedDate?.date) },
                            )
                        }
                    }
                }
            }
        }
    }

    // The picker sits outside the Scaffold, so it draws above the whole screen.
    if (showCalender) {
        // A null result, meaning cancel, only closes the picker. A chosen day is applied through
        // moveToDate, and loading then follows from the calendar's onDateSelected.
        OnePassDatePicker(
            onDismiss = { date ->
                date?.let {
                    moveToDate = it
                }
                showCalender = false
            }
        )
    }
}

/**
 * Each non-empty time-of-day group becomes one lazy item, always in the order morning, afternoon,
 * evening, night. Classes whose timeOfDay is none of these four are not shown. For example, three
 * morning classes and two night classes give two items. The list is scanned once per group.
 */
@Composable
private fun ClassesOfDate(
    showPeekTime: Boolean,
    onPeakTimeClicked: () -> Unit,
    classes: List<BranchClass>,
    onClassSelected: (BranchClass) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (showPeekTime) {
            item {
                ClassesOfDatePeakMorningItem(onPeakTimeClicked)
            }
        }
        classes.filter { it.timeOfDay == TimeOfDay.MORNING }.let {
            if (it.isNotEmpty()) {
                item { ClassesOfDateMorningItem(it, onClassSelected) }
            }
        }
        classes.filter { it.timeOfDay == TimeOfDay.AFTERNOON }.let {
            if (it.isNotEmpty()) {
                item { ClassesOfDateAfternoonItem(it, onClassSelected) }
            }
        }
        classes.filter { it.timeOfDay == TimeOfDay.EVENING }.let {
            if (it.isNotEmpty()) {
                item { ClassesOfDateEveningItem(it, onClassSelected) }
            }
        }
        classes.filter { it.timeOfDay == TimeOfDay.NIGHT }.let {
            if (it.isNotEmpty()) {
                item { ClassesOfDateNightItem(it, onClassSelected) }
            }
        }
    }
}

/**
 * Draws a title followed by the classes, with a spacing16 gap before each card. For example, two
 * classes give title, gap, card, gap, card. Each card reports its own class through
 * onClassSelected.
 */
@Composable
fun ClassesInTimeOfDay(classes: List<BranchClass>, timePerDay: String, onClassSelected: (BranchClass) -> Unit) {
    Column(Modifier.padding(spacing16)) {
        Title(timePerDay)
        classes.forEach {
            Spacer(Modifier.size(spacing16))
            BookingClassCard(branchClass = it, onBookClicked = { onClassSelected(it) })
        }
    }
}

/**
 * The preview content is wrapped in AppTheme so it renders with the app's theme.
 */
@Preview
@Composable
fun ServicesPerDayPreview() {
    AppTheme {
        VisitsScheduleBodyContentPreview()
    }
}
