/*
 * Lets a caller hand the text of a received SMS to a listener.
 */
package com.brilatro.otherFeatures.view.login.callback

interface SmsListener {
    fun messageReceived(messageText: String)
}
