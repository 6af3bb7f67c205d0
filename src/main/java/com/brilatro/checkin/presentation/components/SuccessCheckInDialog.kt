/*
 * Renders the content shown after a check-in, built entirely from one CheckInBookingInfo. It draws
 * a video with a check mark on top, then a title and a message from string resources, then a
 * provider and branch summary, and, for soft check-ins only, a booking hint row. Everything sits
 * in a single vertical column. The composable keeps no state and reads only its argument,
 * resources and the onePass theme values. A preview composable wraps it in AppTheme with sample
 * data.
 */
package com.brilatro.checkin.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.R
import com.brilatro.checkin.data.model.BranchInfo
import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.checkin.domain.entity.CheckInBookingInfo
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.sizing.sizing64
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Stateless, so it recomposes only from checkInDataItem and theme values, and the caller decides
 * when and where it appears. Every child is centered horizontally, and the column leaves spacing24
 * below its last child.
 */
@Composable
fun SuccessCheckInDialog(checkInDataItem: CheckInBookingInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacing24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box paints its children in declaration order, so the check image is drawn over the
        // video, with both centered on each other; the box takes the size of its largest child.
        Box(contentAlignment = Alignment.Center) {
            // The clip gives the video rounded corners with a spacing16 radius; without it the
            // video would draw with square corners.
            VideoPlayer(modifier = Modifier.clip(RoundedCornerShape(spacing16)))
            Image(
                painter = painterResource(id = R.mipmap.check),
                contentDescription = null,
                modifier = Modifier.size(sizing64),
            )
        }
        // Both paddings are applied outside the text. The spacing20 on top separates the title
        // from the media, and the spacing20 on each side keeps centered multi-line text off the
        // edges.
        Text(
            text = stringResource(id = R.string.check_in_Success),
            modifier = Modifier
                .padding(top = spacing20)
                .padding(horizontal = spacing20),
            color = MaterialTheme.onePassColorsPalette.success500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h4,
        )
        // Sits spacing8 below the title with the same side insets, so the title and message read
        // as one block.
        Text(
            text = stringResource(id = R.string.check_in_Success_msg),
            modifier = Modifier
                .padding(top = spacing8)
                .padding(horizontal = spacing20),
            color = MaterialTheme.onePassColorsPalette.neutral500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )
        // apply makes branchInfo the receiver, so provider, name and city below are the branch's
        // fields. Inside classSummary, the explicit checkInDataItem.name still refers to the
        // booking's own name, not the branch name.
        checkInDataItem.branchInfo.apply {
            // cityName is passed as city?.name, so a branch with no city passes null instead of
            // throwing. The class name is handed over as a slot lambda, so ProviderSummaryInfo
            // decides where it is placed.
            ProviderSummaryInfo(
                modifier = Modifier.padding(horizontal = spacing20),
                providerName = provider.name,
                providerLogo = provider.logo,
                branchName = name,
                cityName = city?.name,
                upperContent = {
                    Text(
                        text = checkInDataItem.name,
                        color = MaterialTheme.onePassColorsPalette.primary500,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.onePassTypography.footnoteBold,
                    )
                },
            )
        }
        // The hint row is composed only when isSoftCheckIn is true; otherwise the column ends
        // after the provider summary.
        if (checkInDataItem.isSoftCheckIn) {
            // Modifier order sets the spacing. The first paddings (spacing24 on top, spacing20 on
            // the sides) are margin outside the rounded neutral100 background. The last padding
            // (spacing16 by spacing12) is space inside it, around the icon and the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing24)
                    .padding(horizontal = spacing20)
                    .background(
                        color = MaterialTheme.onePassColorsPalette.neutral100,
                        shape = RoundedCornerShape(sizing4)
                    )
                    .padding(horizontal = spacing16, vertical = spacing12),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null content description, so accessibility services skip it and
                // read only the text beside it.
                Image(
                    painter = painterResource(id = R.drawable.calendar_booking),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.secure_spot_by_booking_msg),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
        }
    }
}

/**
 * Runs only in the IDE preview; showBackground draws a plain background behind the content.
 */
@Preview(showBackground = true)
@Composable
fun PrevSuccessCheckInDialog() {
    AppTheme {
        // The sample sets isSoftCheckIn to true and gives a non-null city, so every optional part
        // of the layout renders in the preview.
        SuccessCheckInDialog(
            CheckInBookingInfo(
                id = 1,
                bookingItemId = 1,
                checkedInAt = "",
                providerBranchId = 1,
                name = "Sunset Yoga - Vinyasa",
                isSoftCheckIn = true,
                branchInfo = BranchInfo(
                    id = 1,
                    name = "branch 1",
                    imageUrl = "url",
                    provider = ProviderInfo(
                        id = 1,
                        name = "Provider 1",
                        logo = "url"
                    ),
                    city = CityModel(
                        id = 1,
                        name = "cairo",
                        nameEn = "cairo",
                        nameAr = null,
                        countryId = null,
                        boundaries = null
                    ),
                ),
            )
        )
    }
}
