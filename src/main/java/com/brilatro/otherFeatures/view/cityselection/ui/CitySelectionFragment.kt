/*
 * Shows a full-height bottom sheet that lists cities, filters them as the user types, and can pick
 * a city from the device location. On view creation it builds the view model and its observers,
 * starts loading the city list, and wires up the search box and the GPS tap target. A location fix
 * is stored in Appsharedpref and sent to viewModel.getCity. The resolved city then goes through
 * selectedCityId, the same path as a tap in the list. A logged-in user's choice is sent to the
 * server first and saved locally only on success, while a guest's choice is saved at once.
 */
package com.brilatro.otherFeatures.view.cityselection.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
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
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.ActivityCitySelectionBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.progressdialog.LoadingDialog
import com.brilatro.otherFeatures.view.cityselection.viewmodel.CitySelectionViewModel
import com.brilatro.otherFeatures.view.cityselection.viewmodel.CitySelectionViewModelFactory
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.adapters.CitiesListAdapterKT
import com.brilatro.otherFeatures.view.home.listener.CityListener
import com.brilatro.otherFeatures.view.onepass.listener.UserPreferencesUpdateListener
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.utils.AppUtility
import com.brilatro.utils.PermissionsUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * listener is notified after every locally saved selection, and selectedGenderId is passed
 * unchanged into updateUserPreferences.
 */
