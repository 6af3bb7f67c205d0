/*
 * Builds the Compose navigation graph for the login and registration flows and maps each route to
 * a content function. One AuthViewModel is shared by every destination. This lets values set on
 * one screen, such as the phone number entered at login, still be there on later screens. The
 * outer callbacks tell the host about login success, registration success, contact and FAQ
 * requests, and a back press that leaves the flow. Two top-level helpers log analytics events for
 * the email steps.
 */
package com.brilatro.authentication.presentation.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem
import com.brilatro.authentication.presentation.screens.LoginScreen
import com.brilatro.authentication.presentation.screens.registration.RegistrationBirthdayScreen
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState

/**
 * Only the Login route is declared here with a default start destination, but a caller can pass
 * any route declared below. For example, a caller can pass a registration route to open that flow
 * directly.
 */
@Composable
fun LoginNavHost(
    modifier: Modifier = Modifier,
    startDestination: String = NavigationItem.Login.route,
    onLoginSuccess: (Boolean) -> Unit,
    onRegistrationSuccess: () -> Unit,
    onContactUsPress: () -> Unit,
    openFaqsScreen: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The context is passed to content functions and cast to Activity on back. If the context is
    // not an Activity, the safe cast leaves the back press doing nothing.
    val context = LocalContext.current
    val navController = rememberNavController()
    // The view model is obtained once, outside the NavHost. Every destination therefore gets this
    // same instance rather than one per back-stack entry.
    val loginViewModel = hiltViewModel<AuthViewModel>()

    NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
        composable(NavigationItem.Login.route) {
            // The phone number must be stored before navigating, because the Verification
            // destination reads it from the shared view model.
            LoginScreen(
                loginViewModel = loginViewModel,
                // Nothing left to pop: close the hosting activity
                onBackPress = { if (!navController.popBackStack()) (context as? Activity)?.finish() },
                onLoginSuccess = { phoneNumber ->
                    loginViewModel.phoneNumber = phoneNumber
                    navController.navigate(NavigationItem.Verification.route)
                },
            )
        }

        composable(NavigationItem.Verification.route) {
            LoginVerificationDestination(
                loginViewModel,
                onContactUsPress,
                navController,
                context,
                onLoginSuccess,
                it,
            )
        }

        composable(NavigationItem.SwitchDeviceWarning.route) {
            SwitchDeviceWarningDestination(
                loginViewModel,
                navController,
                onLoginSuccess,
                context,
                it,
            )
        }

        composable(NavigationItem.SwitchDeviceError.route) {
            SwitchDeviceErrorDestination(
                loginViewModel,
                onContactUsPress,
                navController,
                context,
                it,
            )
        }

        composable(NavigationItem.ONBOARDING.route) {
            CreditOnBoardingDestination(
                loginViewModel,
                navController,
                onLoginSuccess,
                it,
            )
        }

        composable(NavigationItem.ANNOUNCEMENT.route) {
            LoginAnnouncementContent(
                loginViewModel,
                onLoginSuccess,
                0,
                navController,
            )(this, it)
        }

        // This destination gets no navController, so it can leave only through the login-success
        // or FAQ callbacks.
        composable(NavigationItem.DECISION.route) {
            LoginSwitchDecisionContent(
                loginViewModel,
                onLoginSuccess,
                openFaqsScreen,
                context,
            )(this, it)
        }

        // The back press is handed to the content function together with onBackPressed, which is
        // the outer exit.
        composable(RegistrationNavigationItem.UserName.route) {
            RegistrationNameRoute(
                loginViewModel,
                navController,
                onBackPressed,
            ).Content(this, it)
        }

        composable(RegistrationNavigationItem.Email.route) {
            RegistrationEmailRoute(
                loginViewModel,
                navController,
                onBackPressed,
            ).Content(this, it)
        }

        composable(RegistrationNavigationItem.Birthday.route) {
            RegistrationBirthdayScreen(
                { registrationUiEvent ->
                    loginViewModel.onTriggerEvent(registrationUiEvent)
                    // The event is forwarded first so the shared view model holds the birthday
                    // before GenderData is shown.
                    navController.navigate(RegistrationNavigationItem.GenderData.route)
                    // BirthdayComplete is logged only on this continue path, not on back.
                    AnalyticsImp.logAnalyticsData(PassEvents.BirthdayComplete)
                },
                {
                    // Leave the flow once the back stack is empty
                    if (!navController.popBackStack()) {
                        // This runs only when popBackStack returns false, meaning no entry was
                        // left to pop.
                        onBackPressed()
                    }
                },
            )
        }

        composable(RegistrationNavigationItem.GenderData.route) {
            LoginNavHostGenderContent(
                loginViewModel,
                onRegistrationSuccess,
                navController,
                onBackPressed,
            )(this, it)
        }
    }
}

/**
 * Logs EmailConfirmed only for a SuccessUiState. Every other DataRetrieveUiState logs nothing.
 */
fun triggerValidateEmailEvent(
    validateUiState: DataRetrieveUiState<Boolean>,
) {
    if (validateUiState is DataRetrieveUiState.SuccessUiState) {
        AnalyticsImp.logAnalyticsData(PassEvents.EmailConfirmed, null)
    }
}

/**
 * Logs EmailComplete on every call with no check, so repeated calls log repeated events.
 */
fun triggerEmailCompleteEvent() {
    AnalyticsImp.logAnalyticsData(PassEvents.EmailComplete, null)
}
