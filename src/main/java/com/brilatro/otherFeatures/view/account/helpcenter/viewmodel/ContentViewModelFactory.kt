/*
 * The ViewModelProvider factory of ContentViewModel: builds ContentViewModel, which needs no dependencies.
 */
package com.brilatro.otherFeatures.view.account.helpcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContentViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContentViewModel() as T
    }
}
