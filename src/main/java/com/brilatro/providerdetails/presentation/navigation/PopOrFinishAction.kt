/*
 * A back action that pops the navigation back stack. When nothing can be popped, it finishes the
 * hosting Activity instead. The Activity is finished only when the stored context is an Activity.
 */
package com.brilatro.providerdetails.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController

class PopOrFinishAction(
    private val navController: NavHostController,
    private val context: Context
    ) : () -> Unit {


    override fun invoke() {
        if (!navController.popBackStack()) {
            val activity = context as? Activity
            activity?.finish()
        }
    }
}
