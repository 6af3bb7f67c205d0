/*
 * Renders the top details block of a provider screen as one vertical column: an optional booking
 * note, the provider header, a check-in option note, a shaded panel of preview data, and an
 * optional custom branch note. All content comes from MainInfoDetails and the nullable
 * BranchCustomNote. Taps are passed straight back through the callback parameters, so this
 * composable keeps no state of its own.
 */
package com.brilatro.providerdetails.presentation.screen.providerTopSection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.BranchCustomNote
import com.brilatro.providerdetails.domain.entity.CheckInOptionType
import com.brilatro.providerdetails.domain.entity.MainInfoDetails
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * The caller's modifier applies only to the outer Box, while each child builds its own modifier.
 */
@Composable
internal fun Details(
    modifier: Modifier,
    mainDetails: MainInfoDetails,
    note: BranchCustomNote?,
    onNoteSeeMoreClicked: () -> Unit,
    onGenderClicked: () -> Unit,
    onDistanceClicked: () -> Unit,
    permissionState: PermissionState,
    onBookingNoteClicked:()->Unit
) {
    Box(
        modifier = modifier,
    ) {
        Column {
            // The booking note animates in and out whenever hasBooking changes instead of
            // appearing abruptly.
            AnimatedVisibility(mainDetails.hasBooking) {
                BookingNote(onBookingNoteClicked)
            }
            ProviderHeader(
                Modifier.padding(
                    start = spacing16,
                    end = spacing16,
                ),
                providerName = mainDetails.providerName,
                providerAddress = mainDetails.branchName,
                providerCategories = mainDetails.categoriesNames,
                providerLogo = mainDetails.providerLogo
            )
            DismissibleNote(
                text = when (mainDetails.checkInOptionType) {
                    CheckInOptionType.Instant -> R.string.instant_check_in_option_note_msg
                    CheckInOptionType.Booked -> R.string.required_book_check_in_option_note_msg
                    CheckInOptionType.Soft -> R.string.soft_check_in_option_note_msg
                },
            )

            // The background comes before the padding in the chain, so the shaded area also covers
            // the 16 spacing above and below the previews.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.onePassColorsPalette.neutral50)
                    .fillMaxWidth()
                    .padding(top = spacing16, bottom = spacing16),
            ) {
                ProviderPreviewsData(
                    mainDetails = mainDetails,
                    onGenderClicked = onGenderClicked,
                    onDistanceClicked = onDistanceClicked,
                    state = permissionState,
                )
            }
            AnimatedVisibility(visible = note != null) {
                // This check is still needed because AnimatedVisibility keeps composing its
                // content during the exit animation, when note has already become null.
                if (note != null) {
                    ProviderCustomNote(
                        note.title ?: "",
                        note.desc,
                        { onNoteSeeMoreClicked() },
                    )
                }
            }
        }
    }
}
