/*
 * Measures and places the branches row by handing the constraints and child measurables to a
 * Measurer, which solves constraintSet. Reading two state values during measure ties remeasuring
 * to content changes and to explicit remeasure requests.
 */
package com.brilatro.home.presentation.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class BranchesMinSectionMeasurePolicy(
    private val contentTracker: androidx.compose.runtime.MutableState<kotlin.Unit>,
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val optimizationLevel: kotlin.Int,
    private val remeasureRequesterState: androidx.compose.runtime.MutableState<kotlin.Unit>,
) : MeasurePolicy {
  public override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // The value is read only to subscribe, so a write from the content side makes this measure run
    // again.
    contentTracker.value
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
    // The same kind of read lets a write to remeasureRequesterState force a new measure pass.
    remeasureRequesterState.value
    return layout(layoutSize.width, layoutSize.height) {
      // Placement uses the solution computed by performMeasure, so it must run after it.
      measurer.performLayout(this, measurables)
    }
  }
}
