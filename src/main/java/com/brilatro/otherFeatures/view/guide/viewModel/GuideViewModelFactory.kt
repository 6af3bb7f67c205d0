/*
 * The ViewModelProvider factory of GuideViewModel: builds GuideViewModel over the repository it is given.
 */
package com.brilatro.otherFeatures.view.guide.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilatro.otherFeatures.data.guide.GuideRepository

class GuideViewModelFactory(private val guideRepository: GuideRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GuideViewModel(guideRepository) as T
    }
}
