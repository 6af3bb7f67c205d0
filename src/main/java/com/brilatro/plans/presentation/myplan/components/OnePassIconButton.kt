/*
 * Draws a fixed-height, rounded button with a tinted icon and a centred label, as either an
 * outlined or a filled Material 3 button. OnePassIconButton picks the button type and its colours.
 * It then shows DotsLoading while isLoading is true, or passes the text, icon and a resolved tint
 * to ButtonContent, which lays them out in a row. Both button types share the height, the corner
 * shape and zero content padding, so all inner spacing comes from ButtonContent's horizontal
 * padding.
 */
package com.brilatro.plans.presentation.myplan.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.sizing.sizing0
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun OnePassIconButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    color: Color = MaterialTheme.onePassColorsPalette.primary500,
    textColor: Color? = null,
    isOutLined: Boolean = false,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // In outlined mode, color sets both the border and the content tint, and textColor is not
    // read.
    if (isOutLined) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(sizing048),
            shape = RoundedCornerShape(sizing8),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = color,
            ),
            border = BorderStroke(sizing1, color),
            contentPadding = PaddingValues(sizing0)
        ) {
            // Only the content is swapped while loading, and the button stays clickable, so
            // onClick can still fire.
            if (isLoading) {
                DotsLoading()
            } else {
                ButtonContent(text, icon, color)
            }
        }
    } else {
        // In filled mode, color becomes the container colour, and a null textColor falls back to
        // neutral700 for the content.
        Button(
            onClick = onClick,
            modifier = modifier.height(sizing048),
            shape = RoundedCornerShape(sizing8),
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                contentColor = textColor
                    ?: MaterialTheme.onePassColorsPalette.neutral700,
                disabledContainerColor = MaterialTheme.onePassColorsPalette.neutral200,
                disabledContentColor = MaterialTheme.onePassColorsPalette.neutral700
            ),
            contentPadding = PaddingValues(sizing0)
        ) {
            if (isLoading) {
                DotsLoading()
            } else {
                // The same fallback is resolved again here so the icon tint and the label match
                // the button's contentColor; a null textColor gives neutral700 for both.
                ButtonContent(
                    text,
                    icon,
                    textColor
                        ?: MaterialTheme.onePassColorsPalette.neutral700
                )
            }
        }
    }
}

@Composable
fun ButtonContent(text: String, @DrawableRes icon: Int, textColor: Color) {
    // fillMaxWidth stretches the row across the button, so the weighted label has space to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing12),
        horizontalArrangement = Arrangement.spacedBy(spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the label.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .width(sizing20)
                .height(sizing20),
            colorFilter = ColorFilter.tint(textColor)
        )
        // weight(1f) gives the label all the width left after the sizing20 icon and the spacing4
        // gap. Centring within that space puts the text right of the button's centre by half of
        // that icon-plus-gap width.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            textAlign = TextAlign.Center,
            color = textColor,
            style =
                MaterialTheme.onePassTypography.bodySmallRegular
        )
    }
}
