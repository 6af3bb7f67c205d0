/*
 * Shows a full-screen update prompt built from the CheckAppUpdates extra named "info", with
 * transparent system bars. The screen gets the update handler and onBackPressed as callbacks, so
 * its buttons follow the activity's own routing. Updating opens the store listing for this
 * package. Backing out of an optional update goes on to onboarding or home, while a forced update
 * keeps the default back behaviour.
 */
package com.brilatro.home.presentation.screens.forceUpdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.notifications.RedirectionHandler
import com.brilatro.home.data.model.UpdatesType
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class ForceUpdatesActivity : AppCompatActivity() {

    /**
     * Created in onCreate; back handling reads it, so it must be set before any callback runs.
     */
    internal lateinit var preferencesRepo: SavedPreferencesRepo
    private var updatesInfo: CheckAppUpdates? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesRepo = SavedPreferencesRepo(this)
        // A missing extra leaves this null, which the code treats as an optional update.
        updatesInfo = intent.getParcelableExtra("info")
        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = true
                )
                // The first argument is true only for ForceUpdates; title and message may be null.
                ForceUpdateScreen(
                    updatesInfo?.updatesType == UpdatesType.ForceUpdates,
                    updatesInfo?.title,
                    updatesInfo?.message,
                    ::onUpdateClicked,
                    ::onBackPressed
                )
            }
        }
    }

    // Opens the store app, falling back to the web store page when no store app is installed
    private fun onUpdateClicked() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun displayNextScreen() {
        // The onboarding flag chooses between GuidActivity, tagged with from=home, and the home
        // screen.
        if (preferencesRepo.showOnBoarding) {
            val intent = Intent(this, GuidActivity::class.java)
            intent.putExtra("from", "home")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_out, R.anim.slide_left_in)
            // Finishing removes the prompt so back cannot return to it.
            finish()
        } else {
            startHome()
        }
    }

    private fun startHome() {
        // The prompt's own extras become redirection info, and the block that opens HomeActivity
        // and finishes is handed to redirect.
        RedirectionHandler.redirect(this, intent?.extras?.let { RedirectionHandler.toRedirectionInfo(it) }) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    // Optional updates can be skipped; a forced update leaves the default back behaviour
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null updatesInfo also counts as optional, so back moves on.
        if (updatesInfo?.updatesType != UpdatesType.ForceUpdates)
            displayNextScreen()
        else
            super.onBackPressed()
    }
}
