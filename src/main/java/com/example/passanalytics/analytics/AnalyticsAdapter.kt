/*
 * Contract for one analytics backend: it is set up once with a context and build variant, then
 * receives named events with key-value parameters.
 */
package com.example.passanalytics.analytics

import android.content.Context
import com.example.passanalytics.analytics.models.BuildVariants
import com.example.passanalytics.analytics.models.PassEvents

interface AnalyticsAdapter {

    fun analyticsInit( context: Context, buildVariants: BuildVariants)
    fun logEvent(event: PassEvents, parameters: Map<String, Any?>)
}
