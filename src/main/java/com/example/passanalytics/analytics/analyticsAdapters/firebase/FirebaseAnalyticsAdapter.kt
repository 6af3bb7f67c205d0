/*
 * Sends pass events to Firebase Analytics in production and to Logcat otherwise. analyticsInit
 * stores the FirebaseAnalytics instance and whether the variant is Production. logEvent maps the
 * event to its Firebase token, turns the parameters into a Bundle with toAnalyticsBundle, and then
 * logs the Bundle to Firebase or to Logcat.
 */
package com.example.passanalytics.analytics.analyticsAdapters.firebase

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.example.passanalytics.analytics.AnalyticsAdapter
import com.example.passanalytics.analytics.models.BuildVariants
import com.example.passanalytics.analytics.models.EventMapper
import com.example.passanalytics.analytics.models.PassEvents
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsAdapter: AnalyticsAdapter {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * False until analyticsInit runs, so calls made before then only reach Logcat and never touch
     * the lateinit instance.
     */
    private var logToFirebase = false
    override fun analyticsInit(context: Context, buildVariants: BuildVariants) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        logToFirebase = buildVariants == BuildVariants.Production
    }

    override fun logEvent(
        event: PassEvents,
        parameters: Map<String, Any?>
    ) {
        val eventToken = EventMapper.map(event).firebase?.token
        if (eventToken == null) {
            return            // event has no Firebase token
        }
        val bundle = parameters.toAnalyticsBundle()

        if (logToFirebase) {
            firebaseAnalytics.logEvent(eventToken, bundle)
        } else {
            Log.v("FirebaseAnalytics", "$eventToken: $bundle")
        }
    }
}

/**
 * Only String, Int, Long and Double values are copied, and nulls or other types such as Boolean
 * are dropped silently. For example, mapOf("user_id" to 0, "email" to null) gives a Bundle holding
 * only user_id as an Int.
 */
fun Map<String, Any?>.toAnalyticsBundle(): Bundle {
    return Bundle().apply {
        forEach { (key, value) ->
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
            }
        }
    }
}
