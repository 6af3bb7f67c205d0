/*
 * Turns the device's position into a city when the done button is tapped, stores that city in
 * shared preferences, and then opens the home screen. Control runs from checkLocationPermission,
 * optionally through the permission dialog and onRequestPermissionsResult, into
 * setCurrentLocation. setCurrentLocation tries the fused provider's cached location and falls back
 * to requesting live updates. Every route that finds coordinates ends in getCity, whose response
 * flows through selectedCityId and saveCity to launchHomeScreen. appSharedPref and
 * fusedLocationClient are set in initViews before the button listener exists, so every later step
 * can rely on them.
 */
package com.brilatro.otherFeatures.view.login.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.brilatro.R
import com.brilatro.core.data.api.ApiClient
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.FragmentLocationBinding
import com.brilatro.otherFeatures.api.ApiInterface
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.cityselection.viewmodel.CitySelectionViewModel
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.utils.PermissionsUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationFragment : Fragment() {

    /**
     * Request code sent by checkAndRequestPermissions; onRequestPermissionsResult dispatches on
     * it.
     */
    private val requestIdMultiplePermissions = 100
    private val requestIdMultiplePermission = 65646

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Live updates are requested every 10 000 ms, but may arrive as often as every 2000 ms when
     * other clients produce fixes.
     */
    private val updateInterval = (10 * 1000).toLong()
    private val fastestInterval: Long = 2000

    private var _binding: FragmentLocationBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentLocationBinding
        get() = _binding!!


    /**
     * Assigned in initViews, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSharedPref: Appsharedpref
    var homeActivityListener: HomeActivityListener? = null

    var viewModel: CitySelectionViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * initViews must run first because it creates the location client and preferences the button
     * depends on. The view model is created afterwards and is only read later from network
     * callbacks, through safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initViewModel()
    }

    override fun onDestroyView() {
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroyView()
    }


    private fun initViewModel() {
        val factory = InjectorUtils.providesCitySelectionViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(CitySelectionViewModel::class.java)
    }


    private fun initViews() {

        appSharedPref = Appsharedpref.getInstance(context)

        // initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())


        binding.btnDone.setOnClickListener {

            checkLocationPermission()
        }

    }


    /**
     * Proceeds only when fine location is already held. Otherwise the system dialog is shown, and
     * the flow resumes in onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (checkAndRequestPermissions()) {
            // carry on the normal flow, as the case of  permissions  granted.
            setCurrentLocation()
        }
    }

    @SuppressLint("MissingPermission")
    private fun setCurrentLocation() {
        // Only the GPS provider counts here. With just network location enabled, the user gets the
        // please_enable_gps toast and nothing else happens.
        if (checkGpsStatus()) {
            // One high-accuracy request is built and shared by the settings check and by the
            // fallback update request below.
            mLocationRequest = LocationRequest()
            mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationRequest?.interval = updateInterval
            mLocationRequest?.fastestInterval = fastestInterval

            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            val locationSettingsRequest = builder.build()
            val settingsClient =
                LocationServices.getSettingsClient(requireActivity())
            settingsClient.checkLocationSettings(locationSettingsRequest)

            // Bail out when neither fine nor coarse location permission is granted
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    context,
                    getString(R.string.error_current_location),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Runs only when no cached location exists. Each batch with a lastLocation stores the
            // coordinates and starts a city lookup, then the callback unregisters itself, so later
            // batches never trigger another getCity. locationCallback is assigned here before
            // updates are requested, so the toast branch inside it is reached only if the field is
            // later cleared.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    if (locationResult.lastLocation != null)
                        appSharedPref.setLat(locationResult.lastLocation!!.latitude)
                    if (locationResult.lastLocation != null)
                        appSharedPref.setLng(locationResult.lastLocation!!.longitude)

                    if (locationResult.lastLocation != null) {
                        getCity(
                            locationResult.lastLocation!!.latitude,
                            locationResult.lastLocation!!.longitude
                        )
                    }

                    // Stop further updates once a location has been received
                    locationCallback?.let { callback ->
                        fusedLocationClient?.removeLocationUpdates(this)
                    } ?: let {
                        Toast.makeText(
                            context,
                            getString(R.string.error_current_location),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            }

            // A cached fix is used immediately. A null result, such as when the device has no
            // recent fix, falls back to live updates delivered on the main looper to
            // locationCallback.
            if (fusedLocationClient != null)
                fusedLocationClient?.lastLocation?.let {
                    it.addOnSuccessListener { location: Location? ->
                        if (location != null) {
                            appSharedPref.setLat(location.latitude)
                            appSharedPref.setLng(location.longitude)
                            getCity(location.latitude, location.longitude)
                        } else {
                            // No cached location, request fresh updates
                            fusedLocationClient?.requestLocationUpdates(
                                mLocationRequest!!,
                                locationCallback as LocationCallback,
                                Looper.getMainLooper()
                            ) ?: let {
                                Toast.makeText(
                                    context,
                                    getString(R.string.error_current_location),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }?.addOnFailureListener(requireActivity()) {
                        // Registered with the activity, so the failure listener is removed when
                        // that activity stops.
                        Toast.makeText(
                            context,
                            getString(R.string.error_current_location),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        } else {
            Toast.makeText(
                context,
                getString(R.string.please_enable_gps),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Returns true only for fine location. A user holding only coarse location still gets the
     * request dialog, even though setCurrentLocation would accept coarse.
     */
    private fun checkAndRequestPermissions(): Boolean {


        if (PermissionsUtil.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {


            return true

        } else {

            // permissions not granted, will request the user for permission.

            val perms = mutableListOf<String>()
            perms.add(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionsUtil.requestPermissions(
                this,
                perms.toTypedArray(),
                requestIdMultiplePermissions
            )


        }

        return false
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes behave the same way: granted retries setCurrentLocation, denied looks
        // up a fixed coordinate pair, and any other value goes straight home. If Android delivers
        // an empty grantResults array for an interrupted request, reading grantResults[0] throws;
        // the catch swallows it and the screen stays as it is.
        when (requestCode) {
            requestIdMultiplePermissions -> {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        setCurrentLocation()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // Denied users still get a city, resolved from these fixed coordinates
                        // instead of the device's position; latitude is passed first, matching
                        // getCity's order.
                        getCity(24.7136,46.6753)
                    } else {
                        launchHomeScreen()
                    }
                } catch (ex: Exception) {
                }
            }

            requestIdMultiplePermission -> {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        setCurrentLocation()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        getCity(24.7136,46.6753)
                    } else {
                        launchHomeScreen()
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    private fun checkGpsStatus(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * Starts HomeActivity and finishes the hosting activity, so this screen is left behind on
     * every path that reaches here.
     */
    private fun launchHomeScreen() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
        activity?.finish()
    }

    /**
     * Every outcome leads home while the view still exists. A network failure, or any response other than 200 with a body,
     * goes there directly without storing a city. A successful response first goes through
     * selectedCityId.
     */
    private fun getCity(lat: Double, lng: Double) {

        val apiInterface = ApiClient.client.create(ApiInterface::class.java)
        apiInterface.getCityByLocation(lat, lng).enqueue(
            object : Callback<CityModel> {
                override fun onFailure(call: Call<CityModel>, t: Throwable) {

                    if (view != null) launchHomeScreen()
                }

                override fun onResponse(call: Call<CityModel>, response: Response<CityModel>) {
                    if (view == null) return

                    // For example, a 404 response, or a 200 response whose body is null, both skip
                    // city saving and go straight home.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body() != null)
                            selectedCityId(response.body())

                    } else {

                        launchHomeScreen()
                    }

                }
            }
        )

    }

    /**
     * The city is saved first, so it is stored whether or not a token exists. With a token, the
     * city is also pushed through the view model, and the user LiveData is observed. On success
     * the returned user is stored as JSON; on error or any other state the city is saved again.
     * Without a token, the elvis branch runs and repeats the same idempotent save.
     * With a token, launchHomeScreen waits until the observer sees the result;
     * without one, it runs right after the save.
     */
    private fun selectedCityId(cityKT: CityModel?) {
        cityKT?.let {
            saveCity(it)
        }
        appSharedPref.token?.let {
            if (cityKT != null) {
                viewModel?.updateUserPreferences(appSharedPref, cityKT)
                viewModel?.user?.let { it.observe(viewLifecycleOwner, { uRes ->
                    when (uRes) {
                        is NetworkState.Success -> {
                            // Only the data field of the ApiResponse payload is serialized and
                            // stored.
                            val json = Gson().toJson(uRes.data.data)
                            appSharedPref.user = json
                        }
                        is NetworkState.Error -> {
                            saveCity(cityKT)
                        }
                        else -> {
                            saveCity(cityKT)
                        }
                    }
                    launchHomeScreen()
                })
                } ?: launchHomeScreen()
            }
        } ?: let {
            cityKT?.let {
                saveCity(it)
            }
            launchHomeScreen()
        }
    }

    /**
     * Each save also resets the stored category to "all", so choosing a city discards any
     * previously chosen category.
     */
    private fun saveCity(cityKT: CityModel) {
        appSharedPref.cityAr = cityKT.nameAr
        appSharedPref.cityEn = cityKT.nameEn
        appSharedPref.city = cityKT.name
        appSharedPref.cityId = cityKT.id
        appSharedPref.category = "all"
    }


}
