/*
 * Gives the whole process one static entry point for analytics. Its companion builds a single
 * composite adapter that sends every call to Adjust and then to Firebase, and both public methods
 * go through that one instance.
 */
package com.example.passanalytics.analytics

import android.content.Context
import com.example.passanalytics.analytics.analyticsAdapters.adjust.AdjustAnalyticsAdapter
import com.example.passanalytics.analytics.analyticsAdapters.firebase.FirebaseAnalyticsAdapter
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.BuildVariants
import com.example.passanalytics.analytics.models.PassEvents

class AnalyticsImp {




    companion object {
        /**
         * The SYNCHRONIZED lazy builds the composite only once, on first use, whichever thread
         * gets there first.
         */
        private val analyticsAdapter : AnalyticsAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            setupAnalytics()
        }


        private fun setupAnalytics(): AnalyticsAdapter {
        return CompositeAnalyticsAdapter().apply {
                addAdapter(AdjustAnalyticsAdapter())
                addAdapter(FirebaseAnalyticsAdapter())
            }

        }

        fun logAnalyticsData(
            event : PassEvents,
            data : AnalyticsParameters? = null
        ) {
            // An event without parameters is still sent, with an empty parameter map.
            analyticsAdapter.logEvent(event, data?.toMap() ?: emptyMap())
        }

        fun analyticsInit(context : Context , buildVariants: BuildVariants){
            analyticsAdapter.analyticsInit(context = context ,buildVariants )
        }


    }
}
