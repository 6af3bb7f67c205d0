/*
 * Models the registration screen's user actions as a closed set of events; each data class carries
 * one entered field, and Register carries none.
 */
package com.brilatro.authentication.presentation.uiSates

import com.brilatro.account.domain.entity.GenderType

sealed interface RegistrationUiEvent {
    data class EnterUserEmail(val email: String) : RegistrationUiEvent
    data class EnterUserGender(val gender: GenderType) : RegistrationUiEvent
    data class EnterUserName(val firstName: String, val lastName: String) : RegistrationUiEvent
    data class EnterUserBirthday(val birthday: String) : RegistrationUiEvent
    data object Register : RegistrationUiEvent
}
