/*
 * Look of one code cell: its shape, border, background and the text styles of a digit and of the
 * placeholder shown in an empty cell.
 */
package com.brilatro.authentication.presentation.components.otp.configuration

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.foundation.border.BorderRadiusM
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault

data class OtpCellConfiguration(
    val shape: Shape,
    val borderColor: Color,
    val borderThickness: Dp,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val placeholderStyle: TextStyle,
) {
    companion object {
        fun withDefaults(
            shape: Shape = RoundedCornerShape(BorderRadiusM),
            borderColor: Color = Color.Gray,
            borderThickness: Dp = BorderWidthDefault,
            backgroundColor: Color = Color.Transparent,
            textStyle: TextStyle = TextStyle.Default,
            placeholderStyle: TextStyle = TextStyle.Default,
        ) = OtpCellConfiguration(shape, borderColor, borderThickness, backgroundColor, textStyle, placeholderStyle)
    }
}
