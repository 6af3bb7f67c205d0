/*
 * Reports whether the shared selected-gender state currently holds Male; reading it inside
 * composition lets callers observe changes.
 */
package com.brilatro.authentication.presentation.screens.registration

import androidx.compose.runtime.MutableState
import com.brilatro.account.domain.entity.GenderType

class IsMaleSelected(
    private val selectedGender: MutableState<GenderType?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return selectedGender.value == GenderType.Male
    }
}
