/*
 * Reacts to each registration state emitted by the flow it collects: a success state runs the
 * caller's callback, an error state shows a long toast, and every other state is ignored.
 */
package com.brilatro.authentication.presentation.screens.registration

import android.content.Context
import android.widget.Toast
import com.brilatro.authentication.presentation.uiSates.RegistrationUiState
import com.brilatro.utils.AppUtility
import kotlinx.coroutines.flow.FlowCollector

class RegistrationStateCollector(
    private val onRegistrationSuccess: () -> Unit, private val context: Context
) : FlowCollector<RegistrationUiState> {
    override suspend fun emit(value: RegistrationUiState) {
        when (value) {
            is RegistrationUiState.Success -> {
                onRegistrationSuccess.invoke()
            }

            is RegistrationUiState.Error -> {
                // The raw error text goes through AppUtility.errorResponseMessage before display,
                // and only when it is non-null.
                Toast.makeText(
                    context,
                    value.errorMessage?.let { AppUtility.errorResponseMessage(it) },
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {}
        }
    }
}
