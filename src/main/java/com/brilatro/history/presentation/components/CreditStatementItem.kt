/*
 * Draws one entry of a credit history list, with the title and date on the left and a signed
 * credit amount plus a coin icon on the right, followed by a divider. It keeps no state and reads
 * everything from the given entity. The sign, the amount colour and the coin image are all chosen
 * by the same test, whether the type is ADDED. Any other type is shown as a deduction.
 */
package com.brilatro.history.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.brilatro.R
import com.brilatro.history.domain.entity.CreditStatementEntity
import com.brilatro.history.domain.entity.CreditStatementType
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun CreditStatementItem(
    creditStatement: CreditStatementEntity
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The start padding indents the title and date from the row's leading edge.
            Column(
                modifier = Modifier.padding(start = spacing12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    creditStatement.title,
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodySmallRegular
                )
                Text(
                    creditStatement.date,
                    modifier = Modifier.padding(top = spacing4),
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.footnoteRegular
                )
            }
            // The weighted spacer takes the width left over after the text and icon are measured,
            // so the amount and coin are pushed after it.
            Spacer(modifier = Modifier.weight(1F))

            // The prefix is picked by type and then joined to the credits as text. For example,
            // ADDED with 5 credits shows "+5", and any other type with 5 credits shows "-5".
            val score = (if (creditStatement.type == CreditStatementType.ADDED) {
                "+"
            } else {
                "-"
            }) + creditStatement.credits

            // The colour follows the same ADDED test as the sign, so a "+" amount is always drawn
            // in success500 and a "-" amount in error500.
            val scoreColor = if (creditStatement.type == CreditStatementType.ADDED) {
                MaterialTheme.onePassColorsPalette.success500
            } else {
                MaterialTheme.onePassColorsPalette.error500
            }
            Text(
                score,
                color = scoreColor,
                style = MaterialTheme.onePassTypography.bodySmallBold
            )

            // The coin drawable is chosen by the same ADDED test, which keeps the icon's colour in
            // step with the amount beside it.
            val imageResource =
                if (creditStatement.type == CreditStatementType.ADDED) R.drawable.coin_green else R.drawable.coin_red

            Image(
                painter = painterResource(id = imageResource),
                contentDescription = if (creditStatement.type == CreditStatementType.ADDED) "plus_green" else "minus_red",
                modifier = Modifier.padding(start = spacing4)
            )
        }
        // The divider closes every entry, and its vertical padding also sets the gap before the
        // next entry in the list.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = spacing12),
            color = MaterialTheme.onePassColorsPalette.neutral100,
        )
    }
}
