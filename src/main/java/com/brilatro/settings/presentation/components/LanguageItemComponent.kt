/*
 * Draws one selectable language row as a bordered, rounded box, with the language name on the left
 * and a checked or unchecked circle icon on the right. The isSelected flag alone drives the border
 * colour, the text colour and the icon. The whole row is clickable and passes taps to onClick.
 */
package com.brilatro.settings.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller owns the selection state: a tap only calls onClick, and the row's look changes only
 * when a new isSelected is passed in.
 */
@Composable
fun LanguageItemComponent(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val itemBorderColor = if (isSelected) {
        MaterialTheme.onePassColorsPalette.primary500
    } else {
        MaterialTheme.onePassColorsPalette.primary50
    }

    val itemShape = RoundedCornerShape(sizing8)

    val textColor = if (isSelected) {
        MaterialTheme.onePassColorsPalette.neutral700
    } else {
        MaterialTheme.onePassColorsPalette.neutral500
    }

    // clickable comes after border and before padding, so the tap area covers the whole bordered
    // row, including its spacing12 inner padding.
    Row(
        modifier = modifier
            .border(
                width = sizing1,
                color = itemBorderColor,
                shape = itemShape
            )
            .clickable { onClick() }
            .padding(spacing12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular
        )
        // SpaceBetween pushes this icon to the far end of the row, away from the text.
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    R.drawable.circle_checked
                } else {
                    R.drawable.unchecked_circle
                }
            ),
            contentDescription = null
        )
    }
}
