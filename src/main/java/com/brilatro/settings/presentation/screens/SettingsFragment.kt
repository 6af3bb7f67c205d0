/*
 * Hosts the settings screen in a Compose view. The screen gets its state from an account view
 * model scoped to the activity and a settings view model scoped to this fragment, and every user
 * intent goes back to the settings view model. One-shot side effects from the settings view model
 * are collected while the composition lives and become navigation, messages or a bottom sheet
 * selection. Routes that leave the screen use fragment transactions, other activities or a restart
 * of the whole task. Data is reloaded on every resume, and the window's soft input mode is changed
 * while the fragment is attached.
 */
package com.brilatro.settings.presentation.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showMessage
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.settings.presentation.uiState.SettingsNavRoute
import com.brilatro.settings.presentation.uiState.SettingsSheetType
import com.brilatro.settings.presentation.uiState.SettingsSideEffect
import com.brilatro.settings.presentation.viewmodel.SettingsViewModel
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Scoped to the host activity, so account and preference state is shared with the activity's
     * other fragments and not recreated here.
     */
    private val accountViewModel by activityViewModels<NewAccountViewModel>()

    /**
     * Scoped to this fragment, so it lives only as long as this fragment.
     */
    private val settingsViewModel by viewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            val accountUiState by accountViewModel.accountUiState.collectAsState()
            val preferencesUiState by accountViewModel.preferencesUiState.collectAsState()

            val settingsUiState by settingsViewModel.currentLangCode.collectAsState()
            val pushNotificationsState by settingsViewModel.pushNotificationsState.collectAsState()
            val logoutLoadingState by settingsViewModel.logoutLoadingState.collectAsState()
            // Holds the bottom sheet to show, where null means none. Side effects set it, and the
            // screen gets the same state object.
            var selectedSettingsOption = remember { mutableStateOf<SettingsSheetType?>(null) }

            // Keyed on Unit, so collection starts once when the composition enters and is
            // cancelled when it leaves. collectLatest cancels the handling of one effect if the
            // next one arrives before it finishes.
            LaunchedEffect(key1 = Unit, block = {
                settingsViewModel.sideEffect.collectLatest {
                    when (it) {
                        is SettingsSideEffect.NavigateToScreen -> {
                            handleNavSideEffect(it.route)
                        }

                        is SettingsSideEffect.ShowErrorMessage -> {
                            // If the effect has no message, the generic retry text is shown.
                            showMessage(
                                it.message ?: getString(R.string.something_went_wrong_try_again)
                            )
                        }
                        is SettingsSideEffect.ShowBottomSheet -> {
                            selectedSettingsOption.value = it.sheetType
                        }
                    }
                }
            })

            AppTheme {
                // Read from the package manager with flags 0 each time this block recomposes.
                val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                SettingsScreen(
                    accountUiState = accountUiState,
                    preferencesUiState = preferencesUiState,
                    logoutLoadingState = logoutLoadingState,
                    pushNotificationsState = pushNotificationsState,
                    currentLangCode = settingsUiState,
                    bottomSheet = selectedSettingsOption,
                    appVersion = versionName!!,
                    onEventIntent = settingsViewModel::handleIntent
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so data is fetched again each time the screen
        // returns to the foreground, for example after leaving the system notification settings.
        settingsViewModel.loadData()
    }

    /**
     * Turns a route from the view model into an action. LogOutUser and RestartApp both end in
     * restartApplication.
     */
    private fun handleNavSideEffect(it: SettingsNavRoute) {
        when (it) {
            SettingsNavRoute.GoBack -> {
                // Removes the top entry of the parent fragment manager's back stack and returns to
                // whatever was shown before this screen.
                parentFragmentManager.popBackStack()
            }

            SettingsNavRoute.LogOutUser -> restartApplication()

            SettingsNavRoute.EditProfile -> {
                // The stack name becomes the back stack entry's name, so later pops can find it by
                // that name.
                openFragment(fragment = EditProfileFragment(), backStackName = "EditProfileFragment")
            }

            SettingsNavRoute.NotificationsSettings -> openNotificationsSettings()
            is SettingsNavRoute.OpenWebView -> WebviewActivity.startActivity(requireContext(), it.url)
            SettingsNavRoute.RateApp -> openAppRating()
            SettingsNavRoute.ShareApp -> shareApp()
            SettingsNavRoute.RestartApp -> restartApplication()
        }
    }

    private fun shareApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val text = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.brilatro"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // Sends a plain text ACTION_SEND with the share text as EXTRA_TEXT, and lets the system
        // choose the handling app.
        startActivity(intent)
    }

    private fun openAppRating() {
        // Tries the store app's market URI first. If no activity handles that scheme, the catch
        // opens the same listing as a web page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.brilatro")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.brilatro"
                    )
                )
            )
        }

    }

    private fun openNotificationsSettings() {
        // Opens the system notification page for one app. EXTRA_APP_PACKAGE names this app's
        // package, so its own settings are shown.
        val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(settingsIntent)

    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task and makes the splash
     * screen the new root. Finishing the current activity then means the app starts again from the
     * splash screen, as it would on a fresh launch.
     */
    private fun restartApplication() {
        Intent(context, SplashScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // While the fragment is attached, the window resizes when the keyboard appears.
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    override fun onDetach() {
        // On detach, ADJUST_NOTHING is always set. The mode the window had before attach is not
        // restored.
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onDetach()
    }
}
