/*
 * Sends pass events to the Adjust SDK. analyticsInit picks the sandbox or production environment
 * from the build variant and starts the SDK. logEvent then looks up the event's Adjust token
 * through EventMapper and tracks it.
 */
package com.example.passanalytics.analytics.analyticsAdapters.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.example.passanalytics.analytics.AnalyticsAdapter
import com.example.passanalytics.analytics.models.BuildVariants
import com.example.passanalytics.analytics.models.EventMapper
import com.example.passanalytics.analytics.models.PassEvents

class AdjustAnalyticsAdapter: AnalyticsAdapter {
    override fun analyticsInit(context: Context, buildVariants: BuildVariants) {
        when (buildVariants) {
            BuildVariants.DEBUG -> {
                val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "sandbox")
                Adjust.initSdk(config)
            }

            BuildVariants.Production -> {
                val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "production")
                config.setLogLevel(LogLevel.VERBOSE)
                Adjust.initSdk(config)
            }
        }
    }

    override fun logEvent(
        event: PassEvents,
        parameters: Map<String, Any?>
    ) {
        // Events with no Adjust mapping give a null token and are skipped without error.
        val eventToken = EventMapper.map(event).adjust?.token
        eventToken?.let { name ->
            val adjustEvent = AdjustEvent(name)
            // Each value is sent as its toString() form, so a null value arrives as the text
            // "null".
            parameters.forEach { (key, value) ->
                adjustEvent.addPartnerParameter(key, value.toString())
            }
            Adjust.trackEvent(adjustEvent)
        }
    }
}
