/*
 * The app's text roles built from the font size, line height and weight tokens. AppTheme provides
 * them through LocalCustomTypography; screens read them back with MaterialTheme.onePassTypography.
 */
package com.brilatro.uicomponent.foundation.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Sets only weight, size and line height, so every other TextStyle attribute, such as font family
 * or letter spacing, stays unspecified.
 */
private fun style(weight: FontWeight, size: TextUnit, lineHeight: TextUnit) =
    TextStyle(fontWeight = weight, fontSize = size, lineHeight = lineHeight)

/**
 * Some roles hold identical values, such as bodyLargeBold and buttonXL, bodyDefaultSemiBold and
 * bodyMediumSemibold, caption1Regular and captionRegular, or caption2Bold and labelXSmallBold.
 * Each is still its own TextStyle, so editing one entry leaves its twin unchanged. Line height
 * tokens do not follow font size one to one: h5 and h6 have different sizes but share
 * LineHeight300, and each pair of caption roles shares LineHeight50.
 */
val typography = OnePassTypography(
    mega1 = style(Heavy, fontSize1300, LineHeight1000),
    mega2 = style(Heavy, fontSize1200, LineHeight900),
    h1 = style(Bold, fontSize1100, LineHeight800),
    h2 = style(Bold, fontSize1000, LineHeight700),
    h3 = style(Bold, fontSize900, LineHeight600),
    h4 = style(Bold, fontSize800, LineHeight500),
    h5 = style(Bold, fontSize700, LineHeight300),
    h6 = style(Bold, fontSize600, LineHeight300),
    bodyLargeBold = style(Bold, fontSize500, LineHeight200),
    bodyLargeRegular = style(Regular, fontSize500, LineHeight200),
    bodyDefaultBold = style(Bold, fontSize400, LineHeight200),
    bodyDefaultRegular = style(Regular, fontSize400, LineHeight200),
    bodySmallBold = style(Bold, fontSize300, LineHeight100),
    bodySmallRegular = style(Regular, fontSize300, LineHeight100),
    footnoteBold = style(Bold, fontSize200, LineHeight100),
    footnoteRegular = style(Regular, fontSize200, LineHeight100),
    caption1Bold = style(Bold, fontSize100, LineHeight50),
    caption1Regular = style(Regular, fontSize100, LineHeight50),
    caption2Bold = style(Bold, fontSize50, LineHeight50),
    caption2Regular = style(Regular, fontSize50, LineHeight50),
    bodyDefaultMedium = style(Medium, fontSize400, LineHeight200),
    bodyDefaultSemiBold = style(SemiBold, fontSize400, LineHeight200),
    bodyMediumSemibold = style(SemiBold, fontSize400, LineHeight200),
    body3Medium = style(Medium, fontSize300, LineHeight100),
    captionRegular = style(Regular, fontSize100, LineHeight50),
    captionSemiBold = style(SemiBold, fontSize100, LineHeight50),
    caption2Medium = style(Medium, fontSize50, LineHeight50),
    labelXSmallBold = style(Bold, fontSize50, LineHeight50),
    buttonXL = style(Bold, fontSize500, LineHeight200),
)

/**
 * A read with no provider above it gets this same typography object. Because the local is static,
 * providing a new value recomposes everything under the provider, not only the readers.
 */
val LocalCustomTypography = staticCompositionLocalOf { typography }
