/*
 * Renders a home-screen card for the user's next booked class from a BookedClass entity. It places
 * a section title above a tinted, rounded card. The card shows the provider logo, the class name
 * and the provider/branch line, then optional date and time chips. Tapping the card or its arrow
 * button fires the same caller-supplied onClick. Nullable fields on BookedClass each hide their
 * own element rather than showing placeholder text.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.brilatro.R
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.button.NextRoundedButton
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing44
import com.brilatro.uicomponent.foundation.spacing.spacing52
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Stateless composable: every value shown comes from bookedClass at each recomposition. The
 * caller's modifier applies only to the outer column, not to the tinted card inside it.
 */
@Composable
fun CurrentBookedClassInfo(modifier: Modifier = Modifier, bookedClass: BookedClass, onClick : () -> Unit) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.yourNextSession))
        // Modifier order sets the layout. The top padding sits outside the background, so the gap
        // below the title stays untinted. The second padding insets the content inside the tint.
        // Because clickable comes after that inner padding, only the area inside it reacts to
        // taps; the padded border does not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing16)
                .background(
                    MaterialTheme.onePassColorsPalette.success300,
                    RoundedCornerShape(sizing12)
                )
                .padding(spacing16)
                .clickable { onClick() },
            verticalArrangement = Arrangement.spacedBy(spacing12),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing12),
                verticalAlignment = Alignment.Top
            ) {
                // Clipping before sizing rounds the corners of the fixed square logo. FillBounds
                // stretches the image to fill that square, so a logo that is not square is
                // distorted rather than cropped.
                NetworkImage(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                spacing8
                            )
                        )
                        .size(spacing44),
                    url = bookedClass.providerLogo,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
                // weight(1f) gives the text column all width left between the logo and the arrow
                // button. Long names then wrap or ellipsize instead of pushing the button off the
                // card.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(spacing4),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null className removes the bold title line entirely, and the provider text
                    // moves up in its place.
                    bookedClass.className?.let {
                        Text(
                            text =it,
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.footnoteBold,
                        )
                    }
                    // The branch is appended after a comma only when present. For example,
                    // providerName "Studio" with branchName "Downtown" gives "Studio, Downtown",
                    // and a null branch gives just "Studio". The result is capped at two lines
                    // with an ellipsis.
                    Text(
                        text = bookedClass.providerName.plus(bookedClass.branchName?.let { ", $it" } ?: ""),
                        color = MaterialTheme.onePassColorsPalette.neutral50,
                        style = MaterialTheme.onePassTypography.footnoteRegular,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The arrow button reuses the same onClick as the card, so both paths lead to the
                // same action.
                NextRoundedButton(
                    icon = painterResource(R.drawable.arrow_right_gray),
                    onClick = onClick,
                    iconSize = sizing16
                )
            }
            // Start padding indents the chip row from the card's start edge. When both
            // formattedDate and startTime are null, this row has no children. The parent's
            // spacedBy arrangement still reserves a gap for it.
            Row(
                modifier = Modifier.padding(start = spacing52),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The date chip appears only when formattedDate is non-null. Its value is shown
                // exactly as given, with no formatting done here.
                bookedClass.formattedDate?.let {
                    Row(
                        Modifier
                            .background(
                                MaterialTheme.onePassColorsPalette.success400,
                                RoundedCornerShape(sizing12)
                            )
                            .padding(horizontal = spacing8, vertical = spacing4),
                        horizontalArrangement = Arrangement.spacedBy(spacing4),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Start padding on the icon and end padding on the text give the chip's
                        // contents extra inset on each side, beyond the chip's own padding.
                        Icon(
                            painter = painterResource(id = R.drawable.calendar),
                            contentDescription = "Calender",
                            tint = MaterialTheme.onePassColorsPalette.shade0,
                            modifier = Modifier.padding(start = spacing4)
                        )
                        Text(
                            text = it,
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                            modifier = Modifier.padding(end = spacing4)
                        )
                    }
                }
                // The time chip repeats the date chip's shape, colours and padding. It differs
                // only in its icon and in displaying startTime as given.
                bookedClass.startTime?.let {
                    Row(
                        Modifier
                            .background(
                                MaterialTheme.onePassColorsPalette.success400,
                                RoundedCornerShape(sizing12)
                            )
                            .padding(horizontal = spacing8, vertical = spacing4),
                        horizontalArrangement = Arrangement.spacedBy(spacing4),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.clock),
                            contentDescription = "clock",
                            tint = MaterialTheme.onePassColorsPalette.shade0,
                            modifier = Modifier.padding(start = spacing4)
                        )
                        Text(
                            text = it,
                            color = MaterialTheme.onePassColorsPalette.shade0,
                            style = MaterialTheme.onePassTypography.footnoteRegular,
                            modifier = Modifier.padding(end = spacing4)
                        )
                    }
                }
            }
        }
    }
}
