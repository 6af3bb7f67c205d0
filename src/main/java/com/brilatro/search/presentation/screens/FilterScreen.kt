/*
 * Builds a filter panel for search results and returns the user's choices as a SearchFilterInfo.
 * FilterScreen wraps FilterBodyContent in a dismissible overlay. FilterBodyContent holds one
 * mutable state per filter, seeded from the incoming filterInfo. It passes each state to a section
 * composable (sort, availability, time range, class credits, date), which reads and writes it
 * directly. Nothing leaves the screen until Apply builds a new SearchFilterInfo from those states,
 * or Clear sends a default-constructed one. Both buttons then call onDismiss.
 */
package com.brilatro.search.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.home.domain.entity.SortType
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.Size
import com.brilatro.overlay.ui.Overlay
import com.brilatro.plans.presentation.myplan.components.LoadableLabeledSwitch
import com.brilatro.providerdetails.presentation.components.FutureOrPresentSelectableDates
import com.brilatro.providerdetails.presentation.components.OnePassDatePicker
import com.brilatro.providerdetails.presentation.components.toEpochMilli
import com.brilatro.search.domain.entity.ClassCreditsFilter
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.presentation.components.CustomCheckBoxList
import com.brilatro.search.presentation.components.TimeRangeBar
import com.brilatro.uicomponent.button.CircularCheckbox
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing080
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing2
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.OutlinedTextField
import com.brilatro.uicomponent.topbar.TopBar
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Entry point for the panel. A null filterInfo opens every section at its default, and both
 * default callbacks do nothing, so the preview can call it with only filterInfo and a height.
 */
@Composable
fun FilterScreen(
    filterInfo: SearchFilterInfo?,
    onDismiss: () -> Unit = { },
    bottomNavHeight: Dp = 0.dp,
    onApplyFilterClicked: (SearchFilterInfo) -> Unit = { }

) {
    // The bottom padding of bottomNavHeight keeps the overlay's content above a strip of that
    // height at the bottom of the screen. Back press, an outside tap and the top bar's close icon
    // all end in the same onDismiss.
    Overlay(
        overlayContentModel = OverlayContentModel(
            background = OverlayBackground.Color(Color.White),
            false,
            content = {
                FilterBodyContent(
                    filterInfo = filterInfo,
                    onApplyFilterClicked = onApplyFilterClicked,
                    onApplyClearClicked = {
                        onApplyFilterClicked(SearchFilterInfo())
                    },
                    onDismiss = onDismiss,
                )
            }
        ),
        configuration = OverlayConfiguration(
            isBackClickable = true,
            stopTouchOutside = false,
            size = Size.WRAP,
        ),
        containerModifier = Modifier.padding(bottom = bottomNavHeight),
        onDismiss = { onDismiss() }

    )

}

/**
 * Owns the editable copy of the filters. Edits stay local until Apply, so dismissing by any other
 * route drops them.
 */
