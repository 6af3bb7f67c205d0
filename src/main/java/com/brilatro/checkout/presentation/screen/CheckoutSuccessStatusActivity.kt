/*
 * Shows a full-screen payment result for a status string passed in the launching intent.
 * startActivity stores the string under PAYMENT_STATUS and opens this screen with a custom
 * animation. onCreate parses the string into paymentStatus, picks a message state and renders
 * PaymentStatusScreen. That screen's back callback goes through onBackPressed, so pending and
 * successful payments then lead to the home screen, while failed or rejected ones just close.
 */
package com.brilatro.checkout.presentation.screen

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.presentation.component.PaymentStatusScreen
import com.brilatro.checkout.presentation.uiState.CheckoutMessageState
import com.brilatro.otherFeatures.view.base.BaseActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class CheckoutSuccessStatusActivity : BaseActivity() {

    /**
     * Defaults to Pending until onCreate reads the intent extra, and it is read both when
     * composing and on back press.
     */
    var paymentStatus: PaymentStatus = PaymentStatus.Pending

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the closing screen slides down with no enter animation for
        // the screen beneath.
        overridePendingTransition(
            0,
            com.brilatro.R.anim.slide_down
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(PAYMENT_STATUS).let {
            // A missing extra becomes an empty string before parsing, so fromValue always gets a
            // non-null value.
            paymentStatus = PaymentStatus.fromValue(it.orEmpty())
        }
        setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = true
            )
            AppTheme {
                val failedBackState = CheckoutMessageState.FailureCheckoutState()
                val successBackState = CheckoutMessageState.SuccessCheckoutState
                val pendingState = CheckoutMessageState.PendingPaymentState
                // Failure and Rejected share the same failure message state.
                val state = when (paymentStatus) {
                    PaymentStatus.Success -> successBackState
                    PaymentStatus.Pending -> pendingState
                    PaymentStatus.Failure -> failedBackState
                    PaymentStatus.Rejected -> failedBackState
                }
                PaymentStatusScreen(
                    state = state
                ) {
                    onBackPressed()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pending and Success go home instead of returning to the previous screen, and any other
        // status falls back to normal back handling.
        if (paymentStatus == PaymentStatus.Pending || paymentStatus == PaymentStatus.Success)
            goToHome()
        else
            super.onBackPressed()
    }

    private fun goToHome() {
        val i = Intent(this, HomeActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        startActivity(i)
    }

    companion object {

        const val PAYMENT_STATUS = "payment_status"

        /**
         * The custom animation slides this screen up while the calling screen stays in place.
         */
        fun startActivity(context: Context, status: String) {
            val intent = Intent(context, CheckoutSuccessStatusActivity::class.java).apply {
                putExtra(PAYMENT_STATUS, status)
            }
            context.startActivity(
                intent,
                ActivityOptions
                    .makeCustomAnimation(
                        context,
                        com.brilatro.R.anim.slide_up,
                        com.brilatro.R.anim.stay
                    )
                    .toBundle()
            )
        }

    }

}
