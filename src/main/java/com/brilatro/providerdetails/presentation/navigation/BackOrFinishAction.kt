/*
 * Back handler: pops one navigation entry, and only when popBackStack reports nothing popped
 * finishes the context, if it is an Activity.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController

/** NavHost content lambda used by [ProviderNavHost]. */
internal class BackOrFinishAction(
    private val navController: NavHostController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) (context as? Activity)?.finish()
    }
}
