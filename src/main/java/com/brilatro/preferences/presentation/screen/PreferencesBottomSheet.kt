/*
 * Fragment host for the PreferencesBottomSheet composable ("My preferences"). It shows the sheet
 * over a transparent dialog window, fills it from PreferencesViewModel, and saves the chosen
 * gender, city and area through it. Once the save succeeds, the shared account view model reloads
 * the user and preferences, the optional listener is told, and the sheet closes. Opened from
 * onboarding, Home, Account, Providers and Edit profile.
 */
package com.brilatro.preferences.presentation.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.otherFeatures.view.onepass.listener.UserPreferencesUpdateListener
import com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreferencesBottomSheet() : Hilt_PreferencesBottomSheet() {

    /**
     * Not kept across re-creation: a sheet rebuilt by the system has no listener.
     */
    private var listener: UserPreferencesUpdateListener? = null

    constructor(listener: UserPreferencesUpdateListener) : this() {
        this.listener = listener
    }

    private val accountViewModel by activityViewModels<NewAccountViewModel>()

    private val preferencesViewModel by viewModels<PreferencesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val preferencesUiState by preferencesViewModel.preferencesUiState.collectAsState()
            val citiesUiState by preferencesViewModel.cities.collectAsState()
            val userState by preferencesViewModel.userState.collectAsState()

            AppTheme {
                PreferencesBottomSheet(
                    userPreferencesState = preferencesUiState,
                    citiesUiState = citiesUiState,
                    preferencesUpdatesUiState = userState,
                    onUpdatePreferences = { gender, city, area ->
                        preferencesViewModel.updateUserPreferences(city, area, gender.value)
                    },
                    updateUserPreferences = { user ->
                        // A guest's choice is only stored locally, so there is no user to apply.
                        user?.let(accountViewModel::updateUserState)
                        accountViewModel.reloadUserCache()
                        listener?.onPreferencesUpdate()
                        dismiss()
                    },
                    clearErrorAction = preferencesViewModel::clearStates,
                    onDismiss = ::dismiss
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The composable draws its own sheet and scrim, so the dialog window only has to be a
        // transparent full-screen frame.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
