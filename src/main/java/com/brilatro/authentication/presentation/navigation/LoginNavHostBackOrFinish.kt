/*
 * Back action that pops the login stack and, when nothing can be popped, finishes the hosting
 * Activity; a context that is not an Activity does nothing.
 */
package com.brilatro.authentication.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController

internal class LoginNavHostBackOrFinish(
    private val navController: NavHostController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            (context as? Activity)?.finish()
        }
    }
}
