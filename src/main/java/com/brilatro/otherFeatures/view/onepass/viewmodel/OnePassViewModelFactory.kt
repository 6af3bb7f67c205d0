/*
 * The ViewModelProvider factory of OnePassViewModel: builds OnePassViewModel over the repository it is given.
 */
package com.brilatro.otherFeatures.view.onepass.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilatro.otherFeatures.data.onepass.OnePassRepository

class OnePassViewModelFactory(private val onePassRepository: OnePassRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OnePassViewModel(onePassRepository) as T
    }
}
