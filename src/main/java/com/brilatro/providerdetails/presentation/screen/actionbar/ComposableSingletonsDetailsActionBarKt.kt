/*
 * Holds three composable lambdas that draw the action bars with fixed literal values. Each is
 * built once as a JvmField and can be passed wherever a @Composable () -> Unit is accepted, and
 * every click handler is empty.
 */
package com.brilatro.providerdetails.presentation.screen.actionbar

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.utils.toPackageColor

object ComposableSingletonsDetailsActionBarKt {

    /**
     * Subscribe bar: the price and package name are formatted into string resources, and the
     * button keeps its default colors.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ActionBar(
            description = stringResource(R.string.price_per_month, "849"),
            title = stringResource(R.string.package_starts_from, "Diamond"),
            buttonText = stringResource(R.string.class_subscribe_now),
            onClick = {},
        )
    }

    /**
     * Upgrade bar overrides only the button container color, which toPackageColor derives from the
     * package name string.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ActionBar(
            description = stringResource(R.string.price_per_month, "349"),
            title = stringResource(R.string.package_upgrade_starts_from, "Silver"),
            buttonText = stringResource(R.string.upgrade),
            colors = ButtonDefaults.buttonColors(
                containerColor = "SILVER".toPackageColor(),
            ),
            onClick = {},
        )
    }

    /**
     * Schedule bar takes raw counts and a date string, and no click handler is passed.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        ScheduleActionBar(
            totalVisits = 8,
            remainingVisits = 3,
            validUntilDate = "2025-02-02",
            buttonText = stringResource(R.string.remaining_visits_until),
        )
    }
}
