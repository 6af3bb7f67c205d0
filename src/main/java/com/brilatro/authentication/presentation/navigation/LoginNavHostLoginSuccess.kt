/*
 * Routes a finished login by the user's state. New users start registration, package subscribers
 * see an announcement, and everyone else is handed back to the caller.
 */
package com.brilatro.authentication.presentation.navigation

import androidx.navigation.NavHostController
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.authentication.presentation.navigation.registration.RegistrationNavigationItem

internal class LoginNavHostLoginSuccess(
    private val navController: NavHostController,
    private val onLoginSuccess: (Boolean) -> Unit,
) : (Boolean, User) -> Unit {
    override fun invoke(
        isNewUser: Boolean,
        userInfo: User,
    ) {
        if (isNewUser) {
            navController.navigate(RegistrationNavigationItem.UserName.route) {
                // The inclusive pop clears every login screen, so back from registration cannot
                // return to them.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        } else if (userInfo.subscriptionType == UserSubscriptionType.PackageSubscription) {
            // No pop here, so back from the announcement returns to the login stack.
            navController.navigate(NavigationItem.ANNOUNCEMENT.route)
        } else {
            // This path always passes false to the callback.
            onLoginSuccess(false)
        }
    }
}