class CitySelectionFragment(
    private val listener: UserPreferencesUpdateListener,
    private val selectedGenderId: Int? = null
) : BottomSheetDialogFragment(), CityListener {

    private var _binding: ActivityCitySelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    internal lateinit var appsharedpref: Appsharedpref
    internal lateinit var preferencesRepo: SavedPreferencesRepo
    /**
     * Location update intervals in milliseconds: 10000 is 10 s between updates, and 2000 is the 2
     * s floor.
     */
    private val updateInterval: Long = 10000
    private val fastestInterval: Long = 2000
    /**
     * Request code checked in onRequestPermissionsResult to recognise this fragment's own
     * permission prompt.
     */
    private val requestIdMultiplePermissions = 110
    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, because onCreateDialog builds the
        // BottomSheetDialog with the resulting theme.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet view only exists once the dialog is shown, so the lookup of
            // design_bottom_sheet is deferred to the show listener.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    // Stretching the sheet to MATCH_PARENT and then forcing STATE_EXPANDED opens
                    // it at full screen height instead of the peek height.
                    setupFullHeight(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityCitySelectionBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back pops every back-stack entry down to and including the one named
        // "CitySelectionFragment"; registering with this as owner removes the callback with the
        // fragment.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack(
                    "CitySelectionFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // These must be assigned before init() and gps(), because observers and location callbacks
        // read appsharedpref, preferencesRepo and fusedLocationClient.
        appsharedpref = Appsharedpref(requireContext())
        preferencesRepo = SavedPreferencesRepo(requireContext())
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        progressDialog = LoadingDialog(context).apply {
            setCancelable(false)
        }
        // init() runs first because searchView() and the location path call into viewModel, which
        // it creates.
        init()
        searchView()
        gps()
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun gps() {
        // If permission is already held the location is read now; otherwise the prompt's result
        // handler calls setCurrentLocation later.
        binding.gpsContainer.setOnClickListener() {
            if (checkAndRequestPermissions()) {
                setCurrentLocation()
            }
        }
    }

    private fun checkGpsStatus(): Boolean {
        // Only the GPS provider is checked, so with GPS off the user gets please_enable_gps even
        // if other providers are on.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private var mLocationRequest: LocationRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    private fun setCurrentLocation() {
        if (checkGpsStatus()) {
            // High-accuracy request, used both for the settings check and for the fallback updates
            // below.
            mLocationRequest = LocationRequest()
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationRequest?.interval = updateInterval
            mLocationRequest?.fastestInterval = fastestInterval
            val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)
            LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
            // Returns early only when neither fine nor coarse location is granted; either one is
            // enough to continue.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, getString(R.string.error_current_location), Toast.LENGTH_LONG).show()
                return
            }
            // Tries the cached last location first; a null result means no cached fix, which
            // triggers live updates.
            fusedLocationClient!!.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val latitude: Double = location.latitude
                    val longitude: Double = location.longitude
                    // Coordinates are stored before the lookup; the city answer arrives
                    // asynchronously in the viewModel.city observer.
                    appsharedpref.lat= location.latitude
                    appsharedpref.lng=location.longitude
                    viewModel?.getCity(latitude, longitude)
                } else {
                    // No cached location: request updates and stop after the first result
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            val location = locationResult.lastLocation
                            if (location != null) {
                                val latitude: Double = location.latitude
                                val longitude: Double = location.longitude
                                appsharedpref.lat = location.latitude
                                appsharedpref.lng = location.longitude
                                viewModel?.getCity(latitude, longitude)
                            }
                            // The callback unregisters itself after its first result, even when
                            // that result had no location, so at most one update is handled.
                            if (locationCallback != null && fusedLocationClient != null) {
                                fusedLocationClient?.removeLocationUpdates(this)
                            } else {
                                Toast.makeText(context, getString(R.string.error_current_location), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    // If fusedLocationClient is null, the safe call yields null and the elvis
                    // branch shows the error toast instead.
                    fusedLocationClient?.requestLocationUpdates(mLocationRequest!!, locationCallback!!, Looper.getMainLooper()) ?: Toast.makeText(context, getString(R.string.error_current_location), Toast.LENGTH_LONG).show()
                }
            }.addOnFailureListener { Toast.makeText(context, getString(R.string.error_current_location), Toast.LENGTH_LONG).show() }
        } else {
            Toast.makeText(context, getString(R.string.please_enable_gps), Toast.LENGTH_LONG).show()
        }
    }

    private fun checkAndRequestPermissions(): Boolean {
        val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

        // Returns true only when fine location is already granted; otherwise it shows the system
        // prompt and returns false, so the tap does nothing more for now.
        if (PermissionsUtil.hasPermission(activity as Activity, locationPermission)) {
            return true
        } else {
            requestPermissions(
                arrayOf(locationPermission), requestIdMultiplePermissions
            )
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == requestIdMultiplePermissions) {
            // Only the first result is checked, since exactly one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setCurrentLocation()
            }
        }
    }

    private fun searchView() {
        // Swaps the SearchView's built-in magnifier icon for the app's ic_search drawable.
        binding.citySearchView.findViewById<ImageView>(R.id.search_mag_icon)
            .setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_search)
            })
        binding.citySearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke; null text is ignored and an empty string is passed
                // on as a query.
                if (newText != null)
                    viewModel?.search(newText)
                return true
            }
        })
    }

    private lateinit var cityKT: CityModel
    var viewModel: CitySelectionViewModel? = null
    fun init() {
        val factory: CitySelectionViewModelFactory = InjectorUtils.providesCitySelectionViewModelFactory()

        // Scoped to this fragment, so the view model lives as long as the fragment, not the host
        // activity.
        this.viewModel = ViewModelProvider(this, factory).get(CitySelectionViewModel::class.java)

        // Full list load hides the spinner and fills the list; a null response only hides the
        // spinner.
        viewModel?.cities?.observe(viewLifecycleOwner) { response ->
            binding.progress.visibility = View.GONE
            response?.let { loadCities(it) }
        }
        // A failed load replaces the list with an error message and hides the spinner.
        viewModel?.noCities?.observe(viewLifecycleOwner) { error ->
            binding.tvErrorMsg.visibility = View.VISIBLE
            binding.tvErrorMsg.text = error?.let { AppUtility.errorResponseMessage(it) }
            binding.progress.visibility = View.GONE
        }
        // Search results rebuild the list through the same loadCities path as the full load.
        viewModel?.selectedCities?.observe(viewLifecycleOwner) { cities ->
            loadCities(cities)
        }

        // Result of the location lookup; Success is handled exactly like a tap on that city.
        // NetworkState variants not listed here are ignored.
        viewModel?.city?.observe(viewLifecycleOwner) { result ->
            progressDialog?.dismiss()
            when (result) {
                is NetworkState.Success -> {
                   selectedCityId(result.data)
                }
                is NetworkState.Error -> {
                    val errorMessage = result.error?.let { AppUtility.errorResponseMessage(it) }
                    Toast.makeText(context, errorMessage ?: getString(R.string.no_city_for_location), Toast.LENGTH_LONG).show()
                }
                is NetworkState.HttpErrors.ResourceNotFound -> {
                    Toast.makeText(context, getString(R.string.cant_detect_city), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        // The spinner is shown before the request and hidden by either the cities or the noCities
        // observer.
        binding.progress.visibility = View.VISIBLE
        viewModel?.loadCities()

        // Result of the server-side preference update; cityKT is set in selectedCityId before the
        // request starts, so it is initialised when Success arrives. On Error nothing is saved
        // locally.
        viewModel?.user?.observe(viewLifecycleOwner) { response ->
            progressDialog?.dismiss()
            when (response) {
                is NetworkState.Success -> {
                    response.data.data?.let {
                        preferencesRepo.updateLoggedInUser(it)
                    }
                    saveCity(cityKT)
                }
                is NetworkState.Error -> {
                    ViewUtils.showErrorMessage(response.error, binding.citySearchView)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on every call; the saved cityId is passed so the
     * adapter can tell which city is current.
     */
    private fun loadCities(cities: ArrayList<CityModel>) {
        binding.llCitiesContainer.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding.citiesList.setLayoutManager(layoutManager)
        binding.citiesList.adapter = CitiesListAdapterKT(
            requireContext(), this,
            cities, appsharedpref.cityId
        )

        // An empty list is still installed, which clears any earlier results, and a toast explains
        // it.
        if (cities.size == 0) {
            Toast.makeText(context, getString(R.string.no_cities), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reached from a tap in the adapter (CityListener) and from a successful location lookup.
     */
    override fun selectedCityId(cityKT: CityModel) {
        this.cityKT = cityKT
        // A non-null token means a logged-in user, so the choice goes to the server first and
        // saveCity runs from the user observer.
        if (appsharedpref.token != null) {
            progressDialog?.show()
            viewModel?.updateUserPreferences(appsharedpref, cityKT, selectedGenderId)
        } else {
           saveCity(cityKT)
        }
    }

    /**
     * Order: persist the city, notify the listener, then leave for the home screen only on first
     * run.
     */
    private fun saveCity(cityKT: CityModel){
        preferencesRepo.updatePreferences(cityKT)
        listener.onPreferencesUpdate()
        if (appsharedpref.isFirstTime) {
            openHomeScreen()
        }
    }

    /**
     * Reached only from saveCity when appsharedpref.isFirstTime is set; finishing the host
     * activity removes the selection screen from the back path.
     */
    private fun openHomeScreen() {
        val i = Intent(context, HomeActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

}
