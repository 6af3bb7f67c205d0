/*
 * Holds the favorites list's loading placeholder as one stored item lambda that every row reuses;
 * it ignores its Int index, so all rows are identical full-width shimmer boxes of sizing272
 * height.
 */
package com.brilatro.favorites.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilatro.uicomponent.foundation.sizing.sizing272
import com.brilatro.uicomponent.shimmer.ShimmerBox

internal object ComposableSingletonsFavoritesBranchesScreenKt {
  // Shimmer placeholder row shown for each list item while branches load
  val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerBox(modifier = Modifier.fillMaxWidth().height(sizing272))
  }
}
