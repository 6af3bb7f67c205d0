/*
 * Single callback telling a listener that preferences have been updated.
 */
package com.brilatro.otherFeatures.view.onepass.listener

interface UserPreferencesUpdateListener {
    // In case if user updated his preferences
    fun onPreferencesUpdate()
}
