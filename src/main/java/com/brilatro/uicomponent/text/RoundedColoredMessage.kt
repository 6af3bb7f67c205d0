/*
 * Draws a small message pill whose text, optional icon, fill and outline colors all come from one
 * ColoredMessageType looked up in the onePass palette. The single composable resolves three colors
 * from the type, then stacks a bordered, clipped, filled Box around a Row of icon, spacer and
 * text. The previews below render sample combinations inside AppTheme, which supplies the palette,
 * shapes and typography this code reads from MaterialTheme.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing12
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing20
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Shows text in a rounded colored box; icon is a drawable resource id, contentPadding null falls
 * back to spacing12 horizontal and spacing4 vertical, and iconTint tints only when exactly true,
 * so false and null both keep the drawable's own colors.
 */
@Composable
fun RoundedColoredMessage(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = null,
    text: String,
    type: ColoredMessageType,
    corners: Dp = sizing16,
    icon: Int? = null,
    iconTint: Boolean? = true,
    iconSize: Dp = sizing20,
    padding: Dp? = null,
) {
    // Semantic types pair a 700 shade for text with the matching 100 shade behind it, while the
    // tier types Silver, Gold, Diamond and Elite all write in shade0 over their 500 shade; Neutral
    // and White share neutral700 text.
    val contentColor = when (type) {
        ColoredMessageType.Neutral -> MaterialTheme.onePassColorsPalette.neutral700

        ColoredMessageType.White -> MaterialTheme.onePassColorsPalette.neutral700

        ColoredMessageType.Primary -> MaterialTheme.onePassColorsPalette.primary700

        ColoredMessageType.Secondary -> MaterialTheme.onePassColorsPalette.secondary700

        ColoredMessageType.Success -> MaterialTheme.onePassColorsPalette.success700

        ColoredMessageType.Error -> MaterialTheme.onePassColorsPalette.error700

        ColoredMessageType.Warning -> MaterialTheme.onePassColorsPalette.warning700

        ColoredMessageType.Silver -> MaterialTheme.onePassColorsPalette.shade0

        ColoredMessageType.Gold -> MaterialTheme.onePassColorsPalette.shade0

        ColoredMessageType.Diamond -> MaterialTheme.onePassColorsPalette.shade0

        ColoredMessageType.Elite -> MaterialTheme.onePassColorsPalette.shade0

        ColoredMessageType.Tertiary -> MaterialTheme.onePassColorsPalette.neutral500
    }

    // Tertiary is the only type with a transparent fill, so without its border it would show as
    // bare gray text.
    val backgroundColor = when (type) {
        ColoredMessageType.Neutral -> MaterialTheme.onePassColorsPalette.neutral100

        ColoredMessageType.White -> MaterialTheme.onePassColorsPalette.base


        ColoredMessageType.Primary -> MaterialTheme.onePassColorsPalette.primary100

        ColoredMessageType.Secondary -> MaterialTheme.onePassColorsPalette.secondary100

        ColoredMessageType.Success -> MaterialTheme.onePassColorsPalette.success100

        ColoredMessageType.Error -> MaterialTheme.onePassColorsPalette.error100

        ColoredMessageType.Warning -> MaterialTheme.onePassColorsPalette.warning100

        ColoredMessageType.Silver -> MaterialTheme.onePassColorsPalette.silver500

        ColoredMessageType.Gold -> MaterialTheme.onePassColorsPalette.gold500

        ColoredMessageType.Diamond -> MaterialTheme.onePassColorsPalette.diamond500

        ColoredMessageType.Elite -> MaterialTheme.onePassColorsPalette.elite500

        ColoredMessageType.Tertiary -> Color.Transparent
    }

    // The 1.dp border is always drawn, but it is transparent for every type except Tertiary, where
    // it takes the same neutral500 as the text.
    val borderColor =
        if (type == ColoredMessageType.Tertiary) MaterialTheme.onePassColorsPalette.neutral500 else Color.Transparent

    // Unspecified keeps the icon's own colors
    val iconColor = if (iconTint == true) contentColor else Color.Unspecified

    // The caller's modifier comes first, so its size and padding wrap the whole pill; border is
    // applied before clip, so the clip to corners shapes the background and content but not the
    // outline, which draws the same corners with its own shape.
    Box(
        modifier = modifier
            .border(
                width = BorderWidthDefault,
                color = borderColor,
                shape = RoundedCornerShape(corners),
            )
            .clip(
                RoundedCornerShape(corners),
            )
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // A given contentPadding replaces both defaults entirely; for example PaddingValues(24.dp)
        // in the preview gives 24 on every side instead of 12 across and 4 down. A padding Dp
        // alone does the same on every side.
        Row(
            modifier = if (contentPadding != null) Modifier.padding(contentPadding) else
                if (padding != null) Modifier.padding(padding) else Modifier.padding(
                    horizontal = spacing12,
                    vertical = spacing4
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when a resource id is passed, sized by iconSize and labelled
            // with a fixed content description.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "info icon",
                    modifier = Modifier.size(iconSize),
                    tint = iconColor
                )
            }
            // This spacer is placed even when there is no icon, so the text always starts sizing4
            // past the left padding.
            Spacer(Modifier.width(sizing4))
            // Text shares contentColor with a tinted icon and uses the footnote style; with no
            // line limit set, long text wraps inside the row.
            Text(
                text = text,
                color = contentColor,
                style = MaterialTheme.onePassTypography.footnoteRegular
            )
        }
    }
}


