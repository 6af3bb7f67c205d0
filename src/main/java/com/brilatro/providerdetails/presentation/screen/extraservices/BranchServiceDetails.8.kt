/*
 * Renders the details of a booked class from a BranchServiceProduct as a column of icon-labelled
 * rows. The first row always shows the time label and lines the start and end times up at its
 * right edge. Date, trainer and credits rows follow, and each is left out when its value is
 * missing. Nothing here holds state, so the layout depends only on the product passed in.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.providerdetails.presentation.components.TextWithWhiteBg
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
private fun BookedClassInfo(product: BranchServiceProduct) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing8)
        ) {
            TextWithIcon(
                icon = painterResource(R.drawable.class_clock),
                text = stringResource(R.string.str_time)
            )

            // The weighted spacer takes all free width in the row, so the time values sit at the
            // end whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            product.startTime?.let { TextWithWhiteBg(it) }

            // This separator is drawn even when one or both times are null.
            Text(
                stringResource(R.string.branch_to_time),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.neutral900
            )
            product.endTime?.let { TextWithWhiteBg(it) }
        }
        product.formattedDate?.let {
            TextWithIcon(icon = painterResource(R.drawable.calendar), text = it)
        }
        // An empty trainer name is treated like null, so no blank trainer row appears.
        if (product.trainerName.isNullOrEmpty().not()) {
            TextWithIcon(
                icon = painterResource(R.drawable.ic_trainer),
                text = product.trainerName
            )
        }
        // Credits are turned into a Double and formatted by toDecimalString before they are placed
        // into the credits_value template.
        product.credits?.let {
            TextWithIcon(
                icon = painterResource(R.drawable.ic_coins_not_filled),
                text = stringResource(
                    R.string.credits_value,
                    it.toDouble().toDecimalString()
                )
            )
        }
    }

}
