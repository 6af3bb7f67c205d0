/*
 * Sets the shared selected-gender state to Male, which IsMaleSelected and EnterGenderAction then
 * read when given the same state.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.GenderType

class SelectMale(
    private val selectedGender: MutableState<GenderType?>
) : () -> Unit {
    override fun invoke() {
        selectedGender.value = GenderType.Male
    }
}
