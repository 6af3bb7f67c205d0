/*
 * One-time-code input: a hidden text field that accepts digits only, drawn as a row of cells, one
 * per digit. The cell at the cursor uses the focused look, all cells use the error look while the
 * input is in error, and empty cells show the placeholder. Each accepted change is reported with
 * the new value and whether all cells are filled.
 */
package com.brilatro.authentication.presentation.components.otp

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import com.brilatro.authentication.presentation.components.otp.configuration.OtpConfigurations

/**
 * The caller owns the value: nothing here stores digits, so a change shows only once the caller
 * passes the reported value back as otpValue.
 */
@Composable
fun OtpInput(
    otpValue: String,
    onOtpValueChange: (String, Boolean) -> Unit,
    configuration: OtpConfigurations,
    modifier: Modifier = Modifier,
    isInputInErrorState: Boolean = false,
    layoutDirection: LayoutDirection = LocalLayoutDirection.current,
) {
    // Starts false and is updated by onFocusChanged on the field's modifier; it only decides which
    // cell gets the focused look.
    var hasFocus by remember { mutableStateOf(false) }
    // With LayoutDirection.Rtl the first digit's cell is placed at the right end of the row; the
    // default keeps the surrounding direction.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        BasicTextField(
            value = otpValue,
            onValueChange = { newValue ->
                if (newValue.length <= configuration.numberOfDigits && newValue.all { it.isDigit() }) {
                    // Edits longer than numberOfDigits or holding a non-digit are dropped
                    // unreported. With 4 cells, "12a" is dropped, "123" is reported with false,
                    // "1234" with true, and an empty string passes the all-digits test and is
                    // reported with false. isDigit also accepts non-ASCII Unicode digits.
                    onOtpValueChange(newValue, newValue.length == configuration.numberOfDigits)
                }
            },
            modifier = modifier.onFocusChanged { hasFocus = it.isFocused },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.Center) {
                    repeat(configuration.numberOfDigits) { index ->
                        val cell = when {
                            // Error is checked first, so it overrides the focused look on every
                            // cell.
                            isInputInErrorState -> configuration.errorCellConfiguration
                            // The focused cell is the next empty one: "12" in 4 cells focuses
                            // index 2; once all cells are full, no index equals the length and no
                            // cell looks focused.
                            hasFocus && index == otpValue.length -> configuration.focusedCellConfiguration
                            else -> configuration.unfocusedCellConfiguration
                        }
                        // Null for indices past the end of the value, which selects the
                        // placeholder branch.
                        val digit = otpValue.getOrNull(index)
                        // weight(1f) on each cell splits the row's width evenly among
                        // numberOfDigits cells.
                        Box(
                            modifier = configuration.modifier
                                .weight(1f)
                                .background(cell.backgroundColor, cell.shape)
                                .border(cell.borderThickness, cell.borderColor, cell.shape),
                            contentAlignment = Alignment.Center
                        ) {
                            if (digit != null) {
                                // merge lets cellTextColor replace the style's colour; the default
                                // Color.Unspecified keeps the style's own colour.
                                Text(
                                    text = digit.toString(),
                                    style = cell.textStyle.merge(TextStyle(color = configuration.cellTextColor))
                                )
                            } else {
                                Text(text = configuration.placeholder, style = cell.placeholderStyle)
                            }
                        }
                    }
                }
            }
        )
    }
}
