/*
 * Runs after a successful booking. It opens the success-booking route, then reloads the user
 * profile so the account data is fetched again after the booking.
 */
package com.brilatro.providerdetails.presentation.navigation

import androidx.navigation.NavHostController
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel

class SuccessBookingNavigationAction(
    private val navController: NavHostController,
    private val accountViewModel: NewAccountViewModel,
    ) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationItem.SuccessBooking.route)
        accountViewModel.loadUserProfile()
    }
}
