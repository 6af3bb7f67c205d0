/*
 * The ViewModelProvider factory of CitySelectionViewModel: builds CitySelectionViewModel, which needs no dependencies.
 */
package com.brilatro.otherFeatures.view.cityselection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CitySelectionViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CitySelectionViewModel() as T
    }
}
