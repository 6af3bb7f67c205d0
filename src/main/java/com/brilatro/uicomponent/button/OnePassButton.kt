/*
 * Wraps the Material3 Button with the app's theme defaults. When shape or colors is null, the
 * theme's medium shape or a palette-based color set is used instead. isLoading does two things: it
 * swaps the caller's content for DotsLoading, and, when default colors are in use, it changes the
 * container color. The previews show the normal and loading states side by side.
 */
package com.brilatro.uicomponent.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.uicomponent.animation.DotsLoading
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * OnePassButton component for User Interface component.
 * @param modifier Default modifier value
 * @param shape Default shape value
 * @param onClick The onClick value.
 * @param content [RowScope] to show a component
 * @param contentPadding [PaddingValues] default [ButtonDefaults.ContentPadding]
 * @param isLoading Boolean value for is Loading or not
 * @param enabled Boolean value indicates that is enabled or not.
 * @param colors Colors custom value.
 */
@Composable
fun OnePassButton(
    modifier: Modifier,
    shape: Shape? = null,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The Elvis fallbacks mean a caller-supplied colors value replaces the whole default set. In
    // that case isLoading no longer changes the container color; it only swaps the content.
    // enabled is passed through independently of isLoading, so a loading button still fires
    // onClick unless the caller also sets enabled to false.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape ?: MaterialTheme.shapes.medium,
        colors = colors ?: ButtonDefaults.buttonColors(
            containerColor = if (isLoading) {
                // While loading, the container uses neutral200, the same fill as
                // disabledContainerColor. As a result, a loading button shows the disabled
                // background even though it stays enabled.
                MaterialTheme.onePassColorsPalette.neutral200
            } else {
                MaterialTheme.onePassColorsPalette.primary500
            },
            disabledContainerColor = MaterialTheme.onePassColorsPalette.neutral200,
            disabledContentColor = MaterialTheme.onePassColorsPalette.neutral700
        ),
        contentPadding = contentPadding,
    ) {
        // The content lambda is not composed while loading. The button's size therefore follows
        // whichever of DotsLoading or the content is shown, so it can change size when isLoading
        // flips.
        if (isLoading) {
            DotsLoading()
        } else {
            content()
        }
    }
}

/**
 * OnePassButton Preview
 */
@Preview
@Composable
fun PreviewOnePassButton() {
    // AppTheme supplies the onePassColorsPalette and the shapes that the default arguments read.
    AppTheme {
        Column {
            OnePassButton(
                modifier = Modifier.clip(shape = MaterialTheme.shapes.medium),
                onClick = {},
                content = {
                    Text(
                        modifier = Modifier
                            .padding(PaddingValues(horizontal = spacing8)),
                        text = "Buy a Coffee",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.onePassColorsPalette.white,
                    )
                }
            )
            // Because isLoading is true, this preview's Text is never composed; only DotsLoading
            // appears on the neutral200 fill.
            OnePassButton(
                modifier = Modifier.clip(shape = MaterialTheme.shapes.medium),
                isLoading = true,
                onClick = {},
                content = {
                    Text(
                        modifier = Modifier
                            .padding(PaddingValues(horizontal = spacing8)),
                        text = "Buy a Coffee",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.onePassColorsPalette.primary500,
                    )
                }
            )
        }
    }
}
