/*
 * Draws a full-width row with a text label at the start and, at the end, either a loading
 * animation or a themed switch, so a toggle can show that a change is in progress. The caller owns
 * the checked state: the switch only reports taps through onCheckedChange and shows whatever
 * isChecked is passed in on the next recomposition.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * labelResId must be a string resource id; isEnabled defaults to true and onCheckedChange to a
 * no-op, which leaves the switch tappable but without effect.
 */
@Composable
fun LoadableLabeledSwitch(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    isLoading: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // SpaceBetween pushes the label to the start and the switch or dots to the end, with 16 of
    // horizontal padding on both sides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(labelResId),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
        )
        // While isLoading is true the switch is not composed at all, so taps cannot reach
        // onCheckedChange and isChecked is not shown.
        if (isLoading) {
            DotsLoading()
        }
        else {
            // Only unchecked disabled colors are set here; a checked switch that is disabled keeps
            // the SwitchDefaults colors.
            Switch(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                enabled = isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.onePassColorsPalette.neutral50,
                    checkedTrackColor = MaterialTheme.onePassColorsPalette.primary500,
                    uncheckedThumbColor = MaterialTheme.onePassColorsPalette.neutral50,
                    uncheckedTrackColor = MaterialTheme.onePassColorsPalette.neutral200,
                    uncheckedBorderColor = MaterialTheme.onePassColorsPalette.neutral200,
                    disabledUncheckedThumbColor = MaterialTheme.onePassColorsPalette.neutral50,
                    disabledUncheckedTrackColor = MaterialTheme.onePassColorsPalette.neutral200,
                    disabledUncheckedBorderColor = MaterialTheme.onePassColorsPalette.neutral200,
                )
            )
        }
    }

}
