/*
 * Holds one event's optional firebase and adjust tokens, both defaulting to null.
 */
package com.example.passanalytics.analytics.models

data class EventTokens(
    val firebase: EventToken? = null,
    val adjust: EventToken? = null
)
