/*
 * Hosts a provider details screen whose Compose content lives inside a view-based layout, so
 * fragments such as the gallery can still be opened on top of it. Startup reads the provider id
 * from the launch intent and asks the shared view model to load the details before the UI is set.
 * The view model's UI state, city name, effects and intent handler are passed into the screen. The
 * screen reports navigation routes back, and the activity maps each one to a fragment, a finish,
 * another activity or a share intent.
 */
package com.brilatro.providerdetails.presentation.screen

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilatro.R
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.providerdetails.presentation.screen.gallery.GalleryFragment
import com.brilatro.providerdetails.presentation.uistate.ProviderRoute
import com.brilatro.providerdetails.presentation.utils.rememberToolbarState
import com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProviderActivity : Hilt_ProviderActivity() {

    private val providerDetailsViewModel: ProviderDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; together with the transparent bar color below,
        // this gives an edge-to-edge header.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing extra yields id 0, which is still passed to the load request.
        val providerId = intent.getIntExtra(PROVIDER_ID, 0)
        // Runs on every onCreate, including after the activity is recreated, so the load request
        // is issued again each time.
        providerDetailsViewModel.getProviderDetails(providerId)
        setContentView(R.layout.layout_provider_details)
        findViewById<ComposeView>(R.id.details_compose_view).setContent {
            // The screen flips this flag through its callback, and the effect below re-runs on
            // each change to switch the status and navigation bar icon contrast.
            var systemBarDarkIcons by remember { mutableStateOf(false) }
            val systemUiController = rememberSystemUiController()
            LaunchedEffect(systemBarDarkIcons) {
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = systemBarDarkIcons
                )
            }

            // The upper toolbar bound is a third of the screen height, so a 900dp-tall screen
            // gives 300dp, converted to pixels with the current density.
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            // Toolbar height ranges from sizing128 up to a third of the screen height
            val toolbarState = rememberToolbarState(
                toolbarHeightRange =
                density.run { sizing128.roundToPx()..(configuration.screenHeightDp / 3).dp.roundToPx() }
            )
            // Collection pauses while the lifecycle is below STARTED, so no state is collected in
            // the background.
            val providerUiState by providerDetailsViewModel.providerDetailsUIState.collectAsStateWithLifecycle()
            AppTheme {
                ProviderScreen(
                    toolbarState,
                    { systemBarDarkIcons = it },
                    providerUiState,
                    providerDetailsViewModel.getCityName(),
                    providerDetailsViewModel.effect,
                    onNavigateToScreen = {
                        when (it) {
                            is ProviderRoute.GalleryPlayer -> {
                                // The tag identifies the gallery fragment to the helper that shows
                                // it.
                                openFragment(
                                    GalleryFragment.newInstance(
                                        it.providerLogo,
                                        it.pictures,
                                        it.initIndex
                                    ),
                                    "GalleryFragment"
                                )
                            }
                            // Closing the activity returns to whatever screen started it.
                            ProviderRoute.GoBack -> finish()
                            is ProviderRoute.BranchDetails -> openProviderBranchDetails(
                                it.branchId
                                )
                            // Sharing sends a fixed text message rather than anything about the
                            // current provider.
                            ProviderRoute.Share -> onSharedApp()
                        }
                    },
                    onEventIntent = providerDetailsViewModel::handleIntent
                )
            }
        }
    }

    private fun openProviderBranchDetails(branchId: Int) {
        // Details for the branch open in a separate activity; this one stays on the back stack.
        ProviderDetailsActivity.startActivity(branchId, this)
    }

    private fun onSharedApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out my app at: https://play.google.com/store/apps/details?id=com.brilatro"
        )
        sendIntent.type = "text/plain"
        // The implicit ACTION_SEND intent is started without a chooser, so the system decides
        // which app receives the plain text.
        startActivity(sendIntent)
    }

    companion object {
        private const val PROVIDER_ID = "provider_id"

        fun startActivity(providerId: Int, context: Context?) {
            val intent = Intent(context, ProviderActivity::class.java)
            // This key must stay equal to PROVIDER_ID, because onCreate reads the id back under
            // that constant.
            intent.putExtra("provider_id", providerId)
            // The new screen slides up while the calling screen stays in place underneath it.
            val options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_up, R.anim.stay)
            context?.startActivity(intent, options.toBundle())
        }
    }
}