/**
 * Stacks four variants with sizing16 gaps to compare padding, icon tint, corners and width in one
 * render.
 */
@Preview
@Composable
fun PreviewGoldTagText() {
    AppTheme {
        Column(modifier = Modifier.padding(sizing16)) {
            // Gold with iconTint false keeps the person icon's own colors over gold500, and the
            // tight spacing4 padding makes a compact tag.
            RoundedColoredMessage(
                text = "10 left",
                type = ColoredMessageType.Gold,
                icon = R.drawable.ic_person,
                iconTint = false,
                contentPadding = PaddingValues(
                    horizontal = spacing4,
                    vertical = spacing4
                ),
            )
            Spacer(Modifier.height(sizing16))
            // Uses defaults, so the icon is tinted primary700 like the text.
            RoundedColoredMessage(
                text = "10 spots left",
                type = ColoredMessageType.Primary,
                icon = R.drawable.ic_person
            )
            Spacer(Modifier.height(sizing16))
            RoundedColoredMessage(
                text = "Enrolled",
                type = ColoredMessageType.Success
            )
            Spacer(Modifier.height(sizing16))
            // fillMaxWidth stretches the box, but the Row keeps Arrangement.Start, so the text
            // stays at the left edge with a smaller 12 corner radius.
            RoundedColoredMessage(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Enrolled",
                type = ColoredMessageType.Success,
                contentPadding = PaddingValues(spacing24),
                corners = sizing12
            )
        }
    }
}

/**
 * Neutral fill with a tinted person icon at the default padding.
 */
@Preview
@Composable
fun PreviewNeutralTagText() {
    AppTheme {
        RoundedColoredMessage(
            text = "10 left",
            type = ColoredMessageType.Neutral,
            icon = R.drawable.ic_person,
        )
    }
}

/**
 * The only preview with a visible outline and a transparent fill.
 */
@Preview
@Composable
fun PreviewTertiaryTagText() {
    AppTheme {
        RoundedColoredMessage(
            text = "10 left",
            type = ColoredMessageType.Tertiary,
        )
    }
}

/**
 * Error colors: error700 text on error100.
 */
@Preview
@Composable
fun PreviewCanceledTag() {
    AppTheme {
        RoundedColoredMessage(
            text = "Canceled",
            type = ColoredMessageType.Error,
        )
    }
}

/**
 * Primary without an icon, so only the spacer precedes the text.
 */
@Preview
@Composable
fun PreviewPrimaryText() {
    AppTheme {
        RoundedColoredMessage(
            text = "Primary",
            type = ColoredMessageType.Primary,
        )
    }
}

/**
 * Warning colors: warning700 text on warning100.
 */
@Preview
@Composable
fun PreviewWarningText() {
    AppTheme {
        RoundedColoredMessage(
            text = "Warning",
            type = ColoredMessageType.Warning,
        )
    }
}
