/*
 * Starts the app again from the splash screen: NEW_TASK together with CLEAR_TASK drops every
 * activity of the task, and the calling activity is finished.
 */
package com.brilatro.core.presentation.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity

fun Fragment.restartApplication() {
    val activity = activity ?: return
    Intent(activity, SplashScreenActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(this)
    }
    activity.finish()
}
