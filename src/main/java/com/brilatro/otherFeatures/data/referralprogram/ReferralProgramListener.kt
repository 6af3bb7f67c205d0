/*
 * Callbacks through which referral requests report their results, one method per request kind.
 */
package com.brilatro.otherFeatures.data.referralprogram

import com.brilatro.otherFeatures.model.onepass.EarnedCredit

interface ReferralProgramListener {
    fun customCode(result: Result<String>)
    fun enterCode(result: Result<String>)
    fun earnedCredit(result: Result<EarnedCredit>)
}
