/*
 * Screen state holds either a chosen gender, city and area, or nothing set.
 */
package com.brilatro.preferences.presentation.uistates

import com.brilatro.account.domain.entity.GenderType

sealed class PreferencesUiState {
    data class UserPreferencesState(
        val genderType: GenderType,
        val displayedCityName: String? = null,
        val cityId: Int? = null,
        val areaId: Int? = null,
    ) : PreferencesUiState()

    data object NoPreferencesState : PreferencesUiState() // If no preferences are set
}
