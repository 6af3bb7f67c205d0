/*
 * Stores six composable lambdas that call RoundedColoredMessage with different text,
 * ColoredMessageType and spacing tokens. The last three add the info-circle icon. The final two
 * also fill the available width and set an explicit icon size.
 */
package com.brilatro.uicomponent.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.sizing.sizing24
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4

public object ComposableSingletonsRoundedColoredMessageKt {
  /**
   * The first three lambdas pass only text, type and padding, so icon and iconSize keep
   * RoundedColoredMessage's defaults.
   */
  internal val lambda1: @Composable () -> Unit = {
    RoundedColoredMessage(
        text = "gold",
        type = ColoredMessageType.Gold,
        padding = spacing16,
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    RoundedColoredMessage(
        text = "Neutral",
        type = ColoredMessageType.Neutral,
        padding = spacing16,
    )
  }

  /**
   * This is the only one of the six that uses spacing32 padding; its neighbours use spacing16 or
   * spacing4.
   */
  internal val lambda3: @Composable () -> Unit = {
    RoundedColoredMessage(
        text = "new",
        type = ColoredMessageType.Tertiary,
        padding = spacing32,
    )
  }

  internal val lambda4: @Composable () -> Unit = {
    RoundedColoredMessage(
        text = "canceled",
        type = ColoredMessageType.Error,
        padding = spacing16,
        icon = R.drawable.info_circle,
    )
  }

  /**
   * The fill-width modifier, spacing4 padding and sizing24 icon are shared with lambda6, so the
   * two differ only in text and type.
   */
  internal val lambda5: @Composable () -> Unit = {
    RoundedColoredMessage(
        modifier = Modifier.fillMaxWidth(),
        text = "Canceled",
        type = ColoredMessageType.Primary,
        padding = spacing4,
        icon = R.drawable.info_circle,
        iconSize = sizing24,
    )
  }

  internal val lambda6: @Composable () -> Unit = {
    RoundedColoredMessage(
        modifier = Modifier.fillMaxWidth(),
        text = "Warning",
        type = ColoredMessageType.Warning,
        padding = spacing4,
        icon = R.drawable.info_circle,
        iconSize = sizing24,
    )
  }
}
