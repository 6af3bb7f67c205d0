/*
 * Draws one tappable card for a branch class. The top row shows a time range and credits, then the
 * class name, a dashed divider, and a footer with date, duration, trainer, an optional booked
 * badge and an arrow. Everything is read from a single BranchClass, and each nullable field hides
 * its own element when it is null. A tap is reported through onBookClicked with no arguments. Two
 * previews render the same class, once as AVAILABLE and once as BOOKED.
 */
package com.brilatro.providerdetails.presentation.screen.bookingoptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.planTopUps.presentation.components.UserCredits
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.utils.TimeOfDay
import com.brilatro.providerdetails.presentation.components.TextWithWhiteBg
import com.brilatro.uicomponent.divider.DashedDivider
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.durationFormatting

/**
 * branchClass is required but comes after defaulted parameters, so callers pass it by name and
 * usually give onBookClicked as a trailing lambda. showDate and contentPadding only change layout,
 * not which data is read.
 */
@Composable
fun BookingClassCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(spacing16),
    branchClass: BranchClass,
    showDate: Boolean = true,
    onBookClicked: () -> Unit,
) {
    // durationFormatting takes a plain Context rather than running inside composition, so the
    // composition-local context is read once here and reused for both duration lookups below.
    val context = LocalContext.current
    // clickable is applied before border on the outer Box, so the whole card area, background
    // included, is the tap target. The callback gets no class data, so the caller's lambda must
    // capture whatever it needs.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onBookClicked() }
            .border(
                sizing1,
                MaterialTheme.onePassColorsPalette.neutral100,
                MaterialTheme.shapes.medium,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the image to the Box after the Column is measured, so the
        // background never makes the card larger. FillBounds stretches it to the card's bounds
        // without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.class_bg),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween places the time badge at the start and the credits at the end. If only
            // one of them is present, it sits at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing4),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A null startTime drops the badge entirely, even when endTime is set. The end
                // time is added only when it is non-empty: "12:00" with "13:00" gives "12:00 -
                // 13:00", while "12:00" with null or "" gives just "12:00".
                branchClass.startTime?.let {
                    TextWithWhiteBg(
                        it + (if (!branchClass.endTime.isNullOrEmpty()) " - ${branchClass.endTime}" else ""),
                        modifier = Modifier.padding(end = spacing4),
                    )
                }
                branchClass.credits?.let {
                    UserCredits(
                        modifier = Modifier.padding(end = spacing4),
                        credits = it,
                    )
                }
            }
            // takeIf turns an empty name into null, so both null and "" leave out the title Text.
            branchClass.name.takeIf { !it.isNullOrEmpty() }?.let { title ->
                Text(
                    text = title,
                    color = MaterialTheme.onePassColorsPalette.neutral700,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
            }
            // If the caller's modifier gives the card more height than its content needs, this
            // weighted spacer takes the extra space. That keeps the divider and footer at the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))

            DashedDivider(sizing1, modifier = Modifier.fillMaxWidth().padding(vertical = spacing12))

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When showDate is false, the date group stays hidden even if formattedDate is
                // set. Every footer group ends with a 16-unit spacer, so the groups stay evenly
                // apart no matter which ones are missing.
                if (showDate) {
                    branchClass.formattedDate?.let { date ->
                        Icon(
                            painter = painterResource(R.drawable.calendar),
                            contentDescription = "Calender",
                        )
                        Spacer(modifier = Modifier.width(sizing4))
                        Text(
                            text = date,
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                        )
                        Spacer(modifier = Modifier.width(sizing16))
                    }
                }
                // The "up to" duration takes precedence; the class duration is shown only without it
                durationFormatting(context, branchClass.upToInMinutes)?.let { duration ->
                    Icon(
                        painter = painterResource(R.drawable.hourglasslow),
                        contentDescription = "hourglasslow",
                    )
                    Spacer(modifier = Modifier.width(sizing4))
                    Text(
                        text = stringResource(id = R.string.up_to_x, duration),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                    )
                    Spacer(modifier = Modifier.width(sizing16))
                } ?: durationFormatting(context, branchClass.durationInMinutes)?.let {
                    Icon(
                        painter = painterResource(R.drawable.class_clock),
                        contentDescription = "Calender",
                    )
                    Spacer(modifier = Modifier.width(sizing4))
                    Text(
                        text = it,
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                    )
                    Spacer(modifier = Modifier.width(sizing16))
                }
                // A null trainerName removes the icon, the text and the trailing spacer together.
                // The name is placed into the with_trainer string resource rather than shown bare.
                branchClass.trainerName?.let { trainerName ->
                    Icon(
                        painter = painterResource(R.drawable.ic_trainer),
                        contentDescription = "Trainer",
                    )
                    Spacer(modifier = Modifier.width(sizing4))
                    Text(
                        text = stringResource(id = R.string.with_trainer, trainerName),
                        color = MaterialTheme.onePassColorsPalette.neutral700,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                    )
                    Spacer(modifier = Modifier.width(sizing16))
                }

                // A weighted child makes the Row take the full width the Column allows. This
                // spacer then pushes the booked badge and the arrow to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))

                // Only the BOOKED status shows the badge. AVAILABLE, and any other status, shows
                // just the arrow.
                if (branchClass.status == ClassState.BOOKED) {
                    Image(
                        painter = painterResource(R.drawable.ic_booked_class),
                        contentDescription = "Booked",
                        modifier = Modifier.padding(end = spacing4),
                    )
                }

                // The arrow is drawn for every class, whatever its status or which fields are
                // missing.
                Icon(
                    painter = painterResource(R.drawable.class_arrow_right),
                    contentDescription = "class_arrow_right",
                    modifier = Modifier.size(sizing16),
                )
            }
        }
    }
}

/**
 * All optional fields are filled in with status DEFAULT, so this preview shows every element
 * except the booked badge. The click handler does nothing.
 */
@Composable
private fun PreviewDefaultClassCard() {
    AppTheme {
        BookingClassCard(
            branchClass = BranchClass(
                name = "Hatha Yoga",
                startTime = "12:00",
                endTime = "13:00",
                durationInMinutes = 60,
                upToInMinutes = 45,
                trainerName = "Jamie Doe",
                timeOfDay = TimeOfDay.AFTERNOON,
                status = ClassState.DEFAULT,
                credits = 3.0,
                formattedDate = "2023-04-01",
                id = 1,
            ),
        ) { }
    }
}

/**
 * The data matches the preview above except that status is BOOKED, so the only visible difference
 * is the booked badge next to the arrow.
 */
@Composable
private fun PreviewVisitCard() {
    AppTheme {
        BookingClassCard(
            branchClass = BranchClass(
                name = "Hatha Yoga",
                startTime = "12:00",
                endTime = "13:00",
                durationInMinutes = 60,
                upToInMinutes = 45,
                trainerName = "Jamie Doe",
                timeOfDay = TimeOfDay.AFTERNOON,
                status = ClassState.BOOKED,
                credits = 3.0,
                formattedDate = "2023-04-01",
                id = 1,
            ),
        ) { }
    }
}
