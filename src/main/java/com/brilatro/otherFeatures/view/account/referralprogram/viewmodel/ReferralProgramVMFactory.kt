/*
 * The ViewModelProvider factory of ReferralProgramViewModel: builds ReferralProgramViewModel over the repository it is given.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramRepository

class ReferralProgramVMFactory(private val referralProgramRepository: ReferralProgramRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReferralProgramViewModel(referralProgramRepository) as T
    }
}
