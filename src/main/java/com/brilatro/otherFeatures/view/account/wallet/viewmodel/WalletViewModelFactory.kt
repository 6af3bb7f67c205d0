/*
 * The ViewModelProvider factory of WalletViewModel: builds WalletViewModel over the repository it is given.
 */
package com.brilatro.otherFeatures.view.account.wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilatro.otherFeatures.data.wallet.WalletRepository

class WalletViewModelFactory(private val walletRepository: WalletRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WalletViewModel(walletRepository) as T
    }
}
