/*
 * Renders ReferralContent for a signed-in user whose referral pays 20 to the sender and 10 to the
 * receiver. It checks that the banner text is built from those amounts and that tapping the call
 * to action reports exactly one OpenReferral event.
 */
package com.brilatro.home.presentation.screens

import android.app.Application
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brilatro.R
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.account.presentation.uiStates.AccountUiState
import com.brilatro.home.presentation.uiStates.HomeIntentEvent
import com.brilatro.otherFeatures.model.onepass.ReferralCode
import com.brilatro.uicomponent.foundation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralContentTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Only the referral amounts matter to the assertions; the other fields are filled in so a User
     * can be built.
     */
    private val user = User(
        id = 1, name = "Ann Lee", firstName = "Ann", lastName = "Lee", imageUrl = null, email = null,
        phoneNumber = "0501234567", gender = null, nationalId = null,
        referral = ReferralCode(code = "ANN1", sender_amount = "20", receiver_amount = "10", can_be_referred = true, can_change = false),
        creditAmount = 0.0, subscriptionType = UserSubscriptionType.NotSubscribed
    )

    @Test
    fun theUserEarnsTheSenderAmountAndGivesTheReceiverAmountAndATapOpensReferral() {
        val events = mutableListOf<HomeIntentEvent>()
        composeRule.setContent {
            AppTheme {
                // ReferralContent returns a function that needs an AnimatedVisibilityScope, so it
                // is invoked with this inside a visible AnimatedVisibility.
                AnimatedVisibility(visible = true) {
                    ReferralContent(AccountUiState.LoggedInUserState(user)) { events += it }(this)
                }
            }
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // get_x_sar_give_x_sar is formatted with the sender amount first and the receiver amount
        // second.
        composeRule.onNodeWithText(context.getString(R.string.get_x_sar_give_x_sar, "20", "10")).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.refer_now)).performClick()
        composeRule.waitForIdle()
        assertEquals(listOf<HomeIntentEvent>(HomeIntentEvent.OpenReferral), events)
    }
}
