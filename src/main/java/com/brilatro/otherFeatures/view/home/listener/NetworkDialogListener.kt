/*
 * Callback that reports a network choice as an id plus a sub-key string.
 */
package com.brilatro.otherFeatures.view.home.listener

interface NetworkDialogListener {
    fun networkSelected(id: Int,appSubKey:String)
}
