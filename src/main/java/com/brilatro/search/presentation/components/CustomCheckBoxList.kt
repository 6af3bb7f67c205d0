/*
 * Draws a vertical list of options in which each row pairs an icon, a label and a checkbox, with
 * dividers between rows. The caller owns the selection state: each checkbox reads isSelected by
 * row index and reports changes to onOptionChanged with that same index, and the list recomposes
 * once the caller updates its state.
 */
package com.brilatro.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * imageList must have at least as many entries as options, because each icon is looked up by its
 * option's index.
 */
@Composable
fun CustomCheckBoxList(
    imageList: List<Int>,
    options: List<String>,
    isSelected: (Int) -> Boolean,
    onOptionChanged: (Int, Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(imageList[index]),
                    contentDescription = "",
                    modifier = Modifier.padding(spacing4)
                )
                // The weight makes the label fill the remaining row width, which pushes the
                // checkbox to the end of the row.
                Text(
                    text = option,
                    color = MaterialTheme.onePassColorsPalette.neutral500,
                    style = MaterialTheme.onePassTypography.bodyDefaultRegular, modifier = Modifier.weight(1f)
                )

                // The checkbox keeps no state of its own: it shows whatever isSelected returns and
                // changes only after the caller updates that answer.
                Checkbox(
                    checked = isSelected(index),
                    onCheckedChange = { checked ->
                        onOptionChanged(index, checked)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.onePassColorsPalette.primary500,
                        uncheckedColor = MaterialTheme.onePassColorsPalette.neutral200,
                    )
                )
            }
            // Options are compared by string value, so no divider is drawn under the last row or
            // under any earlier option equal to the last one.
            if (option != options.last()) HorizontalDivider()
        }
    }
}
