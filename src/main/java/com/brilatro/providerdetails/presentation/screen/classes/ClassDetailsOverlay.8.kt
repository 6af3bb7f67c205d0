/*
 * Defines reusable composable content blocks: plain labels for keeping or cancelling a booking, a
 * close icon, a small booking label, and an add-to-calendar label with icon. The RowScope
 * receivers let the blocks fill row-based content slots, while the icon block takes no receiver.
 * Strings, drawables and theme values are resolved each time a block composes.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.TextWithIcon
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Sets no style, so the text takes the style supplied by the surrounding composition.
 */
internal val lambda1: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.keep_my_booking),
        )
    }

internal val lambda2: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.cancel_booking),
        )
    }

/**
 * Color.Unspecified leaves the drawable's own colors untouched instead of applying a single tint.
 */
internal val lambda3: @Composable (() -> Unit) =
    {
        Icon(
            painter = painterResource(R.drawable.close_circle_icon),
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }

/**
 * Unlike the booking labels above, this fixes the small regular style explicitly.
 */
internal val lambda4: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.book),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }

/**
 * Primary500 is passed both as textColor and inside the copied textStyle, so both inputs of
 * TextWithIcon carry the same color.
 */
internal val lambda5: @Composable RowScope.() -> Unit =
    {
        TextWithIcon(
            drawable = painterResource(id = R.drawable.calendar_add_center),
            text = stringResource(R.string.add_to_calender),
            textColor = MaterialTheme.onePassColorsPalette.primary500,
            textStyle =
                MaterialTheme.onePassTypography.bodySmallRegular.copy(
                    color = MaterialTheme.onePassColorsPalette.primary500,
                ),
        )
    }
