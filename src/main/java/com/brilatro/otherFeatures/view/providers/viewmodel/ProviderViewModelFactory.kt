/*
 * The ViewModelProvider factory of ProviderViewModel: builds ProviderViewModel over the repository it is given.
 */
package com.brilatro.otherFeatures.view.providers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilatro.otherFeatures.data.provider.ProviderRepository

class ProviderViewModelFactory(private val providerRepository: ProviderRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProviderViewModel(providerRepository) as T
    }
}
