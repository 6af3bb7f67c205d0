/*
 * Hosts the free-trial screen in a Compose activity, reading the credit amount and day count from
 * its launching intent. The view model's UI state is collected as Compose state, and every user
 * intent from the screen goes back to the view model. One-off side effects run in a coroutine tied
 * to the composition and become messages, bottom-sheet toggles or navigation. The companion
 * startActivity writes the extras under the keys onCreate reads and plays a slide-up animation,
 * which finish mirrors with a slide-down.
 */
package com.brilatro.freeTrial.presentation.screens

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.brilatro.R
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.presentation.uiStates.SideEffect
import com.brilatro.core.presentation.utils.showMessage
import com.brilatro.freeTrial.presentation.uiStates.FreeTrialNavRoute
import com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FreeTrialActivity : Hilt_FreeTrialActivity() {
    private val viewModel: FreeTrialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0.0 credits here and 1 day below, so a launch that
        // bypasses the companion still renders.
        val credits = intent.getDoubleExtra(CREDITS, 0.0)
        val days = intent.getIntExtra(DAYS, 1)
        setContent {
            val systemUiController = rememberSystemUiController()
            // Transparent bars let content draw behind them, and dark icons stay readable on a
            // light backdrop.
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = true
            )

            AppTheme {
                // for bottom sheet
                val showModalSheet = remember { mutableStateOf(false) }

                // Each new state from the view model recomposes FreeTrialScreen.
                val uiState = viewModel.freeTrialUiState.collectAsState()
                // Keyed on Unit, the collector starts once on entering composition and survives
                // recompositions.
                LaunchedEffect(Unit) {
                    // collectLatest cancels an unfinished handler when a newer effect arrives.
                    viewModel.effect.collectLatest {
                        when (it) {
                            is SideEffect.ShowMessage -> {
                                // A null message falls back to the generic retry text.
                                val message = it.message
                                    ?: getString(R.string.something_went_wrong_try_again)
                                showMessage(message = message)
                            }

                            is SideEffect.NavigateToScreen<*> -> {
                                val screen = it.route
                                // Routes not listed here fall to the else branch and are ignored.
                                when (screen) {
                                    FreeTrialNavRoute.GoBack -> finish()
                                    FreeTrialNavRoute.OnExplore -> openHomeFragment()
                                    is FreeTrialNavRoute.BottomSheetState -> showModalSheet.value =
                                        screen.show

                                    // Login opens on top of this activity, so pressing Back
                                    // returns here.
                                    FreeTrialNavRoute.LogInOrRegister -> startActivity(
                                        Intent(
                                            this@FreeTrialActivity,
                                            LoginActivity::class.java
                                        )
                                    )

                                    else -> {}
                                }
                            }
                        }
                    }
                }
                // The method reference lets the screen send intents without holding the view
                // model.
                FreeTrialScreen(
                    state = uiState.value,
                    creditsAmount = credits,
                    durationInDays = days,
                    openBottomSheet = showModalSheet.value,
                    onEventIntent = viewModel::handleIntent
                )
            }
        }

    }

    override fun finish() {
        super.finish()
        // Runs after super.finish: 0 means no enter animation for the revealed activity, while
        // this one slides down, mirroring the slide-up used at launch.
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun openHomeFragment() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so Home becomes its only
        // activity and Back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // This overridden finish also plays the slide-down.
        finish()
    }

    companion object {
        const val CREDITS = "credits"
        const val DAYS = "days"
        fun startActivity(context: Context, credits: Double, days: Int) {
            val intent = Intent(context, FreeTrialActivity::class.java)
            intent.putExtra(CREDITS, credits)
            intent.putExtra(DAYS, days)
            // slide_up brings this activity in while stay holds the caller still underneath.
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(context, R.anim.slide_up, R.anim.stay)
                    .toBundle()
            )
        }
    }
}
