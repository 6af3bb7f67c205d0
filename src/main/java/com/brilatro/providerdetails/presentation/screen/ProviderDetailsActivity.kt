/*
 * Shows a provider branch's details in Compose, and gets the user's location on request from
 * either the Google or Huawei location service. The branch id and schedule flag arrive as intent
 * extras. They feed an analytics event and the navigation host, which calls back into the activity
 * through lambdas for navigation, sharing and permission requests. A location permission request
 * returns through onRequestPermissionsResult, then requestUserLocation builds a client and
 * request, then initLocationCallbacks. That step reads the last known location, or asks for one
 * live update, and hands the coordinates to the branch view model.
 */
package com.brilatro.providerdetails.presentation.screen

import android.Manifest
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentTransaction
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.checkin.presentation.screen.CheckInFragment
import com.brilatro.checkout.domain.entity.CheckoutType
import com.brilatro.checkout.presentation.screen.CheckoutActivity
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.utils.openLocationOnMap
import com.brilatro.mybooking.presentation.screens.MyBookingFragment
import com.brilatro.otherFeatures.booking.ThreeDImage
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.MainBottomTab
import com.brilatro.providerdetails.presentation.navigation.ProviderNavHost
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
import com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel
import com.brilatro.providerdetails.presentation.viewmodel.PermissionState
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.HmsGmsUtil
import com.brilatro.utils.PermissionsUtil
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import com.huawei.hms.location.FusedLocationProviderClient as HuaweiFusedLocationProviderClient
import com.huawei.hms.location.LocationCallback as HuaweiLocationCallback
import com.huawei.hms.location.LocationRequest as HuaweiLocationRequest
import com.huawei.hms.location.LocationResult as HuaweiLocationResult
import com.huawei.hms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint

/**
 * Holds the Compose navigation host in a ComposeView and runs the location flow that feeds the
 * branch view model.
 */
@AndroidEntryPoint
class ProviderDetailsActivity : Hilt_ProviderDetailsActivity() {

    companion object {
        /**
         * Intent extra keys, shared by startActivity and onCreate, so both sides must keep the
         * same strings.
         */
        private const val BRANCH_ID = "branchId"
        private const val VIEW_SCHEDULES = "view_schedules"

        /**
         * Builds the launch intent with a slide-up entry animation; the launch only happens when
         * context is non-null.
         */
        fun startActivity(
            branchId: Int,
            context: Context?,
            viewSchedules: Boolean = false
        ) {
            val intent = Intent(context, ProviderDetailsActivity::class.java)
            intent.putExtra(BRANCH_ID, branchId)
            intent.putExtra(VIEW_SCHEDULES, viewSchedules)

            val animation =
                ActivityOptions.makeCustomAnimation(context, R.anim.slide_up, R.anim.stay)
            context?.startActivity(intent, animation.toBundle())
        }
    }

    /**
     * Activity-scoped view models, passed into the navigation host so its screens share these
     * instances.
     */
    private val branchDetailsViewModel: BranchDetailsViewModel by viewModels()
    private val accountViewModel: NewAccountViewModel by viewModels()
    private val locationPermissionViewModel: LocationPermissionViewModel by viewModels()

    //Permissions/Location
    private val requestIdMultiplePermissions = 100
    /**
     * The location fields stay null until requestUserLocation fills the client and request for
     * whichever service the device uses.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Update interval in milliseconds (10 s); fastestInterval below caps accepted updates at one
     * per 2 s.
     */
    private val updateInterval: Long = 10000
    private val fastestInterval: Long = 2000
    private var huaweiLocationRequest: HuaweiLocationRequest? = null
    private var huaweiLocationCallback: HuaweiLocationCallback? = null
    private var huaweiFusedLocationClient : HuaweiFusedLocationProviderClient? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing extra gives branch id 0 and schedules hidden.
        val branchId = intent.getIntExtra(BRANCH_ID, 0)
        val viewSchedules = intent.getBooleanExtra(VIEW_SCHEDULES, false)
        setContentView(R.layout.layout_provider_details)
        // Runs on every onCreate, so a configuration-driven recreation logs another branch view.
        triggerBranchView(branchId)

