/*
 * Renders NetworkGuidelineBodyContent for an old-package subscriber with one monthly branch and
 * one daily branch, then checks the vertical order of both section headers and their rows. The
 * order is read from each text node's top edge in root coordinates. The check therefore needs
 * every node to be composed, which the tall screen qualifier provides.
 */
package com.brilatro.home.presentation.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.brilatro.R
import com.brilatro.account.domain.entity.SubscriptionOldPackage
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.home.domain.entity.NetworkGuideLinesData
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.uicomponent.foundation.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes every row.
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class NetworkGuidelinesTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Builds a BranchData whose id also names its provider; only branchName is looked up on
     * screen.
     */
    private fun branch(id: Int, name: String) = BranchData(
        gymId = id, image = "", providerLogo = "", providerName = "Provider $id", branchName = name, type = "gym", rate = 0.0
    )

    @Test
    fun monthlyGymsComeUnderTheirHeaderBeforeTheDailyOnes() {
        val plan = SubscriptionOldPackage(
            id = 1, subscriptionId = 1, name = "Gold", imageUrl = "", validUntilDate = "2026-12-31",
            switchingBonusPercentage = 10, isPaused = false
        )
        val data = NetworkGuideLinesData(
            canVisitGyms = listOf(branch(1, "Monthly Branch")),
            canVisitDailyGyms = listOf(branch(2, "Daily Branch"))
        )
        composeRule.setContent {
            AppTheme {
                NetworkGuidelineBodyContent(
                    SubscriptionUiState.PackageSubscriptionState(plan),
                    DataRetrieveUiState.SuccessUiState(data)
                )
            }
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Searches the unmerged tree so a text merged into a parent still has its own bounds.
        // fetchSemanticsNode fails if the text is missing or matches more than once.
        fun top(text: String) = composeRule.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top

        val monthlyHeader = top(context.getString(R.string.you_can_visit))
        val monthly = top("Monthly Branch")
        val dailyHeader = top(context.getString(R.string.visit_daily))
        val daily = top("Daily Branch")
        // The comparisons are strict, so the four nodes must run top to bottom in this exact
        // order.
        assertTrue(monthlyHeader < monthly && monthly < dailyHeader && dailyHeader < daily)
    }
}
