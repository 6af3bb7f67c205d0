/*
 * Callback through which the custom code dialog hands back a newly saved referral code.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.listener

interface CustomCodeListener {
    fun codeCustomized(code: String?)
}
