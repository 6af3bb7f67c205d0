/*
 * Runs the checkout flow: a static starter packs a plan id, credits and checkout type into intent
 * extras, and onCreate reads them back, asks the view model to load the calculation summary, then
 * renders the Compose navigation host. Host callbacks either open the success screen and log an
 * analytics event, or open the online payment screen with a URL. Returning from the add-card
 * payment screen, identified by its request code, makes the view model reload saved cards. The
 * screen slides up on entry and slides down on finish.
 */
package com.brilatro.checkout.presentation.screen

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.domain.entity.PaymentStatus
import com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel
import com.brilatro.otherFeatures.view.webview.OnlinePaymentActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {

    private val viewModel: CheckoutViewModel by viewModels()

    companion object {
        const val PLAN_ID = "planId"
        const val CREDITS = "credits"
        const val CHECKOUT_TYPE = "checkoutType"
        const val ADD_CARD_REQUEST_CODE = 123

        fun startActivity(
            context: Context,
            planId: Int? = null,
            credits: Double? = null,
            type: CheckoutType,
        ) {
            val intent = Intent(context, CheckoutActivity::class.java)
            // A null planId or credits is stored as a null extra, so onCreate's getIntExtra and
            // getDoubleExtra fall back to 0 and 0.0.
            intent.putExtra(PLAN_ID, planId)
            intent.putExtra(CREDITS, credits)
            // The enum travels as its name and is rebuilt with valueOf in onCreate.
            intent.putExtra(CHECKOUT_TYPE, type.name)
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context, R.anim.slide_up, R.anim.stay
                ).toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A top-up started without a plan id reads planId as 0; a subscribe started without
        // credits reads credits as 0.0.
        val planId = intent.getIntExtra(PLAN_ID, 0)
        val credits = intent.getDoubleExtra(CREDITS, 0.0)
        // A missing extra gives null, which falls back to Subscribe for the summary load and the
        // nav host; an unknown name makes valueOf throw.
        val checkoutType =
            intent.getStringExtra(CHECKOUT_TYPE)?.let { CheckoutType.valueOf(it) }
        viewModel.loadCalculationSummary(checkoutType ?: CheckoutType.Subscribe, planId, credits)
        setContent {
            // Transparent system bars with dark icons let the content draw behind them.
            rememberSystemUiController().apply {
                setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = true
                )
            }
            AppTheme {
                CheckoutNavHost(
                    viewModel = viewModel,
                    planId = planId,
                    credits = credits,
                    checkoutType = checkoutType ?: CheckoutType.Subscribe,
                    onSuccessCheckout = { subscriptionResponse ->
                        if (subscriptionResponse == null) {
                            openSuccessCheckout()
                            // This receives the raw nullable type, not the Subscribe fallback, so
                            // a missing extra logs no event.
                            triggerEvents(checkoutType, planId, credits)
                        } else {
                            openPaymentView(
                                paymentUrl = subscriptionResponse.paymentUrl
                            )
                        }
                    },
                    onAddNewCard = {
                        openPaymentView(
                            paymentUrl = it.iframeUrl,
                            requestCode = ADD_CARD_REQUEST_CODE
                        )
                    },
                    onBackPressed = {
                        finish()
                    }
                )
            }
        }
    }

    private fun triggerEvents(
        checkoutType: CheckoutType?,
        planId: Int,
        credits: Double,
    ) {
        // Subscribe logs the plan id and TopUps logs the credits as text, for example 50.0 becomes
        // "50.0".
        when (checkoutType) {
            CheckoutType.Subscribe -> {
                val analyticsParameters = AnalyticsParameters(
                    planId = planId.toString()
                )
                AnalyticsImp.logAnalyticsData(
                    event = PassEvents.CreditPlanPurchased,
                    data = analyticsParameters
                )
            }

            CheckoutType.TopUps -> {
                val analyticsParameters = AnalyticsParameters(
                    data = credits.toString()
                )
                AnalyticsImp.logAnalyticsData(
                    event = PassEvents.CreditTopUp,
                    data = analyticsParameters
                )
            }

            else -> {
                /* no - op */
            }
        }
    }

    private fun openSuccessCheckout() {
        CheckoutSuccessStatusActivity.startActivity(this, PaymentStatus.Success.value)
    }

    private fun openPaymentView(
        paymentUrl: String,
        requestCode: Int? = null,
    ) {
        OnlinePaymentActivity.openActivity(this, paymentUrl, requestCode = requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Saved cards reload for any resultCode, including a cancelled add-card screen.
        when (requestCode) {
            ADD_CARD_REQUEST_CODE -> {
                viewModel.loadUserSavedCards()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slides down, mirroring the slide_up used on entry.
        overridePendingTransition(0, R.anim.slide_down)
    }

}
