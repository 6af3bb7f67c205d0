/*
 * The name under which one analytics service records an event: a Firebase event name or an Adjust
 * event token, as EventMapper assigns them.
 */
package com.example.passanalytics.analytics.models

data class EventToken(val token: String)
