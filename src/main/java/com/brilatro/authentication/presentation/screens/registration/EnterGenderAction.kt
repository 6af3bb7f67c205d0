/*
 * Emits an EnterUserGender event that carries the currently selected gender through the supplied
 * trigger callback.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent

class EnterGenderAction(
    private val onTriggerEvent: (RegistrationUiEvent) -> Unit,
    private val selectedGender: MutableState<GenderType?>
) : () -> Unit {
    override fun invoke() {
        // A gender must be selected first, because a null selection throws a NullPointerException
        // here.
        onTriggerEvent(RegistrationUiEvent.EnterUserGender(selectedGender.value!!))
    }
}
