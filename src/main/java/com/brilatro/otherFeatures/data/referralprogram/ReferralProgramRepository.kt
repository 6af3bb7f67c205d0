/*
 * Forwards referral requests to the data source with the caller's own listener, so each result
 * goes to the caller that asked for it. It also keeps the last caller in a single listener field.
 */
package com.brilatro.otherFeatures.data.referralprogram

import com.brilatro.otherFeatures.model.onepass.EarnedCredit

class ReferralProgramRepository private constructor(private val referralProgramDataSource: ReferralProgramDataSource) : ReferralProgramListener {
    private var referralProgramListener: ReferralProgramListener? = null
    fun customReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.customReferralCode(code, referralProgramListener)
    }

    /**
     * Does nothing if no caller has registered a listener yet.
     */
    override fun customCode(result: Result<String>) {
        referralProgramListener?.customCode(result)
    }

    fun enterReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.enterReferralCode(code, referralProgramListener)
    }

    override fun enterCode(result: Result<String>) {
        referralProgramListener?.enterCode(result)
    }

    fun getEarnedCredit(page: Int, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.getEarnedCredit(page, referralProgramListener)
    }

    override fun earnedCredit(result: Result<EarnedCredit>) {
        referralProgramListener?.earnedCredit(result)
    }

    companion object {
        @Volatile private var instance: ReferralProgramRepository? = null
        fun getInstance(referralProgramDataSource: ReferralProgramDataSource) =
            instance ?: synchronized(this) {
                // After the first creation the argument is ignored and the existing instance is
                // returned. The repository therefore stays bound to the first data source it was
                // given.
                instance ?: ReferralProgramRepository(referralProgramDataSource)
                    .also { instance = it }
            }
    }
}
