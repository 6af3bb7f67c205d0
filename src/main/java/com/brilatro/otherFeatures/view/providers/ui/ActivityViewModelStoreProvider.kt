/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity, not the
 * fragment.
 */
package com.brilatro.otherFeatures.view.providers.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
