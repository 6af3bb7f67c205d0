/*
 * Draws a labelled text input with an optional message line below it, built on Material3's
 * outlined text field. It holds no text state: the caller supplies the current value and gets
 * every edit, including clears, through onValueChanged. The suffix slot shows either a caller icon
 * or a built-in close icon, and both clear the field. A messageType of Error styles the message
 * and also puts the field into its error state. Three previews show the empty, filled and error
 * cases.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * The caller must pass each new string from onValueChanged back in as value. Otherwise typed text
 * never appears. When colors is null, theme-based defaults are used.
 */
@Composable
fun OutlinedTextField(
    value: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    message: String? = null,
    messageType: MessageType = MessageType.Instructions,
    prefix: @Composable (() -> Unit)? = null,
    placeHolder: String? = null,
    placeholder: String? = placeHolder,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    colors: TextFieldColors? = null,
    onFocusChanged: ((isFocused: Boolean) -> Unit)? = null,
    isValueChanged: Boolean = false,
    isError: Boolean = messageType == MessageType.Error,
    onValueChanged: (value: String) -> Unit = {},
    onValueChange: (value: String) -> Unit = onValueChanged,
) {
    // The caller's modifier applies to the whole column. The inner field always fills the column's
    // width, and its height is sizing048 when singleLine is true and sizing96 otherwise.
    Column(modifier = modifier) {
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = spacing8),
                color = MaterialTheme.onePassColorsPalette.neutral700,
                style = MaterialTheme.onePassTypography.footnoteBold
            )
        }
        // The fully qualified name is required because this file's own function has the same name
        // and parameter style. An unqualified call would resolve to itself.
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(if (singleLine) sizing048 else sizing96)
                .onFocusChanged { onFocusChanged?.invoke(it.isFocused) },
            enabled = enabled,
            textStyle = MaterialTheme.onePassTypography.bodySmallRegular,
            placeholder = {
                if (placeholder != null) {
                    Text(
                        text = placeholder,
                        color = MaterialTheme.onePassColorsPalette.neutral500,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
            },
            prefix = prefix,
            // Either icon clears the field when tapped
            suffix = {
                if (trailingIcon != null) {
                    // A caller-supplied icon takes precedence over the built-in one. When
                    // trailingIcon is set, isValueChanged has no effect on the suffix.
                    Icon(
                        painter = trailingIcon,
                        contentDescription = "icon",
                        modifier = Modifier
                            .padding(start = spacing8)
                            .clickable {
                                // Clearing only sends "" through the callback. The field shows
                                // empty only once the caller feeds that value back in.
                                onValueChange("")
                            }
                    )
                } else if (isValueChanged) {
                    // The close icon appears only when trailingIcon is null and the caller sets
                    // isValueChanged. The flag is not derived from value, so a non-empty value
                    // alone shows no icon.
                    Icon(
                        painter = painterResource(id = R.drawable.components_close_circle),
                        contentDescription = "close circle",
                        modifier = Modifier
                            .padding(start = spacing8)
                            .clickable {
                                onValueChange("")
                            }
                    )
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            shape = RoundedCornerShape(spacing8),
            colors = colors ?: OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                unfocusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                cursorColor = MaterialTheme.onePassColorsPalette.secondary300,
                focusedBorderColor = MaterialTheme.onePassColorsPalette.primary500,
                unfocusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                errorBorderColor = MaterialTheme.onePassColorsPalette.error500,
            )
        )
        // The message uses the same messageType that drives isError above. An Error message
        // therefore comes with the error border colour.
        if (message != null) {
            Message(
                message = message,
                type = messageType,
                modifier = Modifier.padding(top = spacing8)
            )
        }
    }
}

@Preview
@Composable
fun PreviewOutlinedTextField() {
    AppTheme {
        OutlinedTextField(
            value = "",
            label = "Label",
            placeHolder = "Place holder",
            onValueChanged = {}
        )
    }
}

@Preview
@Composable
fun PreviewOutlinedTextFieldHasValue() {
    AppTheme {
        // Setting isValueChanged with no trailingIcon makes this preview show the built-in close
        // icon.
        OutlinedTextField(
            value = "Abc.",
            label = "Label",
            placeHolder = "Place holder",
            onValueChanged = {},
            isValueChanged = true
        )
    }
}


@Preview
@Composable
fun PreviewErrorOutlinedTextField() {
    AppTheme {
        // MessageType.Error here turns the border to the error colour and styles the message
        // beneath the field.
        OutlinedTextField(
            value = "Abc.",
            label = "Label",
            placeHolder = "Place holder",
            message = "Error description",
            messageType = MessageType.Error,
            onValueChanged = {},
            isValueChanged = true
        )
    }
}
