/*
 * Shows the evening group of classes by handing the list, a localized evening heading and the
 * selection callback unchanged to ClassesInTimeOfDay.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.BranchClass

@Composable
internal fun ClassesOfDateEveningItem(classes: List<BranchClass>, onClassSelected: (BranchClass) -> Unit) {
    ClassesInTimeOfDay(
        classes,
        stringResource(R.string.class_in_evening),
        onClassSelected
    )
}
