/*
 * Settings of the whole code input: the number of cells, the cell look for each state (unfocused,
 * focused, error), the modifier of every cell, the digit colour and the placeholder text.
 */
package com.brilatro.authentication.presentation.components.otp.configuration

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

data class OtpConfigurations(
    val numberOfDigits: Int,
    val unfocusedCellConfiguration: OtpCellConfiguration,
    val focusedCellConfiguration: OtpCellConfiguration,
    val errorCellConfiguration: OtpCellConfiguration,
    val modifier: Modifier,
    val cellTextColor: Color,
    val placeholder: String,
) {
    companion object {
        fun withDefaults(
            numberOfDigits: Int = 4,
            unfocusedCellConfiguration: OtpCellConfiguration = OtpCellConfiguration.withDefaults(),
            focusedCellConfiguration: OtpCellConfiguration = OtpCellConfiguration.withDefaults(),
            errorCellConfiguration: OtpCellConfiguration = OtpCellConfiguration.withDefaults(borderColor = Color.Red),
            modifier: Modifier = Modifier,
            cellTextColor: Color = Color.Unspecified,
            placeholder: String = "",
        ) = OtpConfigurations(
            numberOfDigits,
            unfocusedCellConfiguration,
            focusedCellConfiguration,
            errorCellConfiguration,
            modifier,
            cellTextColor,
            placeholder
        )
    }
}
