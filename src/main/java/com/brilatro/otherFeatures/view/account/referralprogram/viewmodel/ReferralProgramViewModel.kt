/*
 * Bridges the referral repository to observers: each request method passes its code or page, plus
 * this ViewModel as listener, to the repository. Each callback posts its Result into the matching
 * LiveData.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramListener
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramRepository
import com.brilatro.otherFeatures.model.onepass.EarnedCredit

class ReferralProgramViewModel(private val referralProgramRepository: ReferralProgramRepository) :
    ViewModel(), ReferralProgramListener {

    /**
     * Each LiveData keeps only the latest success or failure, so a second request of the same kind
     * replaces the earlier result.
     */
    val customCode = MutableLiveData<Result<String>>()
    val friendCode = MutableLiveData<Result<String>>()
    val credit = MutableLiveData<Result<EarnedCredit>>()


    /**
     * postValue lets the repository call back from any thread.
     */
    override fun customCode(result: Result<String>) {
        customCode.postValue(result)
    }

    override fun enterCode(result: Result<String>) {
        friendCode.postValue(result)
    }

    override fun earnedCredit(result: Result<EarnedCredit>) {
        credit.postValue(result)
    }

    fun customizeReferralCode(code: String) {
        referralProgramRepository.customReferralCode(code, this)
    }

    fun enterReferralCode(code: String) {
        referralProgramRepository.enterReferralCode(code, this)
    }

    fun getEarnedCredit(page: Int) {
        referralProgramRepository.getEarnedCredit(page, this)
    }
}
