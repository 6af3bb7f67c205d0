/*
 * Shows which company enrolled the user and how that enrollment was verified, drawn entirely from
 * one EnrollmentCompany value. A section header sits above a bordered, rounded panel. Inside the
 * panel, one row pairs the company's network image with a caption and the company name, and a
 * tinted banner below it states the verification method. The function holds no state, so it
 * recomposes only when its parameters change.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.domain.entity.EnrollmentCompany
import com.brilatro.account.presentation.components.SectionHeader
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

/**
 * The modifier reaches only the outermost column. The enrollmentCompany supplies the imageUrl,
 * name and verificationMethod shown here.
 */
@Composable
fun EnrollmentInfo(modifier: Modifier = Modifier, enrollmentCompany: EnrollmentCompany) {
    // The header and the panel both use spacing16 horizontal padding, so their left edges line up
    // inside this full-width column.
    Column(modifier = modifier.fillMaxWidth()) {
        SectionHeader(
            modifier = Modifier.padding(horizontal = spacing16),
            title = stringResource(R.string.enrolment)
        )

        // Modifier order decides the layout. The first padding comes before the border, so it
        // insets the border from the screen edge. The second padding comes after the border and
        // spaces the content inside it. Swapping the two would move the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .border(
                    sizing1,
                    MaterialTheme.onePassColorsPalette.neutral100,
                    RoundedCornerShape(sizing12)
                )
                .padding(horizontal = spacing16, vertical = spacing24),
            verticalArrangement = Arrangement.spacedBy(spacing24)
        ) {
            // Vertical centering keeps the fixed-size image level with the two-line text column
            // beside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The image is a fixed sizing048 square clipped to rounded corners. FillBounds
                // scales each axis on its own, so a non-square source is stretched to fill the
                // square. A null contentDescription leaves the image out of accessibility
                // descriptions.
                NetworkImage(
                    modifier = Modifier
                        .width(sizing048)
                        .height(sizing048)
                        .clip(RoundedCornerShape(sizing12)),
                    url = enrollmentCompany.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                // The start padding separates the text from the image, and spacedBy(spacing4) sets
                // the gap between the caption and the name.
                Column(
                    modifier = Modifier.padding(start = spacing16),
                    verticalArrangement = Arrangement.spacedBy(spacing4)
                ) {
                    // The caption is static and drawn in muted neutral500, which sets it apart
                    // from the bold neutral900 company name below.
                    Text(
                        text = stringResource(R.string.you_are_team_member),
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.footnoteRegular
                    )

                    Text(
                        text = enrollmentCompany.name,
                        color = MaterialTheme.onePassColorsPalette.neutral900,
                        style = MaterialTheme.onePassTypography.bodySmallBold
                    )
                }
            }

            // The background comes before the padding, so the tinted rounded area also covers the
            // padding around the icon and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.onePassColorsPalette.secondary100,
                        shape = RoundedCornerShape(sizing4)
                    )
                    .padding(horizontal = spacing8, vertical = spacing4),
                horizontalArrangement = Arrangement.spacedBy(spacing4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon gets the same secondary900 tint as the banner text, so the two read as
                // one unit.
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .width(sizing16)
                        .height(sizing16),

                    colorFilter = ColorFilter.tint(color = MaterialTheme.onePassColorsPalette.secondary900)
                )

                // verificationMethod is passed as the format argument to the
                // verified_through_company string resource, and the formatted result is what gets
                // displayed.
                Text(
                    text = stringResource(
                        R.string.verified_through_company,
                        enrollmentCompany.verificationMethod
                    ),
                    color = MaterialTheme.onePassColorsPalette.secondary900,
                    style = MaterialTheme.onePassTypography.caption1Regular
                )
            }
        }
    }
}
