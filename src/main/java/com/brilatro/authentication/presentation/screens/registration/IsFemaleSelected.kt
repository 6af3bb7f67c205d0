/*
 * Reports whether the shared selected-gender state holds Female; a null state, meaning nothing is
 * chosen yet, gives false.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.GenderType

class IsFemaleSelected(
    private val selectedGender: MutableState<GenderType?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return selectedGender.value == GenderType.Female
    }
}
