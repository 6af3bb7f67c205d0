/*
 * Maps a package key string to its theme color and its localized name by comparing it with the
 * PackageType keys. Both functions are composable because they read the theme and string
 * resources.
 */
package com.brilatro.uicomponent.utils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun String.toPackageColor(): Color = when(this) {
    // Matching is exact and case-sensitive, so a key such as "gold" or any unknown string falls
    // through to primary500 instead of a tier color.
    PackageType.Silver.key -> MaterialTheme.onePassColorsPalette.silver500
    PackageType.Gold.key -> MaterialTheme.onePassColorsPalette.gold500
    PackageType.Diamond.key -> MaterialTheme.onePassColorsPalette.diamond500
    PackageType.Elite.key -> MaterialTheme.onePassColorsPalette.elite500
    else -> MaterialTheme.onePassColorsPalette.primary500
}

@Composable
fun String.toPackageName(): String = when(this) {
    // Unknown keys fall back to the silver name, while the color function falls back to
    // primary500, so an unknown key shows the Silver label in the primary color.
    PackageType.Silver.key -> stringResource(id = R.string.silver)
    PackageType.Gold.key -> stringResource(id = R.string.gold)
    PackageType.Diamond.key -> stringResource(id = R.string.diamond)
    PackageType.Elite.key -> stringResource(id = R.string.elite)
    else -> stringResource(id = R.string.silver)
}
