/*
 * Single-method callback, usable as a lambda, that takes no arguments and returns nothing.
 */
package com.brilatro.otherFeatures.view.account.wallet.listener

fun interface RenewalListener {
    fun refresh()
}
