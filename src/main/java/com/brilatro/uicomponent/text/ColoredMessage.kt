/*
 * Renders a short message as an icon and caption text side by side inside a colored box. The
 * foreground and background colors are chosen from the theme palette according to a
 * ColoredMessageType. Both colors come from exhaustive when expressions, so adding a new type
 * constant needs a branch in each. Three light/dark previews show the Secondary, Warning and
 * Success variants.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun ColoredMessage(
  message: String,
  type: ColoredMessageType,
  modifier: Modifier = Modifier,
  icon: Painter = painterResource(R.drawable.info_circle),
  iconSize: Dp = spacing24,
) {
  // One color tints both the icon and the text. The 100-level backgrounds pair with 700-level
  // content, while Silver, Gold, Diamond and Elite put shade0 content over their 500-level fills.
  val contentColor = when (type) {
    ColoredMessageType.Neutral -> MaterialTheme.onePassColorsPalette.neutral700
    ColoredMessageType.White -> MaterialTheme.onePassColorsPalette.neutral700
    ColoredMessageType.Tertiary -> MaterialTheme.onePassColorsPalette.neutral500
    ColoredMessageType.Primary -> MaterialTheme.onePassColorsPalette.neutral700
    ColoredMessageType.Secondary -> MaterialTheme.onePassColorsPalette.secondary700
    ColoredMessageType.Success -> MaterialTheme.onePassColorsPalette.success700
    ColoredMessageType.Error -> MaterialTheme.onePassColorsPalette.error700
    ColoredMessageType.Warning -> MaterialTheme.onePassColorsPalette.warning700
    ColoredMessageType.Silver -> MaterialTheme.onePassColorsPalette.shade0
    ColoredMessageType.Gold -> MaterialTheme.onePassColorsPalette.shade0
    ColoredMessageType.Diamond -> MaterialTheme.onePassColorsPalette.shade0
    ColoredMessageType.Elite -> MaterialTheme.onePassColorsPalette.shade0
  }
  val backgroundColor = when (type) {
    ColoredMessageType.Neutral -> MaterialTheme.onePassColorsPalette.neutral100
    ColoredMessageType.White -> MaterialTheme.onePassColorsPalette.base
    // Tertiary draws no fill, so only its neutral500 icon and text show over whatever lies behind
    // the box.
    ColoredMessageType.Tertiary -> Color.Transparent
    ColoredMessageType.Primary -> MaterialTheme.onePassColorsPalette.primary100
    ColoredMessageType.Secondary -> MaterialTheme.onePassColorsPalette.secondary100
    ColoredMessageType.Success -> MaterialTheme.onePassColorsPalette.success100
    ColoredMessageType.Error -> MaterialTheme.onePassColorsPalette.error100
    ColoredMessageType.Warning -> MaterialTheme.onePassColorsPalette.warning100
    ColoredMessageType.Silver -> MaterialTheme.onePassColorsPalette.silver500
    ColoredMessageType.Gold -> MaterialTheme.onePassColorsPalette.gold500
    ColoredMessageType.Diamond -> MaterialTheme.onePassColorsPalette.diamond500
    ColoredMessageType.Elite -> MaterialTheme.onePassColorsPalette.elite500
  }
  // The caller's modifier is applied before the background, so any padding it carries sits outside
  // the fill rather than inside it.
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(spacing4))
      .background(backgroundColor),
    contentAlignment = Alignment.TopStart,
  ) {
    // The spacing8 gap separates icon and text. Vertical centering means that when the text wraps
    // to several lines, the icon centers against the whole text block.
    Row(horizontalArrangement = Arrangement.spacedBy(spacing8), verticalAlignment = Alignment.CenterVertically) {
      // The content description stays "info icon" even when a different painter is passed in.
      Icon(
        painter = icon,
        contentDescription = "info icon",
        modifier = Modifier.size(iconSize),
        tint = contentColor,
      )
      // No line limit is set, so a long message wraps within the row instead of being cut off.
      Text(text = message, color = contentColor, style = MaterialTheme.onePassTypography.caption1Regular)
    }
  }
}

@PreviewLightDark
@Composable
fun PreviewInstructionsColoredMessage() {
  AppTheme {
    // Secondary traces to secondary700 content on a secondary100 fill.
    ColoredMessage(message = "Instructions", type = ColoredMessageType.Secondary)
  }
}

@PreviewLightDark
@Composable
fun PreviewWorrColoredMessage() {
  AppTheme {
    // Warning traces to warning700 content on a warning100 fill.
    ColoredMessage(message = "Wrong", type = ColoredMessageType.Warning)
  }
}

@PreviewLightDark
@Composable
fun PreviewValidatedColoredMessage() {
  AppTheme {
    // Success traces to success700 content on a success100 fill.
    ColoredMessage(message = "Yay", type = ColoredMessageType.Success)
  }
}
