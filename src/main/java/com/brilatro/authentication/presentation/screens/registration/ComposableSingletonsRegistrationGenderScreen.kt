/*
 * Holds ready-made composable lambdas for the gender step as fields of a singleton object, each
 * created once. They supply the "all done" label, the full screen, and one GenderCard in each
 * selection state.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.uicomponent.foundation.theme.onePassTypography

// Shared composable lambdas for the gender registration screen
object ComposableSingletonsRegistrationGenderScreen {

    // Content of the "all done" button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.registration_all_done),
            style = MaterialTheme.onePassTypography.bodySmallRegular
        )
    }

    /**
     * Both callbacks are no-ops, so a choice made here goes nowhere.
     */
    internal val lambda2: @Composable () -> Unit = {
        RegistrationGenderScreen({}, {})
    }

    /**
     * isSelected is passed as a lambda. Here it always returns true, so the Male card draws in its
     * selected look.
     */
    internal val lambda3: @Composable () -> Unit = {
        GenderCard(
            isSelected = { true },
            gender = GenderType.Male,
            onSelected = {}
        )
    }

    /**
     * Matches the Male card, but this one is Female and isSelected always returns false, so it
     * shows the unselected look.
     */
    internal val lambda4: @Composable () -> Unit = {
        GenderCard(
            isSelected = { false },
            gender = GenderType.Female,
            onSelected = {}
        )
    }
}
