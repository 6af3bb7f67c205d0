package com.brilatro.history.presentation.screens

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.brilatro.R
import com.brilatro.startupscreen.splashscreen.ShadowFirebaseAppInit
import com.brilatro.testing.AccountTab
import com.brilatro.testing.StandIn
import com.brilatro.testing.StandIn.idleUntil
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account → My plan → history: a plan paid by card and a later one paid with Apple Pay are both listed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAppInit::class], instrumentedPackages = ["com.google.firebase"])
class PlansHistoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    @After fun forgetTheUser() = StandIn.forget()

    @Test
    fun recordsOfTwoPaymentMethodsAreListed() {
        val backend = StandIn.startBackend()
        val token = StandIn.signIn(backend).accessToken!!
        val paid = AccountTab.post(backend, token, "v2/user/subscriptions/checkout", """{"package_id":3,"payment_gateway_id":2}""")
        backend.state().payments[Regex("\"payment_id\":\"(\\d+)\"").find(paid)!!.groupValues[1].toInt()]!!.status = "confirmed"
        AccountTab.open(compose, StandIn.app.getString(R.string.my_plan))
        fun shown() = listOf("Elite", "Active").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().size }
        val history = compose.onNodeWithContentDescription("Right Icon")
        idleUntil { runCatching { history.assertExists() }.isSuccess }
        val onMyPlan = shown()
        history.performClick()
        // The history adds a row for the plan paid with Apple Pay and one for the earlier plan paid by card.
        idleUntil { shown().zip(onMyPlan).all { (now, before) -> now > before } }
    }
}
