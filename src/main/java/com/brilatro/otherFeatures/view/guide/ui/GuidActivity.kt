/*
 * Shows the onboarding Compose screen and sends the user to login, to language selection, or
 * through a location lookup that ends on the home screen. Get Started checks connectivity and then
 * the fine-location permission. Once the permission is granted, setCurrentLocation tries the last
 * known fix and falls back to a one-shot update request, storing lat and lng in Appsharedpref and
 * asking GuideViewModel for the matching city. The city LiveData observed in
 * observeLocationResponse decides what happens next: a found city is saved and HomeActivity opens,
 * while a missing city, a denied permission, GPS turned off or any location failure opens
 * PreferencesBottomSheet, whose callback also opens HomeActivity. A successful login result
 * re-enters the Get Started path and flips the logged-in flag that the Compose screen reads.
 */
package com.brilatro.otherFeatures.view.guide.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.ActivityGuidBinding
import com.brilatro.onboarding.OnboardingScreen
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.otherFeatures.view.guide.viewModel.GuideViewModel
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.onepass.listener.UserPreferencesUpdateListener
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet
import com.brilatro.startupscreen.LanguageSelectActivity
import com.brilatro.utils.AppUtility
import com.brilatro.utils.LanguageUtils
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.PermissionsUtil
import com.brilatro.utils.Util
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class GuidActivity : Hilt_GuidActivity() {
    /**
     * Request code sent with the fine-location request and matched in onRequestPermissionsResult;
     * the same value is also used as the login activity request code, but the two arrive through
     * separate callbacks.
     */
    private val requestIdMultiplePermissions = 100
    /**
     * Matched by the second branch of onRequestPermissionsResult, where a grant opens the
     * preferences sheet.
     */
    private val requestIdMultiplePermission = 65646
    /**
     * Assigned once in observeLocationResponse during onCreate; the safe calls elsewhere would
     * turn getCity into a no-op if it were still null.
     */
    private var guideViewModel: GuideViewModel? = null
    /**
     * Built fresh on every setCurrentLocation call and then reused for the settings check and for
     * the fallback update request.
     */
    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Milliseconds: 10 * 1000 = 10000, so the fallback request asks for an update about every 10
     * seconds.
     */
    private val updateInterval = (10 * 1000).toLong()
    /**
     * 2000 ms is the quickest rate at which updates may arrive when other clients are already
     * receiving locations.
     */
    private val fastestInterval = (2 * 1000).toLong()
    /**
     * Assigned in onCreate before any click can reach the location callbacks that write lat and
     * lng into it.
     */
    internal lateinit var appsharedpref: Appsharedpref

    internal lateinit var preferencesRepo: SavedPreferencesRepo
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var binding: ActivityGuidBinding
    @Inject lateinit var languageUtils: LanguageUtils

    /**
     * Backs the isLoggedIn argument of OnboardingScreen; writing to it from onCreate or
     * onActivityResult recomposes the screen.
     */
    private val isUserLoggedIn = MutableStateFlow(false)

    /**
     * The content view and preferences are set up before the Compose content that reads them. The
     * fused client and the ViewModel observer are ready before any button click can start a
     * location lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LightTheme)

        binding = ActivityGuidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appsharedpref = Appsharedpref.getInstance(this)
        preferencesRepo = SavedPreferencesRepo(this)

        // Seeds the flow from stored preferences, so a returning logged-in user sees the logged-in
        // variant on the first composition.
        isUserLoggedIn.value = preferencesRepo.isLoggedInUser()

        binding.cvOnboarding.setContent {
            // The lambdas call this activity's own handlers, so every button action runs here
            // rather than inside the composable.
            OnboardingScreen(
                isUserLoggedIn = isUserLoggedIn.collectAsState(false).value,
                isCurrentLanguageAr = languageUtils.isCurrentLangArabic,
                onLoginClicked = { onLoginClicked() },
                onGetStartedClicked = { onGetStartedClicked() },
                onLanguageClicked = { onLanguageClicked() }
            )
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.hide()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        observeLocationResponse()

        // Runs on every onCreate, so the install event is logged again whenever the activity is
        // recreated or reopened.
        triggerAppInstalled()
    }

    private fun triggerAppInstalled() {
        AnalyticsImp.logAnalyticsData(PassEvents.APP_INSTALL, AnalyticsParameters(0))
    }

    /**
     * When offline, the only effect is a NetworkStateEvent(false) posted on the EventBus. When
     * online, checkLocationPermission may show the system dialog and return at once, so the
     * onboarding flag and the analytics event are recorded while the location flow continues
     * asynchronously.
     */
    private fun onGetStartedClicked() {
        if (Util.isOnline(this)) {
            checkLocationPermission()
            preferencesRepo.onBoardingShowing()

            AnalyticsImp.logAnalyticsData(PassEvents.GetStarted, null)

        } else {
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
        }
    }

    private fun onLoginClicked(){
        if (Util.isOnline(this)) {
            AnalyticsImp.logAnalyticsData(PassEvents.LoginRegisterOnboarding, null)

            // onActivityResult matches this request code of 100 to resume the Get Started flow
            // after a successful login.
            startActivityForResult(
                Intent(this, LoginActivity::class.java), 100)
            overridePendingTransition(com.brilatro.R.anim.slide_up, com.brilatro.R.anim.slide_down)

        } else {
            EventBus.getDefault().post(NetworkStateEvent.instance(false))
        }
    }

    private fun onLanguageClicked(){
        startActivity(Intent(this, LanguageSelectActivity::class.java))
    }

    private fun observeLocationResponse() {
        val factory = InjectorUtils.provideGuideViewModelFactory(this)
        // ViewModelProvider keeps the same instance across configuration changes, so a pending
        // getCity result still reaches this observer.
        val vm = ViewModelProvider(this, factory)[GuideViewModel::class.java]
        guideViewModel = vm
        // Each emission is a Result. A failure shows an error message and a success with a null
        // value shows the no-city message, and both fall back to the preferences sheet; only a
        // non-null city leads to the home screen.
        guideViewModel?.city?.observe(this) { result ->
            val error =result.exceptionOrNull()

            if (error == null) {
                val newResult = result.getOrNull()?.value

                if (newResult != null) {
                    selectedCityId(newResult.name, newResult.name, newResult.id.toString())
                } else {
                    Toast.makeText(this, getString(R.string.no_city_for_location),
                        Toast.LENGTH_LONG).show()
                    launchGenderAndCitySelectionScreen()
                }
            } else {
                // When the exception has no message, the generic no-city text is shown; otherwise
                // AppUtility.errorResponseMessage turns the message into display text.
                val message = error.message?.let {
                    AppUtility.errorResponseMessage(it) }
                    ?: getString(R.string.no_city_for_location)
                Toast.makeText(this, message,
                    Toast.LENGTH_LONG).show()

                launchGenderAndCitySelectionScreen()
            }

        }
    }

    /**
     * id is parsed with toInt, so it must be numeric text; the observer passes the city's id
     * through toString.
     */
    private fun selectedCityId(enName: String?, arName: String?, id: String) {
        val appsharedpref = Appsharedpref.getInstance(this)

        appsharedpref.cityAr = arName ?: ""
        appsharedpref.cityEn = enName ?: ""
        appsharedpref.cityId = id.toInt()
        appsharedpref.category = "all"
        // A user language of "1" picks the Arabic name from AppUtility, and any other value picks
        // the English one.
        appsharedpref.city =
            if (AppUtility.getUserLanguage(this) == "1") AppUtility.getCityAr(this)
            else AppUtility.getCityEn(this)
        launchHomeScreen()
    }


    private fun checkLocationPermission() {
        // The lookup starts here only when the permission is already held; otherwise it resumes
        // from onRequestPermissionsResult after the user answers.
        if (checkAndRequestPermissions())setCurrentLocation()
    }


    /**
     * finish takes the onboarding screen off the back stack, so Back from the home screen does not
     * return here.
     */
    private fun launchHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    //function checks if all permission are granted
    private fun checkAndRequestPermissions(): Boolean {
        // if absent, requests permission.
        if (PermissionsUtil.hasPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )) return true

        // Only fine location is requested, although setCurrentLocation also accepts coarse
        // location when it checks.
        var lstPermissionsNeeded = ArrayList<String>()

        lstPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)

        PermissionsUtil.requestPermissions(
            this,
            lstPermissionsNeeded.toTypedArray(),
            requestIdMultiplePermissions
        )

        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            requestIdMultiplePermissions -> {
                try {
                    // grantResults[0] belongs to the single fine-location permission that was
                    // requested. A grant starts the lookup, and a denial opens the manual city
                    // selection sheet.
                    val permissionLocation = grantResults[0]

                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) setCurrentLocation()
                    else launchGenderAndCitySelectionScreen()
                } catch (e: Exception) { }
            }

            requestIdMultiplePermission -> {
                try {
                    val permissionStorage = grantResults[0]

                    if (permissionStorage == PackageManager.PERMISSION_GRANTED)
                        launchGenderAndCitySelectionScreen()
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * The listener runs when the user saves preferences in the sheet, and it is this path's only
     * route to HomeActivity.
     */
    private fun launchGenderAndCitySelectionScreen() {
        val bottomSheet =
            PreferencesBottomSheet(object : UserPreferencesUpdateListener {
                override fun onPreferencesUpdate() {
                    launchHomeScreen()
                }
            })
        bottomSheet.show(
            supportFragmentManager, "PreferencesBottomSheet"
        )
    }


    private fun selectGender(gender: Gender) {
        //set in appsharedpref
        val appsharedpref = Appsharedpref.getInstance(applicationContext)

        // Only the gender's id is persisted, not the whole object.
        appsharedpref.gender = gender.id
    }

    //function to check gps status
    private fun checkGpsStatus(): Boolean {
        // Only the GPS provider is checked, so with GPS off the lookup is skipped even if network
        // location is available.
        val locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    //Function to set user currentlocation
    private fun setCurrentLocation() {
        //check gps status
        if (checkGpsStatus()) {
            //create location request
            mLocationRequest = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            //set intervals
            mLocationRequest?.interval = updateInterval
            mLocationRequest?.fastestInterval = fastestInterval

            //create object for location request builder
            val settingsBuilder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder()
            settingsBuilder.addLocationRequest(mLocationRequest!!)
            val locationSettingsRequest: LocationSettingsRequest = settingsBuilder.build()

            //get location setting client
            val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
            // The returned task is not observed, so this check does not gate the lookup that
            // follows.
            settingsClient.checkLocationSettings(locationSettingsRequest)

            // check permissions
            if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

                // Reached only when neither fine nor coarse location is granted; if either one is
                // granted, the lookup continues.
                Toast.makeText(this, getString(R.string.error_current_location),
                    Toast.LENGTH_LONG).show()

                launchGenderAndCitySelectionScreen()

                return
            }

            //new Google's Api to get user current location
            //check if current location exist
            locationCallback = object : LocationCallback() {
                // Delivered on the main looper. The lat write, the lng write and the getCity call
                // each happen only when lastLocation is non-null. Updates are then removed after
                // the first result, which makes this a single-shot request.
                override fun onLocationResult(locationResult: LocationResult) {

                    //Asking user current lat and lng
                    locationResult.lastLocation?.let { appsharedpref.lat = it.latitude }


                    //Asking user current lat and lng
                    locationResult.lastLocation?.let { appsharedpref.lng = it.longitude }


                    locationResult.lastLocation?.let{
                        //make api call
                        guideViewModel?.getCity(it.latitude, locationResult.lastLocation!!.longitude)
                    }

                    // locationRemoved holds the removal Task and is null only if locationCallback
                    // or fusedLocationClient is null; in that case the error toast and the
                    // preferences sheet are shown.
                    val locationRemoved = locationCallback?.let {
                        fusedLocationClient?.removeLocationUpdates(this)}

                    if (locationRemoved == null) {
                        Toast.makeText(this@GuidActivity,
                            getString(R.string.error_current_location),
                            Toast.LENGTH_LONG).show()

                        launchGenderAndCitySelectionScreen()
                    }
                }
            }

            //user google api to request for current location
            val lastLocationResult = fusedLocationClient!!.lastLocation

            // The cached last location is tried first because it answers without waiting for a
            // fresh fix. Listeners registered with this activity are dropped when it stops.
            lastLocationResult
                .addOnSuccessListener(this, OnSuccessListener<Location?> { location ->
                    if (location != null) {
                        // Logic to handle location object
                        appsharedpref.lat = location.latitude
                        appsharedpref.lng = location.longitude


                        //make api call
                        guideViewModel?.getCity(location.latitude,
                            location.longitude)
                    }
                    else {
                        // With no cached fix, live updates start with the callback built above and
                        // are delivered on the main thread. The null branch is reached only if
                        // fusedLocationClient is null.
                        val locationResultComplete =
                            fusedLocationClient?.requestLocationUpdates(mLocationRequest!!,
                                locationCallback!!,
                                Looper.getMainLooper())

                        if (locationResultComplete == null) {
                            Toast.makeText(this,
                                getString(R.string.error_current_location),
                                Toast.LENGTH_LONG).show()

                            launchGenderAndCitySelectionScreen()
                        }
                    }
                })
                .addOnFailureListener(this, OnFailureListener {
                    // A failure to read the last location falls back to the manual selection
                    // sheet, like every other error path here.
                    Toast.makeText(this,
                        getString(R.string.error_current_location),
                        Toast.LENGTH_LONG).show()

                    launchGenderAndCitySelectionScreen()
                })
        } else {
            //prompt user to enable their gps
            Toast.makeText(this, getString(R.string.please_enable_gps),
                Toast.LENGTH_LONG).show()

            // GPS is off, so no location request is made and the user picks a city manually
            // instead.
            launchGenderAndCitySelectionScreen()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode 100 is the login launch. On RESULT_OK the Get Started flow, including its
        // online check, runs straight away, and the flag switches the onboarding screen to its
        // logged-in state.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            onGetStartedClicked()
            isUserLoggedIn.value = true
        }
    }

    override fun onDestroy() {
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }
}
