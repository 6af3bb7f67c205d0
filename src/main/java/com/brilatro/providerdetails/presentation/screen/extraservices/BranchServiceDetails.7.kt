/*
 * Renders the scrollable details body for one branch service product, covering both browsing an
 * unbooked product and viewing an existing booking. The caller supplies product data, booking
 * status and check-in info, and gets callbacks for option selection, check-in and provider card
 * taps. Description expansion and the highlighted option are held only in local remembered state.
 * The check-in flag derived from checkInInfo drives the check-in button's enabled state, its icon
 * tint and the note below it. When a booked duration id is given, only the matching option is
 * listed; otherwise every option is offered for selection.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.mybooking.presentation.uiState.BookClassCheckInInfo
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.Title
import com.brilatro.providerdetails.presentation.screen.extraservices.components.Option
import com.brilatro.providerdetails.presentation.screen.extraservices.components.ProviderCard
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.text.HtmlText
import com.brilatro.utils.Util
import com.brilatro.utils.addClassToCalender

// BookingOptions section of the extra services details. It lays out the booked
// class info, the description with its expand toggle, the provider card, the
// check-in buttons, and the list of selectable options with the cancellation
// and arrival notes.
@Composable
fun BookingOptions(
    providerName: String,
    providerLogo: String,
    branchId: Int,
    branchName: String,
    cancellationPolicy: String?,
    arrivalCheckInInstructions: String?,
    product: BranchServiceProduct,
    isBookedClass: Boolean,
    bookedDurationId: Int?,
    onOptionSelected: (ServiceProductOption) -> Unit,
    bookedStatus: BookedClassState?,
    checkInInfo: ClassCheckInInfo?,
    onCheckInClicked: ((BookClassCheckInInfo) -> Unit)?,
    onProviderCardClicked: (() -> Unit)? = null
) {
    // Toggles the description between two and twelve visible lines and swaps the toggle label; it
    // starts collapsed on every new entry into composition.
    var showingMore by remember { mutableStateOf(false) }
    // Captured once here because the calendar click handler runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // A missing checkInInfo means check-in is treated as unavailable, which disables the check-in
    // button and greys its icon.
    var canCheckIn = if (checkInInfo == null) {
        false
    } else {
        checkInInfo.canCheckIn
    }
    // The column scrolls itself vertically, so a parent that also scrolls vertically would give it
    // unbounded height, which Compose rejects.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = spacing16)
            .padding(bottom = spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing12),
    ) {
        // The booked class summary appears only for booked classes and sits above the description.
        if (isBookedClass) BookedClassInfo(product)
        product.description?.let {
            // With 2 lines collapsed, a long description is cut with an ellipsis; expanding raises
            // the limit to 12, so very long text can still be clipped.
            Text(
                text = it,
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.neutral500,
                maxLines = if (showingMore) 12 else 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The toggle depends on character count, not on rendered line count: a null description
        // counts as 0, and one of 80 characters shows no toggle even if it wraps past two lines,
        // while one of 101 characters always shows it.
        AnimatedVisibility(visible = (product.description?.length ?: 0) > 100) {
            // The label reflects the current state: "see less" while expanded, "show more" while
            // collapsed, and each click flips showingMore.
            Text(
                text = stringResource(if (showingMore) R.string.see_less else R.string.showMore),
                style = MaterialTheme.onePassTypography.bodyDefaultRegular,
                color = MaterialTheme.onePassColorsPalette.primary500,
                modifier = Modifier
                    .padding(bottom = spacing12)
                    .clickable { showingMore = !showingMore }
            )
        }
        DashedDivider(modifier = Modifier.fillMaxWidth(), thickness = sizing1)
        // providerId is passed as null here; the arrow is hidden whenever any booked status is
        // present, not just for upcoming bookings.
        ProviderCard(
            providerId = null,
            providerLogoUrl = providerLogo,
            providerAddress = branchName,
            providerName = providerName,
            hideArrow = bookedStatus != null,
            onProviderCardClicked = onProviderCardClicked
        )
        // Calendar and check-in actions appear only for an upcoming booking; other states, or a
        // null status, show neither button.
        if (bookedStatus == BookedClassState.UPCOMING) {
            Row(
                modifier = Modifier.padding(top = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing12),
                verticalAlignment = Alignment.Top,
            ) {
                // Adds the class to the device calendar using the product's name, start and end
                // dates, and the locale taken from Util.getLocale.
                OnePassOutlinedButton(
                    modifier = Modifier.height(sizing048),
                    onClick = {
                        addClassToCalender(
                            context,
                            className = product.name,
                            startDate = product.startDate,
                            endDate = product.endDate,
                            languageLocale = Util.getLocale(context)
                        )
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Outlined.Event,
                            contentDescription = null
                        )
                    }
                )
                // weight(1f) lets this button take the rest of the row beside the fixed-height
                // calendar button. If onCheckInClicked is null the click does nothing. Otherwise
                // it sends a Service-type check-in request, where isSmartEntry falls back to false
                // without checkInInfo. The icon is the code image for smart entry and the scan
                // image otherwise.
                OnePassOutlinedButton(
                    modifier = Modifier
                        .height(sizing048)
                        .weight(1f),
                    onClick = {
                        if (onCheckInClicked != null)
                            onCheckInClicked.invoke(
                                BookClassCheckInInfo(
                                    id = product.id,
                                    type = BookedClassType.Service,
                                    branchId = branchId,
                                    branchName = branchName,
                                    providerName = providerName,
                                    providerImage = providerLogo,
                                    isSmartEntry = checkInInfo?.isSmartEntry() ?: false,
                                    generatedCodeType = checkInInfo?.generatedCodeType
                                )
                            )
                    },
                    content = {
                        TextWithIcon(
                            painter = painterResource(id = if (checkInInfo?.isSmartEntry() == true) R.drawable.check_in_code else R.drawable.check_in_scan),
                            iconTint = if (canCheckIn) MaterialTheme.onePassColorsPalette.primary500 else MaterialTheme.onePassColorsPalette.neutral700,
                            text = stringResource(id = R.string.check_in),
                            style = MaterialTheme.onePassTypography.bodySmallRegular
                        )
                    },
                    enabled = canCheckIn
                )


            }
        }
        // This centred caption appears only when the booking is upcoming and canCheckIn is true;
        // both conditions must hold.
        if (bookedStatus == BookedClassState.UPCOMING && canCheckIn) Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing16),
            text = stringResource(id = R.string.check_in_will_be_available_at_the_class_start_time),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.caption2Regular,
            textAlign = TextAlign.Center
        )
        // The options heading is always shown, even when the product has no options and the
        // bordered box below stays empty.
        Title(
            text = stringResource(R.string.extra_services_available_options),
            modifier = Modifier.padding(top = spacing32)
        )
        // Padding before the border adds outer spacing, and padding after it insets the options
        // from the border line.
        Box(
            modifier = Modifier
                .padding(vertical = spacing12)
                .border(
                    width = sizing1,
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                    shape = MaterialTheme.shapes.medium
                )
                .fillMaxWidth()
                .padding(spacing16),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered inside the box so the highlight survives recomposition; it starts as
            // null, so no option is highlighted until tapped unless the single-option case below
            // sets it.
            var selectedItem by remember { mutableStateOf<ServiceProductOption?>(null) }
            // A booked duration shows only its own option; otherwise all options are listed.
            bookedDurationId?.let { durationId ->
                product.options?.firstOrNull { it.id == durationId }?.let { duration ->
                    Option(
                        option = duration,
                        bookedOptionId = bookedDurationId,
                        isSelected = selectedItem == duration,
                        onClick = {
                            selectedItem = duration
                            onOptionSelected.invoke(duration)
                        }
                    )
                }
            } ?: run {
                // This branch also runs when bookedDurationId is set but matches no option, or
                // options is null. The inner let then yields null, so the full list is shown. With
                // exactly one option, it is selected and reported to onOptionSelected during
                // composition, without a tap.
                if (product.options?.size == 1) {
                    // The smart cast on options is valid because size == 1 already proved it
                    // non-null.
                    selectedItem = product.options[0]
                    onOptionSelected.invoke(product.options[0])
                }
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                    // forEachIndexed is skipped entirely when options is null, leaving the column
                    // empty.
                    product.options?.forEachIndexed { index, item ->
                        Option(
                            option = item,
                            bookedOptionId = bookedDurationId,
                            isSelected = selectedItem == item,
                            onClick = {
                                selectedItem = item
                                onOptionSelected.invoke(item)
                            }
                        )
                        // A separator is drawn only between options, never after the last; with
                        // three options, lines follow indices 0 and 1.
                        if (index < product.options.size - 1)
                            // Height is applied after the vertical padding, so the grey background
                            // fills only the 1-unit line between the two 16-unit gaps.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = spacing16)
                                    .height(sizing1)
                                    .background(MaterialTheme.onePassColorsPalette.neutral100)
                            )
                    }
                }
            }
        }
        // The cancellation section, heading included, is omitted entirely when the policy is null.
        cancellationPolicy?.let {
            Title(
                text = stringResource(id = R.string.class_cancellation_policy),
                modifier = Modifier.padding(vertical = spacing12)
            )
            // The policy is rendered as HTML rather than plain text, so markup in the string is
            // interpreted.
            HtmlText(htmlContent = it)
        }
        // Arrival instructions follow the same pattern: skipped when null, otherwise shown as a
        // heading plus HTML content.
        arrivalCheckInInstructions?.let {
            Title(
                text = stringResource(id = R.string.arrival_check_in),
                modifier = Modifier.padding(vertical = spacing12)
            )
            HtmlText(htmlContent = it)
        }
    }
}
