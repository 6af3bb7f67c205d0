/*
 * Supplies CreationExtras for an activity-scoped view model: the optional producer's result wins,
 * and the activity's defaults are used when there is no producer or it returns null.
 */
package com.brilatro.otherFeatures.view.providers.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val creationExtras: CreationExtras =
            producer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}
