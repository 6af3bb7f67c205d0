/*
 * Private no-op callback taking a gender, a city and an optional area; every call returns without
 * reading its arguments.
 */
package com.brilatro.preferences.presentation.screen

import com.brilatro.account.domain.entity.GenderType
import com.brilatro.preferences.domain.entity.Area
import com.brilatro.preferences.domain.entity.City

private object PreferencesOverlayViewSelectionHandler : (GenderType, City, Area?) -> Unit {
    override fun invoke(
        type: GenderType,
        city: City,
        area: Area?
    ) {

    }
}
