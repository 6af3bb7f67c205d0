/*
 * Wraps content in a theme that provides a custom color palette, custom typography and an
 * unbounded ripple through composition locals, then nests MaterialTheme inside them. The two
 * extension properties read those locals back, so they return the AppTheme values only in
 * composables placed inside its content.
 */
package com.brilatro.uicomponent.foundation.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.brilatro.uicomponent.foundation.theme.colors.LocalCustomColorsPalette
import com.brilatro.uicomponent.foundation.theme.colors.OnePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.colors.onDarkColorsPalette
import com.brilatro.uicomponent.foundation.theme.colors.onLightColorsPalette
import com.brilatro.uicomponent.foundation.theme.typography.LocalCustomTypography
import com.brilatro.uicomponent.foundation.theme.typography.OnePassTypography
import com.brilatro.uicomponent.foundation.theme.typography.typography

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Unbounded, so the ripple is not clipped to the pressed component's bounds.
    val indication = ripple(
        bounded = false,
    )

    // The darkTheme flag picks the palette, following the system setting unless a caller overrides
    // it.
    CompositionLocalProvider(
        LocalCustomColorsPalette provides if (darkTheme) onDarkColorsPalette else onLightColorsPalette,
        LocalCustomTypography provides typography,
        LocalIndication provides indication
    ) {
        // No color scheme or typography is passed, so stock Material components use Material
        // defaults rather than the custom palette.
        MaterialTheme(
            content = content
        )
    }
}

val MaterialTheme.onePassColorsPalette: OnePassColorsPalette
    @Composable get() = LocalCustomColorsPalette.current

val MaterialTheme.onePassTypography: OnePassTypography
    @Composable get() = LocalCustomTypography.current

// The same locals read without the MaterialTheme receiver, as several screens write them.
val onePassColorsPalette: OnePassColorsPalette
    @Composable get() = LocalCustomColorsPalette.current

val onePassTypography: OnePassTypography
    @Composable get() = LocalCustomTypography.current
