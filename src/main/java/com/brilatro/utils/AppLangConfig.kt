/*
 * Switches the app language at the user's request and relaunches the app. changeAppLanguage saves
 * the choice in Appsharedpref, gets a localized context from LanguageUtils and gives it to
 * BrilaTroApplication. It then calls restartApplication, which reopens the splash screen so every
 * screen is rebuilt in the new language.
 */
package com.brilatro.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity
import javax.inject.Inject

class AppLangConfig @Inject constructor(
    private val languageUtils: LanguageUtils
) {
    suspend fun changeAppLanguage(language: String, activity: Activity) {
        val appPref = Appsharedpref.getInstance(activity)
        appPref.languageByUser = true
        // Only "ar" maps to the Arabic id; any other code is stored as English.
        appPref.language = if (language == "ar") Globals.ARABIC_LANGUAGE_ID else Globals.ENGLISH_LANGUAGE_ID
        val newContext = languageUtils.setAppLanguage(language)
        BrilaTroApplication.updateApplicationContext(newContext)
        restartApplication(activity)
    }

    private fun restartApplication(activity: Activity) {
        val intent = Intent(activity, SplashScreenActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so no activity built under
            // the old language survives.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Splash screen style 1 shows the app icon on relaunch
        val options = Bundle().apply {
            putInt("android.activity.splashScreenStyle", 1)
        }
        activity.startActivity(intent, options)
        activity.finish()
    }
}
