/*
 * Callback that takes a network's integer id and name to filter by.
 */
package com.brilatro.otherFeatures.view.home.listener

interface FilterByNetworkListener {
    fun filterByNetwork(id: Int,name:String)

}
