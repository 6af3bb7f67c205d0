/*
 * Activities extending this class get their base context rebuilt by BrilaTroApplication.setLocale
 * before onCreate runs, so their resources resolve in the app's chosen language.
 */
package com.brilatro.core.presentation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brilatro.application.BrilaTroApplication

/**
 * Base activity that ensures all activities apply language settings
 */
open class BaseLanguageActivity : AppCompatActivity() {
    
    override fun attachBaseContext(newBase: Context) {
        // Apply the app locale
        super.attachBaseContext(BrilaTroApplication.setLocale(newBase))
    }
}
