/*
 * Declares a single no-argument callback, amountAdded, for listeners to implement.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.listener

interface EnterCodeListener {
    fun amountAdded()
}