@Composable
fun FilterBodyContent(
    filterInfo: SearchFilterInfo?,
    onApplyFilterClicked: (SearchFilterInfo) -> Unit,
    onApplyClearClicked: () -> Unit,
    onDismiss: () -> Unit = { },

    ) {
    // remember has no key here, so every state below is seeded from filterInfo once, on first
    // composition. If a different filterInfo arrives while the panel is shown, these values are
    // not reseeded.
    val selectedSort = remember {
        mutableStateOf(filterInfo?.sortType)
    }
    val isAvailableNow = remember { mutableStateOf(filterInfo?.isOpenNowOnly ?: false) }
    // With no incoming filter, the time range opens from 1 to 23. These floats go unchanged to
    // TimeRangeBar and then into timeFrom/timeTo.
    val startHour = remember { mutableStateOf(filterInfo?.timeFrom ?: 1f) }
    val endHour = remember { mutableStateOf(filterInfo?.timeTo ?: 23f) }
    val selectedCreditsOptions = remember {
        mutableStateOf(filterInfo?.creditsFilter ?: emptyList())
    }
    // The date is kept twice. dateValue is the LocalDate that seeds the picker. date is its
    // "dd/MM/yyyy" text, shown in DateSection and parsed back on Apply. Both are updated together
    // in onDateSelected.
    val dateValue = remember {
        mutableStateOf(filterInfo?.getLocalDate() ?: LocalDate.now())
    }
    // The text is created with the same pattern that Apply uses to parse it. If the two patterns
    // drift apart, LocalDate.parse on Apply would throw.
    val date = rememberSaveable {
        mutableStateOf(dateValue.value.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))

    }
    // Controls the picker dialog. DateSection's click sets it to true, and a selection sets it
    // back to false.
    val displayDateOverlay = remember {
        mutableStateOf(false)
    }

    Scaffold(
        containerColor = MaterialTheme.onePassColorsPalette.base,
        contentColor = MaterialTheme.onePassColorsPalette.base,
        topBar = {
            TopBar(

                leftIcon = painterResource(R.drawable.close),
                onLeftIconClick = { onDismiss() },
                centerTitle = stringResource(id = R.string.filters)

            )
        }) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(
                    horizontal = spacing16,
                    vertical = spacing8,
                ),
            verticalArrangement = Arrangement.Top
        ) {


            // weight(1f) gives the scrolling sections all the height left after the note and the
            // button row. This keeps those two pinned at the bottom, however long the sections
            // grow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(spacing12)
            ) {
                // Each section receives the MutableState itself rather than a value and a
                // callback. A tap in a section writes straight into this screen's state.
                ListPlacesBySection(selectedSort)
                AvailabilitySection(isAvailableNow)
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
                TimeSection(startHour, endHour)
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
                ClassCreditSection(selectedCreditsOptions)
                // Only the formatted text goes down to DateSection. Picking happens here, in the
                // dialog below the Column.
                DateSection(date.value) {
                    displayDateOverlay.value = true
                }
            }
            // Bottom Note
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            // Fixed footnote shown between two dividers, outside the scroll area, so it is always
            // visible.
            Text(
                stringResource(R.string.filters_note),
                modifier = Modifier
                    .padding(horizontal = spacing16)
                    .padding(vertical = spacing8),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
            HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing4),
                horizontalArrangement = Arrangement.spacedBy(
                    spacing8,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clear filters reports the default filter and closes the panel. It does not reset
                // the local states. Those states are discarded when the panel leaves composition.
                Text(
                    text = stringResource(R.string.clear_filters),
                    modifier = Modifier
                        .padding(start = spacing16)
                        .weight(1f)

                        .clickable {
                            onApplyClearClicked()
                            onDismiss()
                        },
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
                // Apply snapshots every local state into a new SearchFilterInfo, reports it, then
                // dismisses. The order matters: the callback runs before onDismiss, so it always
                // receives the values as they stood at the tap.
                OnePassButton(
                    content = {

                        Text(
                            text = stringResource(R.string.apply_filter),
                            style = MaterialTheme.onePassTypography.bodyDefaultMedium,
                            color = MaterialTheme.onePassColorsPalette.neutral000,
                            modifier = Modifier.padding(horizontal = spacing4)
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(sizing048),
                    onClick = {
                        onApplyFilterClicked(
                            SearchFilterInfo(
                                sortType = selectedSort.value,
                                isOpenNowOnly = isAvailableNow.value,
                                timeFrom = startHour.value,
                                timeTo = endHour.value,
                                creditsFilter = selectedCreditsOptions.value,
                                date = LocalDate.parse(
                                    date.value,
                                    DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            )
                        )
                        onDismiss()
                    },


                    )

            }
        }
        // The picker is composed only while the flag is true. A chosen date updates both date
        // states and then hides the dialog, so DateSection shows the new text on the next
        // recomposition.
        if (displayDateOverlay.value) {
            // initialDateMillis comes from dateValue, so reopening the picker starts on the last
            // chosen date rather than on today.
            OnePassDatePicker(
                initialDateMillis = dateValue.value.toEpochMilli(),
                onDateSelected = {
                    dateValue.value = it
                    date.value =
                        it.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    displayDateOverlay.value = false
                },
                selectableDates = FutureOrPresentSelectableDates,
                showDialog = true,
            )
        }
    }


}

/**
 * Single-choice sort selector. The state starts as null when filterInfo has no sort type, and then
 * no row is checked.
 */
@Composable
fun ListPlacesBySection(selectedOption: MutableState<SortType?>) {
    // Each pair links a label resource to the SortType it selects. Row order on screen follows
    // this list.
    val options = listOf(
        R.string.most_visited to SortType.MostVisited,
        R.string.newest to SortType.Newest,
        R.string.topRated to SortType.TopRated,
        R.string.price_High_to_Low to SortType.HighPrice,
        R.string.Price_Low_to_High to SortType.LowPrice

    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(spacing8)
    ) {
        Text(
            text = stringResource(id = R.string.list_places_by),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
            modifier = Modifier
                .padding(top = spacing8, bottom = spacing2)
        )
        // The isChecked flag is ignored. Any tap sets the tapped option as the selection, so
        // tapping the checked row keeps it checked, and only choosing another row changes the
        // value.
        CheckboxFilterList(
            options = options,
            selectedOption = selectedOption.value,
            onOptionChanged = { option, isChecked ->
                selectedOption.value = option

            }
        )
    }
}

/**
 * Renders one row per option, with a circular checkbox checked when its SortType equals
 * selectedOption. At most one row is checked at a time, and none are checked when the selection is
 * null.
 */
@Composable
fun CheckboxFilterList(
    options: List<Pair<Int, SortType>>,
    selectedOption: SortType?,
    onOptionChanged: (SortType, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(spacing4)
    ) {
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The label resource id comes from the pair's first element and is resolved at
                // composition.
                Text(
                    text = stringResource(id = option.first),
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                    modifier = Modifier.padding(spacing8)
                )
                // The checkbox does not decide selection itself. It forwards the tapped SortType
                // to onOptionChanged, and the parent state change redraws which row is checked.
                CircularCheckbox(
                    checked = selectedOption == option.second,
                    onCheckedChange = { isChecked -> onOptionChanged(option.second, isChecked) }
                )
            }
            // Pairs compare by value, so a divider is drawn between rows but not after the one
            // equal to the last option.
            if (option != options.last()) {
                HorizontalDivider(color = MaterialTheme.onePassColorsPalette.neutral100)
            }
        }
    }
}

