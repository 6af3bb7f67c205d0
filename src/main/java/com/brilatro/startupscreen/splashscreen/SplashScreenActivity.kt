/*
 * Shows a full-screen splash whose animation, when it ends, starts a coroutine update check; the
 * result decides between the forced-update screen and normal startup. Normal startup opens the
 * onboarding guide if the saved preference asks for it. Otherwise it builds redirection info from
 * the launch intent's data URI or extras and passes it to RedirectionHandler with a callback that
 * opens HomeActivity. The preference objects are created in onCreate, so every later step relies
 * on onCreate having run first.
 */
package com.brilatro.startupscreen.splashscreen

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.notifications.RedirectionHandler
import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.databinding.ActivitySplashScreenBinding
import com.brilatro.home.data.model.UpdatesType
import com.brilatro.home.domain.entity.CheckAppUpdates
import com.brilatro.home.domain.useCase.CheckUpdatesUseCase
import com.brilatro.home.presentation.screens.forceUpdate.ForceUpdatesActivity
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    internal lateinit var preferencesRepo: SavedPreferencesRepo
    internal lateinit var appsharedpref: Appsharedpref

    @Inject
    lateinit var checkUpdatesUseCase: CheckUpdatesUseCase
    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView below, because window
        // features cannot be requested once content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferencesRepo = SavedPreferencesRepo(this)
        // appStart is set to true on every launch of this screen, before any navigation decision.
        appsharedpref = Appsharedpref.getInstance(this).apply {
            setAppStart(true)
        }
        binding.animationView.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Only the end of the animation moves startup forward, so a cancelled animation
                // never reaches the update check.
                override fun onAnimationEnd(animation: Animator) {
                    getUpdateVersion()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        ViewUtils.initAppShortcuts(this)


    }

    private fun displayNextScreen() {
        if (preferencesRepo.showOnBoarding) {
            Intent(
                this@SplashScreenActivity,
                GuidActivity::class.java
            ).apply {
                putExtra("from","home")
            }.also {
                startActivity(it)
                    // The transition animation follows startActivity so that it applies to that
                    // launch, and finish drops the splash from the back stack.
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_left_in)
                finish()
            }
        } else {
            startHome()
        }

    }


    private fun getUpdateVersion() {

        // The coroutine is tied to the activity lifecycle, so the check is cancelled if the splash
        // is destroyed before the result arrives.
        lifecycleScope.launch {
            val result = checkUpdatesUseCase.invoke()

            // Only a successful result whose type is not NoUpdates leaves the normal flow. Errors
            // and any other state still go on to the next screen, so a failed check does not stop
            // startup.
            when (result) {
                is NetworkState.Success -> {
                    if (result.data.updatesType == UpdatesType.NoUpdates) {
                        displayNextScreen()
                    } else {
                        updateApp(result.data)
                    }
                }

                is NetworkState.Error -> {
                    Log.e("CheckUpdates", "Failure: ${result.error}")
                    displayNextScreen()
                }

                else -> {
                    displayNextScreen()
                }
            }
        }
    }


    private fun updateApp(updates: CheckAppUpdates) {
        // The whole CheckAppUpdates result goes along as the info extra, and this path does not
        // finish the splash.
        Intent(this@SplashScreenActivity, ForceUpdatesActivity::class.java).apply {
            putExtra("info", updates)
        }.also {
            startActivity(it)
        }
    }

    private fun startHome() {

        // RedirectionInfo from deeplinks
        val uri: Uri? = intent.data
        // A data URI takes priority: it is handed to the Adjust SDK and then converted. Extras are
        // read only when there is no URI or its conversion gives null.
        val redirectInfoFromDeeplink: RedirectionInfo? =
            uri?.let { deepLink ->
                Adjust.processDeeplink(AdjustDeeplink(deepLink), applicationContext)
                RedirectionHandler.toRedirectionInfo(deepLink)
            }

        // get RedirectionInfo from intent extras if the deeplink gives none
        val redirectInfo: RedirectionInfo? =
            redirectInfoFromDeeplink ?: intent?.extras?.let { RedirectionHandler.toRedirectionInfo(it) }

        RedirectionHandler.redirect(
            this,
            redirectInfo
        ) {
            // This trailing lambda is the only path here that opens HomeActivity and closes the
            // splash.
            Intent(
                this@SplashScreenActivity,
                HomeActivity::class.java
            ).also {
                startActivity(it)
                finish()
            }
        }

    }


}
