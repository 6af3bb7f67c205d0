/*
 * Passes each analytics call on to every registered adapter, in the order they were added.
 */
package com.example.passanalytics.analytics

import android.content.Context
import com.example.passanalytics.analytics.models.BuildVariants
import com.example.passanalytics.analytics.models.PassEvents

class CompositeAnalyticsAdapter : AnalyticsAdapter {

    /**
     * Duplicates are kept, so an adapter added twice receives every call twice.
     */
    private val adapters= mutableListOf<AnalyticsAdapter>()

    fun addAdapter(adapter: AnalyticsAdapter) {
        adapters.add(adapter)

    }
    override fun analyticsInit(context: Context, buildVariants: BuildVariants) {
       adapters.forEach { it.analyticsInit(context ,buildVariants )  }
    }
    /**
     * Every adapter receives the same parameters map instance.
     */
    override fun logEvent(event: PassEvents, parameters: Map<String, Any?>) {
        adapters.forEach { it.logEvent(event, parameters) }
    }
}
