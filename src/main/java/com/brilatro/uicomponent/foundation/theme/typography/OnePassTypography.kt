/*
 * Holds one Compose TextStyle per text role: mega, h1 to h6, body, footnote and caption, with bold
 * and regular weights for body, footnote and caption, a few medium and semi-bold variants, and the
 * label and button roles.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.ui.text.TextStyle

/**
 * Every style defaults to TextStyle.Default, so an instance built with no arguments renders all
 * roles alike. Callers set only the roles they name. As a data class, copy derives a variant, and
 * equality compares all the styles.
 */
data class OnePassTypography(
    val mega1: TextStyle = TextStyle.Default,
    val mega2: TextStyle = TextStyle.Default,

    val h1: TextStyle = TextStyle.Default,
    val h2: TextStyle = TextStyle.Default,
    val h3: TextStyle = TextStyle.Default,
    val h4: TextStyle = TextStyle.Default,
    val h5: TextStyle = TextStyle.Default,
    val h6: TextStyle = TextStyle.Default,

    val bodyLargeBold: TextStyle = TextStyle.Default,
    val bodyLargeRegular: TextStyle = TextStyle.Default,
    val bodyDefaultBold: TextStyle = TextStyle.Default,
    val bodyDefaultRegular: TextStyle = TextStyle.Default,
    val bodySmallBold: TextStyle = TextStyle.Default,
    val bodySmallRegular: TextStyle = TextStyle.Default,

    val footnoteBold: TextStyle = TextStyle.Default,
    val footnoteRegular: TextStyle = TextStyle.Default,

    val caption1Bold: TextStyle = TextStyle.Default,
    val caption1Regular: TextStyle = TextStyle.Default,
    val caption2Bold: TextStyle = TextStyle.Default,
    val caption2Regular: TextStyle = TextStyle.Default,

    // Medium and semi-bold variants and the label/button roles that screens read.
    val bodyDefaultMedium: TextStyle = TextStyle.Default,
    val bodyDefaultSemiBold: TextStyle = TextStyle.Default,
    val bodyMediumSemibold: TextStyle = TextStyle.Default,
    val body3Medium: TextStyle = TextStyle.Default,
    val captionRegular: TextStyle = TextStyle.Default,
    val captionSemiBold: TextStyle = TextStyle.Default,
    val caption2Medium: TextStyle = TextStyle.Default,
    val labelXSmallBold: TextStyle = TextStyle.Default,
    val buttonXL: TextStyle = TextStyle.Default
)
