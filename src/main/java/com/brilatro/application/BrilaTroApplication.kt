/*
 * Picks the app locale and starts analytics for the process. attachBaseContext runs before
 * onCreate and passes the base context through setLocale. onCreate then stores that context for
 * context, logs a Firebase app-open event, refreshes the push token and initialises
 * AnalyticsImp for production.
 */
package com.brilatro.application

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.BuildVariants
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.core.notifications.FirebaseTokenUtils
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

@HiltAndroidApp
class BrilaTroApplication : Hilt_BrilaTroApplication() {
    companion object {
        /**
         * Set only by onCreate or updateApplicationContext; context throws
         * UninitializedPropertyAccessException if it is read before either has run.
         */
        private lateinit var application: Context
        var mFirebaseAnalytics: FirebaseAnalytics? = null

        fun updateApplicationContext(context: Context){
            application = context
        }

        /**
         * The !! throws if the preference instance or its flag is null.
         */
        fun setLocale(context: Context): Context {
            // Language not chosen by the user yet: follow the device language
            if (!Appsharedpref.getInstance(context)?.languageByUser!!) {
                // Only a default locale of Arabic, displayed in Arabic, stores the Arabic id;
                // every other device language stores English, and the context is returned
                // unwrapped.
                if (Locale.getDefault().displayLanguage == "العربية") {
                    Appsharedpref.getInstance(context)?.language = Globals.ARABIC_LANGUAGE_ID
                } else {
                    Appsharedpref.getInstance(context)?.language = Globals.ENGLISH_LANGUAGE_ID
                }
                return context
            }

            // Any stored id other than the Arabic one falls back to "en".
            val language: String =
                if (Appsharedpref(context).language == Globals.ARABIC_LANGUAGE_ID) "ar" else "en"
            val locale = Locale(language)
            // This also changes the JVM default, so later Locale.getDefault calls return the
            // chosen language.
            Locale.setDefault(locale)

            val configuration = context.resources.configuration
            val config = Configuration(configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }

        val context: Context
            get() = application
    }

    override fun onCreate() {
        super.onCreate()
        // Here baseContext is the locale-wrapped context that attachBaseContext passed up.
        application = baseContext;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true);
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "brilatro")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
        mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
        FirebaseTokenUtils.updateToken(applicationContext);

        AnalyticsImp.analyticsInit(
            context = this,
            buildVariants = BuildVariants.Production
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(setLocale(base))
    }
    /**
     * It starts with no value, so observers receive nothing until the first set.
     */
    var unreadMessages: MutableLiveData<Int> = MutableLiveData();

}
