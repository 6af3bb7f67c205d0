/*
 * Draws inline status messages, each a row with an icon and caption text tinted by a MessageType.
 * Message uses one palette color per type, unless the caller passes a color to override it.
 * MessageNote uses a text and background color pair, puts the row inside a rounded tinted box, and
 * becomes tappable with a trailing arrow only when it gets an onClickNow handler. The preview
 * functions wrap sample messages in AppTheme, which provides the onePass palette and typography
 * that both composables read from MaterialTheme.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun Message(
    message: String,
    type: MessageType,
    modifier: Modifier = Modifier,
    color: Color? = null,
    icon: Painter = painterResource(id = R.drawable.info_circle),
    iconSize: Dp = spacing24
) {
    // An explicit color always wins, and otherwise the when covers all five types. For example,
    // type Error with color null gives error500, and the icon and the text both use it.
    val finalColor = color ?: when (type) {
        MessageType.Instructions -> MaterialTheme.onePassColorsPalette.neutral500
        MessageType.Warning -> MaterialTheme.onePassColorsPalette.warning900
        MessageType.Error -> MaterialTheme.onePassColorsPalette.error500
        MessageType.Validated -> MaterialTheme.onePassColorsPalette.success500
        MessageType.Note -> MaterialTheme.onePassColorsPalette.secondary900
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint comes from finalColor, so a custom icon is recolored to match the text. The
        // contentDescription stays the same fixed string whichever painter is passed.
        Icon(
            painter = icon,
            contentDescription = "info icon",
            modifier = Modifier.size(iconSize),
            tint = finalColor
        )
        Text(
            text = message,
            color = finalColor,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
    }
}

@Composable
fun MessageNote(
    modifier: Modifier = Modifier,
    message: String,
    messageType: MessageType,
    icon: Painter,
    onClickNow: (() -> Unit)? = null
) {
    // Only Instructions and Note get their own colors. Warning, Error and Validated all fall
    // through to the warning palette, so an Error note shows warning900 text on warning100.
    val textColor = when (messageType) {
        MessageType.Instructions -> MaterialTheme.onePassColorsPalette.secondary900
        MessageType.Note -> MaterialTheme.onePassColorsPalette.success900
        else -> MaterialTheme.onePassColorsPalette.warning900
    }
    val backgroundColor = when (messageType) {
        MessageType.Instructions -> MaterialTheme.onePassColorsPalette.secondary100
        MessageType.Note -> MaterialTheme.onePassColorsPalette.success100
        else -> MaterialTheme.onePassColorsPalette.warning100
    }
    // Modifier order sets the layout. The first vertical padding of 12 sits outside the
    // background, so it stays transparent. The second padding is inside the tinted box, and
    // clickable comes after both paddings, so it covers only the inset content area. A null
    // onClickNow chains an empty Modifier, so nothing changes.
    Row(
        modifier = modifier
            .padding(vertical = spacing12, horizontal = 0.dp)
            .background(backgroundColor, shape = RoundedCornerShape(sizing4))
            .padding(horizontal = spacing16, vertical = spacing8)
            .then(
                onClickNow?.let { action ->
                    Modifier.clickable { action() }
                } ?: Modifier
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "info icon",
            modifier = Modifier.size(sizing24),
            tint = textColor
        )
        // weight(1F) lets the text take all the width left over, which pushes the optional arrow
        // to the far edge.
        Text(
            text = message,
            modifier = Modifier.weight(1F),
            color = textColor,
            style = MaterialTheme.onePassTypography.caption1Regular
        )
        // The arrow appears exactly when onClickNow is set, so the visual hint always matches whether
        // the row reacts to taps.
        if (onClickNow != null) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "info icon",
                modifier = Modifier.size(sizing24),
                tint = textColor
            )
        }
    }
}

/**
 * Sample messages are wrapped in AppTheme so the MaterialTheme palette and typography lookups
 * resolve. The second Message passes the same info_circle painter as the default, so it looks the
 * same as the first.
 */
@Composable
fun PreviewInstructionsMessage() =
    AppTheme {
        Text(
            text = "Normal Text",
            style = MaterialTheme.onePassTypography.body3Medium
        )
        Message(
            message = "Base Instructions",
            type = MessageType.Instructions,
            modifier = Modifier.padding(spacing24)
        )

        Text(
            text = "With icon",
            style = MaterialTheme.onePassTypography.body3Medium
        )
        Message(
            message = "Base Instructions",
            type = MessageType.Instructions,
            modifier = Modifier.padding(spacing24),
            icon = painterResource(id = R.drawable.info_circle)
        )
    }

/**
 * The Error type with no color override resolves to error500 for both the icon and the text.
 */
@Composable
fun PreviewErrorMessage() =
    AppTheme {
        Text(
            text = "Normal Text",
            style = MaterialTheme.onePassTypography.body3Medium
        )
        Message(
            message = "Error Message",
            type = MessageType.Error,
            modifier = Modifier.padding(spacing24)
        )
    }

/**
 * The Validated type resolves to success500 through the same default path in Message.
 */
@Composable
fun PreviewValidatedMessage() =
    AppTheme {
        Text(
            text = "Normal Text",
            style = MaterialTheme.onePassTypography.body3Medium
        )
        Message(
            message = "Validated Message",
            type = MessageType.Validated,
            modifier = Modifier.padding(spacing24)
        )
    }
