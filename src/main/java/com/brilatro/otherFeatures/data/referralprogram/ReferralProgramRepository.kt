/*
 * Forwards referral requests to the data source, registers itself as that source's listener, and
 * relays each result to the caller's listener. It keeps a single listener field, so every call
 * replaces the previous caller. A result still pending goes to whoever called last.
 */
package com.brilatro.otherFeatures.data.referralprogram

import com.brilatro.otherFeatures.model.onepass.EarnedCredit

class ReferralProgramRepository private constructor(private val referralProgramDataSource: ReferralProgramDataSource) : ReferralProgramListener {
    private var referralProgramListener: ReferralProgramListener? = null
    fun customReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.customReferralCode(code, this)
    }

    /**
     * Does nothing if no caller has registered a listener yet.
     */
    override fun customCode(result: Result<String>) {
        referralProgramListener?.customCode(result)
    }

    fun enterReferralCode(code: String, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.enterReferralCode(code, this)
    }

    override fun enterCode(result: Result<String>) {
        referralProgramListener?.enterCode(result)
    }

    fun getEarnedCredit(page: Int, referralProgramListener: ReferralProgramListener) {
        this.referralProgramListener = referralProgramListener
        referralProgramDataSource.getEarnedCredit(page, this)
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
