/*
 * Hosts the app's bottom-navigation shell: a selection listener on the navigation view swaps one
 * fragment per tab into the host container, while location, check-in and favourites screens are
 * added on top of the container with back-stack entries. onCreate wires that listener first, then
 * picks the starting tab through checkUserCity and the tab the intent names, logs an app-opened event, handles launcher
 * shortcut actions and starts a flexible in-app update check. Fragments receive this activity as
 * their listener so they can switch tabs through selectTab, which stores a network type that the
 * map tab uses once. The update listener registered during the check is removed in onStop, and
 * onResume shows the restart prompt again if a download has finished.
 */
package com.brilatro.otherFeatures.view.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.data.model.UserProfile
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.account.presentation.screens.AccountFragment
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.checkin.presentation.screen.CheckInFragment
import com.brilatro.databinding.ActivityHomeBinding
import com.brilatro.favorites.presentation.screen.FavoriteBranchesFragment
import com.brilatro.home.presentation.screens.HomeFragment
import com.brilatro.mybooking.presentation.screens.MyBookingFragment
import com.brilatro.otherFeatures.view.booking.ui.BaseActivity
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.otherFeatures.view.login.ui.LocationFragment
import com.brilatro.otherFeatures.view.providers.ui.ProvidersFragment
import com.brilatro.plans.presentation.plans.screens.PlansFragment
import com.brilatro.utils.PermissionsUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging

