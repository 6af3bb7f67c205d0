/*
 * Declares one callback that tells a listener whether a long press is in effect.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.listener

interface ReferralFAQsListener {
    fun onLongClick(isLongPressed: Boolean)
}
