/*
 * Renders the login announcement as a composable navigation destination, but only while the auth
 * view model holds user info. It turns the user's first name and old subscription package into the
 * Announcement screen's inputs, and passes in a navigation action and a login-success action.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brilatro.authentication.presentation.viewModel.AuthViewModel
import com.brilatro.home.presentation.screens.creditOnBoarding.Announcement

class LoginAnnouncementContent(
    private val loginViewModel: AuthViewModel,
    private val onLoginSuccess: (Boolean) -> Unit,
    private val dirty: Int,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // When userInfo is null, nothing is composed for this destination.
        loginViewModel.userInfo?.let { userInfo ->
            Announcement(
                userName = userInfo.firstName,
                planName = userInfo.subscriptionOldPackage?.name ?: "",
                creditAmount = userInfo.subscriptionOldPackage?.switchingBonusPercentage
                    ?: 10,
                onNextClicked = NavigateToOnboarding(navController),
                onBackPressed = remember(onLoginSuccess) { OnLoginDeclined(onLoginSuccess) }
            )
        }
    }
}
