/*
 * Callback that receives the list of integers for the selected activities.
 */
package com.brilatro.otherFeatures.view.providers.listener

interface ActivitiesFilterListener {
    fun activitySelected(list: List<Int>)
}
