/*
 * Single-method callback, usable as a lambda, that passes on a phase id as an Int.
 */
package com.brilatro.otherFeatures.view.account.wallet.listener

fun interface PayInstallmentListener {
    fun payInstallment(phaseId:Int)
}