class HomeActivity : BaseActivity(),
    HomeActivityListener {

    private lateinit var binding: ActivityHomeBinding

    private lateinit var preferencesRepo: SavedPreferencesRepo
    /**
     * Set by selectTab and handed to the next ProvidersFragment, then cleared so a later map
     * selection starts without it.
     */
    private var networkType: String? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult; this class never reads it back.
     */
    private val updateCode = 200
    private val playStoreNavUrl = "https://api.myjson.com/bins/5ywqv"
    var TAG = "HomeActivity"
    /**
     * Nothing in this class assigns it, so triggerAppOpened falls back to customer id 0 while it
     * is null.
     */
    var userProfile: UserProfile? = null

    companion object {
        const val REQUEST_ID_MULTIPLE_PERMISSIONS = 100
        /**
         * Intent actions from launcher shortcuts, matched against the launch intent in
         * checkForShortcuts.
         */
        const val SHORTCUT_EXPLORE = "com.brilatro.custom.explore"
        const val SHORTCUT_FAVORITES = "com.brilatro.custom.favorites"
        const val SHORTCUT_SCAN = "com.brilatro.custom.scan"

        const val SELECTED_TAB = "selected_tab"
        /**
         * onCreate, or onNewIntent when the given flags bring an existing instance forward, reads
         * SELECTED_TAB and maps the index to a navigation item; a null flags argument leaves the
         * intent's flags untouched.
         */
        fun startActivity(context: Context, selectedTab: MainBottomTab, flags: Int? = null) {
            val intent = Intent(context, HomeActivity::class.java)
            flags?.let { intent.flags = it }
            intent.putExtra(SELECTED_TAB, selectedTab.index)
            context.startActivity(intent)
        }
    }

    /**
     * Created through the activity-ktx delegate and scoped to this activity; onResume asks it to
     * reload the cached user.
     */
    private val accountViewModel:NewAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the bound views pick up LightTheme.
        setTheme(R.style.LightTheme)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a failed token fetch is logged; the token itself is not used here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(TAG, "Fetching FCM registration token failed", task.exception)
            }
        }
        // A null tint list lets the menu icons keep their own colours instead of being tinted by
        // selection state.
        binding.navigation.itemIconTintList = null
        preferencesRepo = SavedPreferencesRepo(this)
        // This listener must exist before checkUserCity and checkForShortcuts set selectedItemId,
        // because setting the selected item runs this listener, and that is how each tab's
        // fragment gets shown.
        binding.navigation.setOnItemSelectedListener { item ->
            var mainFragment: Fragment = Fragment()
            when (item.itemId) {
                R.id.navigation_home -> {
                    mainFragment = getMainFragment()
                }
                R.id.navigation_bookings -> {
                    mainFragment = MyBookingFragment()
                    mainFragment.homeActivityListener = this
                }
                R.id.navigation_map -> {
                    mainFragment = ProvidersFragment()
                    mainFragment.networkType = networkType
                    mainFragment.homeActivityListener = this
                    // Cleared right after being handed over, so the value applies to this one map
                    // selection only.
                    networkType = null
                }
                R.id.navigation_plans -> {
                    mainFragment = PlansFragment()
                }

                R.id.navigation_account -> {
                    mainFragment = AccountFragment()
                    mainFragment.homeActivityListener = this
                }
            }

            // commit throws IllegalStateException once the activity has saved its state; the
            // exception is caught and logged, so that tab switch is dropped instead of crashing.
            try {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.nav_host_fragment, mainFragment)
                    commit()
                }
            } catch (e: IllegalStateException) {
                // to avoid crash
                Log.d("HomeActivity", e.message.toString())
            }
            // Returning true tells the navigation view to mark the item as selected.
            true
        }
        // checkUserCity picks the initial tab first, so checkForShortcuts can then move to the map
        // tab or lay favourites over it.
        checkUserCity()
        selectTabOf(intent)
        triggerAppOpened()
        checkForShortcuts()
        checkForUpdateAvailability()
    }


    private fun isBottomNavScreen(): Boolean {
        // Get the current top fragment
        val currentTopFragment =
            supportFragmentManager.fragments.lastOrNull()

        if (currentTopFragment is MyBookingFragment || currentTopFragment is ProvidersFragment || currentTopFragment is PlansFragment || currentTopFragment is AccountFragment) {
            Log.d("FragmentCheck", "Current fragment is MyFragment")
        }
        return false
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTabOf(intent)
    }

    private fun selectTabOf(intent: Intent) {
        // A missing extra gives -1, which still goes through MainBottomTab.fromValue; only a
        // non-null result changes the tab.
        val selectedTabValue = intent.getIntExtra(SELECTED_TAB, -1)
        val selectedTab = MainBottomTab.fromValue(selectedTabValue)
        selectedTab?.let {
            // Only Plans and Bookings have their own mapping; every other tab value opens home.
            binding.navigation.selectedItemId = when (it) {
                MainBottomTab.Plans -> R.id.navigation_plans
                MainBottomTab.Bookings -> R.id.navigation_bookings
                else -> R.id.navigation_home
            }
        }
    }

    private fun triggerAppOpened() {
        val params = AnalyticsParameters(
            userId = userProfile?.id ?: 0
        )
        AnalyticsImp.logAnalyticsData(PassEvents.APP_OPENED, params)
    }

    private fun checkForUpdateAvailability() {
        // Kept in a field because the restart action, onResume and onStop all use it through
        // null-safe calls.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this@HomeActivity,
                    updateCode
                )
                // Registered after the flow starts so a DOWNLOADED state shows the restart prompt;
                // after onStop removes it, onResume's own check covers downloads that finish in
                // the meantime.
                appUpdateManager?.registerListener(listener)
            }
        }
    }

    private fun popupSnackBarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            binding.container,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction("RESTART") {
            // completeUpdate installs the downloaded update and restarts the app.
            appUpdateManager?.completeUpdate()
        }

        snackbar.setActionTextColor(resources.getColor(R.color.weird_green))
        snackbar.show()
    }

    /**
     * Held as a property so the same instance is passed to both registerListener and
     * unregisterListener.
     */
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        }
    }

    override fun onStop() {
        appUpdateManager?.unregisterListener(listener)
        super.onStop()
    }

    private fun checkForShortcuts() {
        // Only the intent that started the activity is checked, since this runs from onCreate.
        val intent = intent
        val action = intent?.action
        if (action != null) {
            when (action) {
                // The map tab opens through the navigation listener, with whatever networkType is
                // pending at that point.
                SHORTCUT_EXPLORE -> binding.navigation.selectedItemId = R.id.navigation_map
                SHORTCUT_FAVORITES -> {
                    supportFragmentManager.beginTransaction().apply {
                        // Added over the container rather than replacing the tab, so Back pops it
                        // and shows the tab underneath.
                        add(R.id.container, FavoriteBranchesFragment())
                        addToBackStack("FavoriteBranchesFragment")
                        commit()
                    }
                }
                // The check-in overlay opens from the permission result once the camera is granted.
                SHORTCUT_SCAN -> PermissionsUtil.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    private fun checkUserCity() {
        // Only a logged-in user whose profile has no city, with no cached selected city (-1) and
        // without fine-location permission, gets LocationFragment; every other case opens the home
        // tab.
        if (preferencesRepo.isLoggedInUser()) {
            val loggedInUser = preferencesRepo.getLoggedInUser()
            if (loggedInUser?.cityId == null && preferencesRepo.getSelectedCityId() == -1) {
                // If user has no city
                // and we have no selected city in cache
                // then we show location popup unless location permission is granted
                if (!checkLocationPermissions()) {
                    val fragment = LocationFragment()
                    // No tab is selected in this branch; the overlay gets this activity as its
                    // listener, through which it can call selectTab.
                    fragment.homeActivityListener = this
                    supportFragmentManager.beginTransaction().apply {
                        // The four animations cover enter, exit, pop-enter and pop-exit, so the
                        // sheet slides up on open and down when popped.
                        setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.slide_down,
                            R.anim.slide_up,
                            R.anim.slide_down
                        )
                        add(R.id.container, fragment)
                        addToBackStack("LocationFragment")
                        commit()
                    }
                } else {
                    binding.navigation.selectedItemId = R.id.navigation_home
                }
            } else {
                binding.navigation.selectedItemId = R.id.navigation_home
            }
        } else {
            binding.navigation.selectedItemId = R.id.navigation_home
        }
    }

    private fun getMainFragment(): Fragment {
        val fragment = HomeFragment()
        fragment.homeActivityListener = this
        return fragment
    }

    override fun logout() {
    }

    override fun updateUser() {
    }

    /**
     * Reached only from onRequestPermissionsResult, once the first result for
     * REQUEST_ID_MULTIPLE_PERMISSIONS is a grant.
     */
    private fun inflateCheckInFragment() {
        val fragment = CheckInFragment()
        fragment.homeActivityListener = this
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
            )
            add(R.id.container, fragment)
            addToBackStack("CheckInFragment")
            commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Only the first entry of grantResults decides, even if several permissions were
                // requested together.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    inflateCheckInFragment()
                } else {
                    Toast.makeText(this,
                        getString(R.string.check_in_permission_required), Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded every time the activity returns to the front, so the user data in the cache
        // stays fresh.
        accountViewModel.reloadUserCache()

        // Registered again here because onStop removes it while the activity is hidden.
        appUpdateManager?.registerListener(listener)

        // A download that finished after onStop removed the listener is caught here and the
        // restart prompt is shown again.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }


    override fun selectTab(id: Int, networkType: String?) {
        // Stored before the item is selected because setting selectedItemId runs the navigation
        // listener, which reads networkType for the map tab.
        this.networkType = networkType
        binding.navigation.selectedItemId = id
    }

    /**
     * Only fine location counts; with coarse location alone this returns false and checkUserCity
     * shows the location popup.
     */
    private fun checkLocationPermissions(): Boolean =
        PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
}
