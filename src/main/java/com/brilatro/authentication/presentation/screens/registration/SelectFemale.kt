/*
 * Sets the shared selected-gender state to Female, replacing any earlier Male choice held in the
 * same state.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.GenderType

class SelectFemale(
    private val selectedGender: MutableState<GenderType?>
) : () -> Unit {
    override fun invoke() {
        selectedGender.value = GenderType.Female
    }
}
