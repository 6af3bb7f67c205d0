/*
 * Renders SwitchNowScreen in AppTheme with a fixed successful switch summary and records every
 * intent event the screen emits. Tapping the FAQ link must emit ShowFAQs and nothing else. Tapping
 * switch now must open a confirmation on screen, showing the "almost there" text, without emitting
 * any further event. Strings are read from resources, so the node lookups follow the app's current
 * text.
 */
package com.brilatro.planSwithing.presentation.screen

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brilatro.R
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.planSwithing.domain.entity.SwitchToCreditsSummary
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowIntentEvent
import com.brilatro.planSwithing.presentation.uiStates.SwitchNowUiState
import com.brilatro.uicomponent.foundation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchNowScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The summary adds up: 40 converted plus a 20% bonus of 8 gives 48 credits in total; plan is
     * null.
     */
    private val summary = SwitchToCreditsSummary(
        remainingDays = 30, convertedCredits = "40", bonusCredits = "8", bonusCreditsPercentage = 20,
        totalCreditsAfterSwitch = "48", validUntilInDays = 30, validUntilDate = "2027-01-31", plan = null,
    )

    @Test
    fun theFaqLinkOnlyOpensTheFaqsAndSwitchNowOnlyAsksForConfirmation() {
        // Collects every event the screen passes to onEventIntent.
        val events = mutableListOf<SwitchNowIntentEvent>()
        composeRule.setContent {
            AppTheme {
                SwitchNowScreen(
                    switchNowUiState = SwitchNowUiState.SwitchNowSuccessState(summary),
                    actionLoadingState = false,
                    topProvidersUiState = DataRetrieveUiState.InitialUiState,
                    onEventIntent = { events += it },
                )
            }
        }
        val context = ApplicationProvider.getApplicationContext<Application>()

        // A substring match is used because the link sits inside longer text; performScrollTo
        // brings it on screen before the click.
        composeRule.onNodeWithText(context.getString(R.string.check_our_faqs), substring = true).performScrollTo().performClick()
        // waitForIdle lets recomposition and callbacks finish before the events are read.
        composeRule.waitForIdle()
        assertEquals(listOf<SwitchNowIntentEvent>(SwitchNowIntentEvent.ShowFAQs), events)

        composeRule.onNodeWithText(context.getString(R.string.switch_now)).performClick()
        composeRule.waitForIdle()
        // The confirmation is shown on screen rather than sent as an event.
        composeRule.onNodeWithText(context.getString(R.string.you_re_almost_there)).assertExists()
        // The list is unchanged, so switch now by itself sends nothing.
        assertEquals(listOf<SwitchNowIntentEvent>(SwitchNowIntentEvent.ShowFAQs), events)
    }
}