/**
 * Single switch bound to the open-now flag. isLoading is fixed at false, so the switch is always
 * shown in its ready state.
 */
@Composable
fun AvailabilitySection(
    isAvailableNow: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.availability),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
            modifier = Modifier
                .padding(top = spacing8)
        )
        // The switch writes its new value straight into the shared state, which Apply later copies
        // into isOpenNowOnly.
        LoadableLabeledSwitch(
            labelResId = R.string.show_Available_now_places_only,
            isChecked = isAvailableNow.value,
            isLoading = false,
            onCheckedChange = { isAvailableNow.value = it },
            modifier = Modifier
                .padding(
                    top = spacing4
                )
        )
    }
}

/**
 * Two-handle time range. The start and end states are passed down and written back together.
 */
@Composable
fun TimeSection(startHour: MutableState<Float>, endHour: MutableState<Float>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.time_Between),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
            modifier = Modifier
                .padding(top = spacing4, bottom = spacing16)
        )
        // Every change from the bar sets both ends at once. The states always hold the pair from
        // the bar's latest callback, with no range check here.
        TimeRangeBar(
            startHour = startHour.value,
            endHour = endHour.value,
            onRangeChange = { start, endVal ->
                startHour.value = start
                endHour.value = endVal

            }
        )
    }


}

/**
 * Multi-choice credit filter. Any number of the three options may be selected, including none.
 */
@Composable
fun ClassCreditSection(selectedOptions: MutableState<List<ClassCreditsFilter>>) {
    // options and optionsIcons are matched by index: the first label uses the first icon, and so
    // on. Both lists must stay the same length and order for CustomCheckBoxList's index to line
    // up.
    val options = listOf(
        R.string.less_than_5 to ClassCreditsFilter.LessThan5,
        R.string.from_5_20 to ClassCreditsFilter.WithRange,
        R.string.more_than_20 to ClassCreditsFilter.MoreThan20
    )
    val optionsIcons = listOf(
        R.mipmap.coins_2,
        R.mipmap.coins_5,
        R.mipmap.coins_8
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.class_Credits),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
        )

        // CustomCheckBoxList deals only in indices. The lambdas turn an index back into its
        // ClassCreditsFilter through options[index].second.
        CustomCheckBoxList(
            imageList = optionsIcons,
            options = options.map { stringResource(it.first) },
            isSelected = { index ->  selectedOptions.value.contains(options[index].second)},
            onOptionChanged = { index, isChecked ->
                val option = options[index].second
                if (isChecked) {
                    // Add to selected options
                    selectedOptions.value += option
                } else {
                    // Remove from selected options
                    selectedOptions.value -= option
                }
            }
        )
    }
}

/**
 * Shows the chosen date as text and reports taps. The date is never edited through typing.
 */
@Composable
fun DateSection(date: String, onSelectDate: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.date),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h6,
            modifier = Modifier
                .padding(top = spacing8, bottom = spacing2)
        )
        // The field is disabled with a no-op onValueChange, so its text changes only when the
        // parent passes a new date. The disabled colors are overridden so it still reads as
        // active.
        OutlinedTextField(
            value = date,
            onValueChange = { },
            enabled = false,
            modifier = Modifier
                .padding(spacing16)
                .height(sizing048)

                .clickable {
                    // The tap handler on the field opens the parent's picker by setting its
                    // display flag.
                    onSelectDate()
                },
            trailingIcon = painterResource(R.drawable.calendar),

            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                disabledBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                disabledPlaceholderColor = MaterialTheme.onePassColorsPalette.neutral500,
                disabledSuffixColor = MaterialTheme.onePassColorsPalette.neutral700
            ),
        )
    }

}

/**
 * Preview with no prior filter, so every section shows its defaults, with the bottom padding set
 * to sizing080.
 */
@Preview
@Composable
fun PreviewFilterScreen() {
    AppTheme() {
        FilterScreen(
            filterInfo = null,
            bottomNavHeight = sizing080,
        )
    }
}
