/*
 * Supplies the host activity's default view model factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.brilatro.otherFeatures.view.providers.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