        findViewById<ComposeView>(R.id.details_compose_view).setContent {

            // Screens toggle this through setSystemUiController; the LaunchedEffect below
            // reapplies transparent bars whenever it changes.
            var systemBarDarkIcons by remember {
                mutableStateOf(false)
            }
            val systemUiController = rememberSystemUiController()
            LaunchedEffect(key1 = systemBarDarkIcons) {
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = systemBarDarkIcons
                )
            }

            // Null before the LiveData emits, which the navigation host receives as Denied.
            val permissionState by locationPermissionViewModel.permissionState.observeAsState()
            AppTheme {
                // All side effects the screens need (activities, fragments, permissions, sharing)
                // are handed in as lambdas bound to this activity.
                ProviderNavHost(
                    branchDetailsViewModel = branchDetailsViewModel,
                    accountViewModel = accountViewModel,
                    branchId = branchId,
                    focusOnBooking = viewSchedules,
                    onCollapsed = { systemBarDarkIcons = it },
                    onThreeDClicked = { startThreeDActivity(it) },
                    onCheckLocationPermission = { checkAndRequestPermissions() },
                    permissionState = permissionState ?: PermissionState.Denied,
                    onMapClicked = { lat, lng -> openLocationOnMap(lat, lng) },
                    onCheckInClicked = { openCheckInFragment() },
                    onLogInRegisterClicked = { openLoginRegisterScreen() },
                    openCheckOutScreen = { openCheckOutScreen(it) },
                    onSharedApp = { shareApp() },
                    onMyBookingClick = { openMyBookingsFragment() },
                )
            }
        }

    }


    private fun openLoginRegisterScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Opens checkout as a top-up for the given credit amount.
     */
    private fun openCheckOutScreen(credits: Double) {
        CheckoutActivity.startActivity(this,type = CheckoutType.TopUps, credits = credits)
    }
    /**
     * Hands the home screen the bookings tab and task flags, then finishes so back does not return
     * to these details.
     */
    private fun openMyBookingsFragment() {
        HomeActivity.startActivity(this, MainBottomTab.Bookings, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        finish()
    }
    /**
     * Sends plain text through ACTION_SEND without a chooser wrapper, so the system resolves the
     * receiving app.
     */
    private fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out my app at: https://play.google.com/store/apps/details?id=com.brilatro"
        )
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }
    private fun startThreeDActivity(threeDUrl: String) {
        val intent = Intent(this, ThreeDImage::class.java)
        // The viewer reads the URL under this extra key, so both must match.
        intent.putExtra("threeDImage", threeDUrl)
        startActivity(intent)
    }


    /**
     * Adds rather than replaces, so the Compose content stays underneath; the back-stack entry
     * lets back remove the check-in screen.
     */
    private fun openCheckInFragment() {
        supportFragmentManager.beginTransaction().add(R.id.container, CheckInFragment())
            .addToBackStack("CheckInFragment").commit()
    }

    /**
     * Same add-and-back-stack pattern as the check-in screen, in the same container.
     */
    private fun openBookingFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, MyBookingFragment())
            .addToBackStack("MyBookingFragment")
        fragmentTransaction.commit()
    }

    private fun triggerBranchView(branchId: Int) {
        // Parses the stored user JSON only when present; with no stored user, the event below
        // carries user id 0.
        val currentUser: OldUserProfile? = if (Appsharedpref.getInstance(this).user != null) Gson().fromJson(
            Appsharedpref.getInstance(this).user,
            OldUserProfile::class.java
        ) else null

        val branchViewModel = AnalyticsParameters(
            branchId = branchId,
            userId = currentUser?.id ?: 0
        )
        AnalyticsImp.logAnalyticsData(PassEvents.BRANCH_VIEW, branchViewModel)
    }

    /**
     * Returns true only when fine location is already held. Otherwise it asks for fine and coarse
     * together under request code 100 and returns false; the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        return if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestUserLocation()
            true
        } else {
            val perms = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            PermissionsUtil.requestPermissions(this, perms, requestIdMultiplePermissions)
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers to this activity's own request code are handled.
        if (requestCode == requestIdMultiplePermissions) {
            try {
                // Only the first result is read, which is fine location in the requested array. An
                // empty result array throws here and the catch drops it, so no location is
                // fetched.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestUserLocation()
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun initLocationCallbacks() {

        // Returns early when neither fine nor coarse location is held, since the location calls
        // below need one of them.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Runs only after at least one location permission is confirmed.
        locationPermissionViewModel.checkPermission()

        // Devices with only Huawei services use the Huawei client; all others use the Google
        // client.
        if (HmsGmsUtil.isOnlyHms(this)) {
            // A one-shot callback: it reports the first live fix, then unregisters itself so
            // updates stop.
            huaweiLocationCallback = object : HuaweiLocationCallback() {
                override fun onLocationResult(locationResult: HuaweiLocationResult?) {
                    locationResult?.let {
                        branchDetailsViewModel.updateUserLocation(
                            it.lastLocation.latitude, it.lastLocation.longitude
                        )
                        huaweiLocationCallback?.let { callback ->
                            huaweiFusedLocationClient?.removeLocationUpdates(callback)
                        }
                    }
                }
            }
            // The non-null assertion relies on requestUserLocation assigning this client before
            // calling here. A cached fix goes straight to the view model; only a null cache falls
            // back to live updates.
            huaweiFusedLocationClient!!.lastLocation.addOnSuccessListener { location ->
                if (location == null) {
                    // Live updates start only when both a request and a callback exist.
                    if (huaweiLocationRequest != null && huaweiLocationCallback != null) {
                        huaweiFusedLocationClient?.requestLocationUpdates(
                            huaweiLocationRequest!!, huaweiLocationCallback!!, Looper.getMainLooper()
                        )
                    }
                } else {
                    branchDetailsViewModel.updateUserLocation(location.latitude, location.longitude)
                }
            }
        } else {

            // The same one-shot pattern for the Google client: report lastLocation when present,
            // then remove the callback even if the result had no location.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult.lastLocation?.let {
                        branchDetailsViewModel.updateUserLocation(it.latitude, it.longitude)
                    }
                    locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
                }
            }

            // A cached fix is used directly; a null cache starts live updates on the main looper,
            // which the callback above stops after one result.
            fusedLocationClient!!.lastLocation.addOnSuccessListener { location: Location? ->
                if (location == null) {
                    if (mLocationRequest != null && locationCallback != null) {
                        fusedLocationClient?.requestLocationUpdates(
                            mLocationRequest!!, locationCallback!!, Looper.getMainLooper()
                        )
                    }
                } else {
                    branchDetailsViewModel.updateUserLocation(
                        location.latitude, location.longitude
                    )
                }
            }
        }
    }

    /**
     * The order matters: the client must exist before initLocationCallbacks dereferences it.
     */
    private fun requestUserLocation() {
        if (HmsGmsUtil.isOnlyHms(this)) {
            huaweiFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this)
            huaweiLocationRequest = HuaweiLocationRequest()
        } else {
            fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
        }
        // High accuracy with the intervals below, for example first updates wanted every 10000 ms
        // but accepted as often as every 2000 ms.
        mLocationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        mLocationRequest?.interval = updateInterval
        mLocationRequest?.fastestInterval = fastestInterval
        initLocationCallbacks()
    }

    /**
     * Every close, including the one after opening bookings, slides down, mirroring the slide-up
     * used by startActivity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_down)
    }

    override fun onDestroy() {
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        huaweiLocationCallback?.let { huaweiFusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

}
