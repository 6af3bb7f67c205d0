/*
 * Draws a row of branch logos, each on a shadowed circle and overlapping the one before, followed
 * by a circular caret that calls onViewGymsClicked when tapped. Positions come from a
 * ConstraintLayoutScope that is reset and filled again on every composition. Writing
 * contentTracker tells whatever reads it that the content has changed. After each composition, a
 * snapshot of the scope's constraints is stored in startState and endState the first time, and
 * sent through channel after that.
 */
package com.brilatro.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet

import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.sizing.sizing28
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.sizing.sizing4
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.images.NetworkImage

/**
 * Content of the branches row: one overlapping logo per branch, followed by a caret that opens the gym list.
 */
internal class BranchesMinSectionContent(
    private val contentTracker: androidx.compose.runtime.MutableState<kotlin.Unit>,
    private val compositionSource: androidx.compose.ui.node.Ref<androidx.constraintlayout.compose.CompositionSource>,
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val startState: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val endState: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.RawConstraintSet?>,
    private val channel: kotlinx.coroutines.channels.Channel<androidx.constraintlayout.compose.RawConstraintSet>,
    private val branches: kotlin.collections.List<com.brilatro.account.data.model.Branches>,
    private val onViewGymsClicked: kotlin.Function0<kotlin.Unit>,
) {
  @Composable
  public operator fun invoke() {
    // Writing this state invalidates every reader of contentTracker, such as a measure policy that
    // reads it while measuring, so layout runs again after each recomposition.
    contentTracker.value = Unit
    // This only moves the value from Unknown to Content; any other value already set is kept.
    if(compositionSource.value === CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Clears the previous composition's refs so that createRef hands out a fresh sequence in the
    // same order each time.
    scope.reset()
    val logo = scope.createRef()
    // There is one ref per branch, in list order, so listRefs[i] belongs to branches[i].
    val listRefs = branches.indices.map { scope.createRef() }
    // Here ref is the Branches item itself, and its logo is passed to NetworkImage.
    branches.forEachIndexed { index: kotlin.Int, ref ->
      val imageModifier = scope.constrainAs(Modifier, listRefs[index]) {
        centerVerticallyTo(parent)
        // Logo i starts (i+1)×sizing16 from the parent start; for example, index 2 starts at
        // 3×sizing16. Because each logo is sizing28 wide, it overlaps the previous one whenever
        // sizing16 is smaller than sizing28.
        start.linkTo(
          other = if (index == 0) parent.start else listRefs[index - 1].start,
          margin = sizing16
        )
      }.size(sizing28).shadow(sizing4, CircleShape, true)
      NetworkImage(imageModifier, ref.logo,
      "", true, ContentScale.FillBounds)
    }
    val caretModifier = scope.constrainAs(Modifier, logo) {
      centerVerticallyTo(parent)
      // The caret starts sizing16 past the last logo's start. This requires branches to be
      // non-empty, since with no branches this index would be -1.
      start.linkTo(listRefs[branches.size - 1].start, sizing16)
    }.size(sizing32).shadow(sizing2, CircleShape, true).background(Color.White, CircleShape).padding(spacing1).border(1.dp,
    MaterialTheme.onePassColorsPalette.primary500, CircleShape)
    // Keyed on onViewGymsClicked, so the same lambda survives recomposition until the callback
    // itself changes.
    val onCaretClick = remember<Function0<Unit>>(onViewGymsClicked) {
      { onViewGymsClicked.invoke() }
    }
    // Padding applied after clickable keeps the whole circle tappable while insetting the caret
    // image by spacing4.
    val clickableModifier = caretModifier.clickable(onClick = onCaretClick).padding(spacing4)
    Image(painterResource(R.drawable.caret_right), "caret_right", clickableModifier)
    // Stores the first constraint set, later ones are sent through the channel.
    SideEffect {
      // Cloning keeps this snapshot separate from the scope, which is reset on the next
      // composition.
      val cs = RawConstraintSet(scope.containerObject.clone())
      if(startState.value == null || endState.value == null) {
        startState.value = cs
        endState.value = startState.value
      }
      else {
        // trySend never suspends, so it can be called inside SideEffect.
        channel.trySend(cs)
      }
    }
  }
}
