/*
 * Shows gym branches as a scrolling list and as markers on a map, loading both through
 * ProviderViewModel with the same filter, search and location arguments. On view creation it picks
 * a Huawei or Google location client and checks connectivity. It then uses login state, the stored
 * activity type or the stored gender to either start loading or open the preferences sheet.
 * Loading first settles a location: the last known fix, a fresh update, or 0.0/0.0 when none is
 * available. initView then wires the view models, listeners and first fetch, and LiveData
 * observers feed list results to BranchesListAdapter and map results to markers. Filter, search
 * and open-now changes always rerun getBranchesList and getMapBranches together.
 */
package com.brilatro.otherFeatures.view.providers.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brilatro.R
import com.brilatro.account.data.mappers.toDecimalString
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.core.presentation.utils.hideKeyboard
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.databinding.FragmentProvidersBinding
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.onepass.Explore
import com.brilatro.otherFeatures.model.onepass.ExploreBranches
import com.brilatro.otherFeatures.view.home.listener.ApplyFilterListener
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.otherFeatures.view.home.newui.CategoryFilterDialog
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModel
import com.brilatro.otherFeatures.view.providers.CategoriesResponse
import com.brilatro.otherFeatures.view.providers.adapter.BranchesListAdapter
import com.brilatro.otherFeatures.view.providers.listener.ProvidersListener
import com.brilatro.otherFeatures.view.providers.viewmodel.ProviderViewModel
import com.brilatro.otherFeatures.view.viewUtils.NestedScrollableViewHelper
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.planTopUps.presentation.components.TopUpsSelectionOverlayView
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.search.presentation.screens.SearchFragment
import com.brilatro.uicomponent.foundation.sizing.sizing56
import com.brilatro.utils.AppUtility
import com.brilatro.utils.HmsGmsUtil
import com.brilatro.utils.PermissionsUtil
import com.brilatro.utils.Util
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.huawei.hmf.tasks.Task
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
@AndroidEntryPoint
class ProvidersFragment : Hilt_ProvidersFragment(), ProvidersListener, OnMapReadyCallback, ApplyFilterListener {

    /**
     * Scoped to the hosting activity through activityViewModels, so every fragment in that
     * activity reads the same credit and subscription state.
     */
    val accountViewModel by activityViewModels<NewAccountViewModel>()

    /**
     * Holds the elapsedRealtime value of the last accepted search-screen open, and is compared
     * against the clock for a one-second debounce.
     */
    private var lastClickTime: Long = 0
    /**
     * Current query text, passed to both the list fetch and the map fetch; null means no search
     * term is sent.
     */
    private var search: String? = null
    /**
     * Filled asynchronously by the activities observer; the filter dialog gets whatever value is
     * current, which is null until the categories have arrived.
     */
    private var activitiesList: List<CategoriesResponse>? = null
    /**
     * Last non-zero network id received through selectedNetwork; it is reset to null when a 0 id
     * arrives.
     */
    private var categoryId: Int? = null
    var networkType: String? = null

    lateinit var appSharedPref: Appsharedpref
    private var providerViewModel: ProviderViewModel? = null
    private var branches: List<Branch>? = null

    internal var binding: FragmentProvidersBinding? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationRequest: com.google.android.gms.location.LocationRequest? = null
    private var locationCallback: com.google.android.gms.location.LocationCallback? = null
    var userProfile: OldUserProfile? = null

    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private val requestId = 1100
    /**
     * Derived in checkFilters from networkId and maxNetworkLevel, and sent as the network-level
     * argument of both fetches.
     */
    private var networkLevel: Int? = null
    /**
     * Receives the activity type or gender as a string each time loading starts; entries are only
     * ever appended.
     */
    private val categoryTagId = ArrayList<String>()


    /**
     * The 0/1 flags popular, new_, topRated and openNow, plus networkId, are copied from
     * preferences in checkFilters; openNow is also toggled directly by its chip.
     */
    private var popular = 0
    private var new_ = 0
    private var topRated = 0
    private var openNow = 0
    private var networkId = 0
    private var maxNetworkLevel: Int = 0

    /* Huawei */
    private var hFusedLocationClient: com.huawei.hms.location.FusedLocationProviderClient? = null
    /**
     * Huawei update request and callback; updates are requested on that path only when both of
     * these are non-null.
     */
    private var hMlocationrequest: LocationRequest? = null
    private var hLocationcallback: LocationCallback? = null

    var homeActivityListener: HomeActivityListener? = null

    /**
     * Marker most recently tapped on the map, set inside the marker click listener.
     */
    private var marker: Marker? = null
    private var googleMap: GoogleMap? = null

    private var mapView: View? = null

    /**
     * Google location request timing: updates arrive about every 10 s, and never more often than
     * every 2 s.
     */
    private val updateInterval = 10 * 1000L // 10 secs
    private val fastestInterval = 2 * 1000L // 2 sec
    private var onePassViewModel: OnePassViewModel? = null

    /**
     * Reset to 1 in both initView and onFitPassSelected, and sent as the category-type argument of
     * both fetches.
     */
    private var categoryTypeId = 1
    var isLoading = false
    private var networkName: String = ""

    /**
     * Activity ids chosen in the filter dialog, read back from preferences in checkFilters.
     */
    private var filteredActivities = listOf<Int>()
    /**
     * Most recent successful list result, kept alongside the adapter contents.
     */
    private var exploreBranches: List<BranchResponse> = arrayListOf()

    /**
     * Inflates the layout for the ProvidersFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding is nulled in onDestroyView, which is why every view access in this class goes
        // through a safe call.
        binding = FragmentProvidersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called immediately after the view hierarchy has been created.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Preferences must be ready before anything else here, since the auth, gender and location
        // steps below all read or write them.
        appSharedPref = Appsharedpref.getInstance(context)

        // Initialize location clients based on device capabilities
        if (HmsGmsUtil.isOnlyHms(context)) {
            this.hFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            this.hMlocationrequest = LocationRequest()
            this.hMlocationrequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            this.hMlocationrequest?.setInterval(updateInterval)
            this.hMlocationrequest?.setFastestInterval(fastestInterval)
        } else {
            this.fusedLocationClient = context?.let {
                com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(it)
            }
        }

        // Handle user authentication and gender/city selection
        if (Util.isOnline(requireContext())) {
            // A stored token means a signed-in user. The activity type comes from the stored user
            // JSON, and loading starts only for types 1 or 2.
            if (appSharedPref.token != null) {
                userProfile = Gson().fromJson(appSharedPref.user, OldUserProfile::class.java)
                userProfile?.let { userProfile: OldUserProfile ->
                    if (userProfile.activityTypeId != null) {
                        if (userProfile.activityTypeId == 1 || userProfile.activityTypeId == 2) {
                            categoryTagId.add(userProfile.activityTypeId.toString())
                            initProviderFlow()
                        }
                    }
                }
            } else if (appSharedPref.gender == 0) {
                launchGenderAndCitySelectionScreen()
            } else {
                // A guest who already has a gender uses that value as the tag and starts loading
                // right away.
                categoryTagId.add(appSharedPref.gender.toString())
                initProviderFlow()
            }
        } else {
            binding?.clProvidersContainer?.visibility = View.GONE
            binding?.progress?.visibility = View.GONE
            binding?.connectionError?.flNoInternet?.visibility = View.VISIBLE
            binding?.connectionError?.btnTryAgain?.setOnClickListener {
                binding?.connectionError?.flNoInternet?.visibility = View.GONE
                parentFragmentManager.beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit()

            }
        }

        // Configure location requests with defined intervals
        mLocationRequest = com.google.android.gms.location.LocationRequest()
        mLocationRequest?.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest?.setInterval(updateInterval)
        mLocationRequest?.setFastestInterval(fastestInterval)
        val builder = LocationSettingsRequest.Builder()
        // The request cannot be null here because it is assigned just above.
        builder.addLocationRequest(this.mLocationRequest!!)
        val locationSettingsRequest = builder.build()
        val settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(requireActivity())
        settingsClient.checkLocationSettings(locationSettingsRequest)

        // Initialize the map and request its callback
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapView = mapFragment.view
        mapFragment.getMapAsync(this)

        // Credit handling is wired whether or not the device is online.
        handleUserCredits()
    }

    /**
     * Connects the credits label to the top-up sheet and streams subscription state into
     * UserCreditsCollector, which receives this fragment.
     */
    private fun handleUserCredits() {
        binding?.tvCredits?.setOnClickListener {
            onTopUpsClick()
        }
        // viewLifecycleOwner.lifecycleScope follows the view's lifecycle, so collection stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModel.subscriptionUiState.collect(
                UserCreditsCollector(
                    this@ProvidersFragment
                )
            )
        }
    }

    /**
     * Opens the top-up screen seeded with the user's current credit amount, which falls back to
     * 0.0 when no user info is loaded.
     */
    internal fun onTopUpClick() {
        val nextFragment = TopUpsFragment()
        nextFragment.currentCredits = accountViewModel.userInfo?.creditAmount ?: 0.0
        openFragment(nextFragment, "TopUpsFragment")
    }

    internal fun onMangeClick() {
        val nextFragment = MyPlanFragment()
        openFragment(nextFragment, "MyPlanFragment")
    }

    /**
     * Shows a bottom sheet whose two actions each receive the sheet handle supplied by
     * showBottomSheet and this fragment.
     */
    private fun onTopUpsClick() = showBottomSheet({
        TopUpsSelectionOverlayView(
            TopUpAction(
                it,
                this
            ),
            ManageAction(
                it,
                this
            ),
            it,
            sizing56,
        )
    })


    /**
     * Starts loading only when the profile carries an activity type: it hides the gender picker
     * and appends that type as a tag. A null type changes nothing.
     */
    private fun updateUiWithUserProfile(data: OldUserProfile) {
        data.activityTypeId?.let { actType ->
            binding?.genderSelection?.flContainer?.visibility = View.GONE
            categoryTagId.add(actType.toString())
            initProviderFlow()
        }
    }

    /**
     * Makes the container and progress spinner visible before the location step, because results
     * arrive asynchronously afterwards.
     */
    private fun initProviderFlow() {
        binding?.connectionError?.tvNoInternet?.visibility = View.GONE
        binding?.clProvidersContainer?.visibility = View.VISIBLE
        binding?.progress?.visibility = View.VISIBLE
        locationPermissionCheck()
    }

    /**
     * Returns true when either the GPS provider or the network provider is on.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * If GPS is off, the location step is skipped and loading uses 0.0/0.0. If GPS is on and fine
     * location is already granted, the location is read now; otherwise the permission flow
     * continues in onRequestPermissionsResult.
     */
    private fun locationPermissionCheck() {
        if (checkGpsStatus()) {
            if (checkAndRequestPermissions()) {
                setCurrentLocation()
            }
        } else {
            getBranchesWithoutLocation()
        }
    }

    // Checks the fine location permission and requests it when location is enabled
    private fun checkAndRequestPermissions(): Boolean {
        if (PermissionsUtil.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true
        } else {
            if (!isLocationEnabled()) {
                getBranchesWithoutLocation()
            } else {
                val finePermission = Manifest.permission.ACCESS_FINE_LOCATION

                val PERMISSIONS = ArrayList<String>()
                PERMISSIONS.add(finePermission)

                // Request permissions if not granted
                PermissionsUtil.requestPermissions(
                    this,
                    PERMISSIONS.toTypedArray(), requestId
                )
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // An empty result array, as from a dismissed prompt, counts as a denial and falls back to
        // loading without location.
        if (requestCode == requestId) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setCurrentLocation()
            } else getBranchesWithoutLocation()
        }
    }

    /**
     * Stores a coordinate in preferences and then calls initView. It needs fine or coarse
     * permission and returns without loading if neither is granted.
     */
    private fun setCurrentLocation() {

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return


        if (HmsGmsUtil.isOnlyHms(context)) {
            // The Huawei callback stores the fix, runs initView, and then removes itself so only
            // one update is used. If the result was null, nothing was removed and it loads with
            // 0.0/0.0 instead.
            hLocationcallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    var result: Task<Void>? = null
                    locationResult?.let {
                        appSharedPref.lat = it.lastLocation.latitude
                        appSharedPref.lng = it.lastLocation.longitude
                        initView()
                        result = hLocationcallback?.let { callback ->
                            hFusedLocationClient?.removeLocationUpdates(callback)
                        }
                    }
                    if (result == null) getBranchesWithoutLocation()
                }
            }

            // Prefers the cached last location. A null location leads to a live update request,
            // and a failed task falls back to loading without location.
            hFusedLocationClient!!.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    appSharedPref.lat = location.latitude
                    appSharedPref.lng = location.longitude
                    initView()
                } else {
                    if (hMlocationrequest != null && hLocationcallback != null) {
                        hFusedLocationClient?.requestLocationUpdates(
                            hMlocationrequest!!,
                            hLocationcallback!!,
                            Looper.getMainLooper()
                        )
                    }
                }
            }.addOnFailureListener {
                getBranchesWithoutLocation()
            }


        } else {

            // The Google callback mirrors the Huawei one: it stores latitude and longitude, runs
            // initView, and unregisters itself after the first result.
            locationCallback = object : com.google.android.gms.location.LocationCallback() {
                override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {
                    var task: com.google.android.gms.tasks.Task<Void>? = null
                    locationResult.let { location ->
                        location.lastLocation?.let {
                            appSharedPref.lat = it.latitude
                        }
                        location.lastLocation?.let {
                            appSharedPref.lng = it.longitude
                        }
                        initView()
                        task = locationCallback?.let { callback ->
                            fusedLocationClient?.removeLocationUpdates(callback)
                        }
                    }
                    // The task is null only when the callback or the client was null, so the
                    // removal could not be issued; loading then restarts with 0.0/0.0.
                    if (task == null) getBranchesWithoutLocation()
                }
            }

            // Get the last known location and request updates if unavailable
            fusedLocationClient!!.lastLocation.addOnSuccessListener { location: Location? ->

                if (location != null) {
                    appSharedPref.lat = location.latitude
                    appSharedPref.lng = location.longitude
                    initView()
                } else {
                    if (mLocationRequest != null && locationCallback != null) {
                        fusedLocationClient?.requestLocationUpdates(
                            mLocationRequest!!,
                            locationCallback!!,
                            Looper.getMainLooper()
                        )
                    }
                }
            }.addOnFailureListener {
                getBranchesWithoutLocation()
            }
        }
    }

    /**
     * Writes 0.0 for both coordinates as the no-location value and then loads normally through
     * initView.
     */
    private fun getBranchesWithoutLocation() {
        appSharedPref.lat = 0.0
        appSharedPref.lng = 0.0
        initView()
    }

    /**
     * Looks only at the GPS provider, unlike isLocationEnabled, which also accepts the network
     * provider.
     */
    private fun checkGpsStatus(): Boolean {
        val locManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return  locManager.isProviderEnabled( LocationManager.GPS_PROVIDER )
    }

    /**
     * Runs from asynchronous location callbacks, so it stops if the fragment is no longer
     * attached. Otherwise requireContext and viewLifecycleOwner below would throw.
     */
    private fun initViewModel() {
        if (!isAdded) return
        val factory = InjectorUtils.provideProvidersViewModelFactory()
        providerViewModel = ViewModelProvider(this, factory)[ProviderViewModel::class.java]

        val oFactory = InjectorUtils.provideOnePassVMFactory(requireContext())
        onePassViewModel = ViewModelProvider(
            this,
            oFactory
        )[OnePassViewModel::class.java]
        // Observers are registered here, before initView triggers the first fetches, so no result
        // is missed.
        observeBranchesListState()
    }

    private fun observeBranchesListState() {
        // A failure with a null message leaves the current UI unchanged; any other failure shows
        // the not-found state.
        providerViewModel?.branchesList?.observe(viewLifecycleOwner) { providers ->
            providers.onFailure {
                if (it.message != null) {
                    updateUiWithNoProviders()
                }
            }.onSuccess {
                updateUiWithBranches(it)
                exploreBranches = it
            }
        }

        // Signals an empty result: it hides the progress spinner, drops branches, shows any error
        // message, and switches to the not-found state.
        providerViewModel?.noBranches?.observe(viewLifecycleOwner) { it ->
            binding?.progress?.visibility = View.GONE
            branches = null
            it?.let { errorMsg ->
                AppUtility.errorResponseMessage(errorMsg)
            }
            updateUiWithNoProviders()
        }

        // Map results also hide the progress spinner; success hands the data to
        // updateMapWithBranches.
        providerViewModel?.mapBranches?.observe(viewLifecycleOwner) { providers ->
            binding?.progress?.visibility = View.GONE
            providers.onFailure {
                AppUtility.errorResponseMessage(it.toString())
                updateUiWithNoProviders()
            }.onSuccess {
                updateMapWithBranches(it)
            }
        }
    }

    // Get Activities Categories for Filters
    private fun getActivitiesList() {
        providerViewModel?.getActivitiesCategories()
        providerViewModel?.activities?.observe(viewLifecycleOwner) { activities ->
            activitiesList = activities
        }
    }

    /**
     * Fetches the list with the current filter fields. Empty stored coordinate strings become
     * null, so no location is sent in that case. The argument order is identical to the one in
     * getMapBranches.
     */
    internal fun getBranchesList() {
        val lat = appSharedPref.mLat.takeIf { it.isNotEmpty() } ?: null
        val lng = appSharedPref.mLng.takeIf { it.isNotEmpty() } ?: null

        // Hides the tapped-branch card because a new result can replace the branch it was showing.
        binding?.llSelectedBranch?.visibility = View.GONE
        binding?.progress?.visibility = View.VISIBLE
        providerViewModel?.getBranchesList(
            ViewUtils.getUserGender(appSharedPref),
            categoryTypeId,
            filteredActivities,
            topRated,
            popular,
            new_,
            openNow,
            networkId,
            networkLevel,
            search,
            lat,
            lng,
            appSharedPref.cityId,
            ""
        )

    }

    /**
     * Clears every marker before fetching, so markers from an earlier filter or search do not
     * remain on the map.
     */
    internal fun getMapBranches() {
        val lat = appSharedPref.mLat.takeIf { it.isNotEmpty() } ?: null
        val lng = appSharedPref.mLng.takeIf { it.isNotEmpty() } ?: null
        googleMap?.clear()
        providerViewModel?.getMapBranches(
            ViewUtils.getUserGender(appSharedPref),
            categoryTypeId,
            filteredActivities,
            topRated,
            popular,
            new_,
            openNow,
            networkId,
            networkLevel,
            search,
            lat,
            lng,
            appSharedPref.cityId,
            ""
        )
    }

    /**
     * Hides the list, the open-map link and the scroll area, and shows both not-found views.
     */
    private fun updateUiWithNoProviders() {
        binding?.gyms?.rvBranchesList?.visibility = View.GONE
        binding?.gyms?.tvOpenMap?.visibility = View.GONE
        binding?.gyms?.scroll?.visibility = View.GONE
        binding?.gyms?.lNotFound?.visibility = View.VISIBLE
        binding?.lNotFound?.visibility = View.VISIBLE
    }

    /**
     * Renders list results and reinstalls the marker click listener with this providers list, so
     * marker taps always resolve against the latest list.
     */
    private fun updateUiWithBranches(providers: List<BranchResponse>) {
        binding?.progress?.visibility = View.GONE
        binding?.clProvidersContainer?.visibility = View.VISIBLE

        if (providers.isEmpty()) {
            updateUiWithNoProviders()
        } else {
            binding?.gyms?.scroll?.visibility = View.VISIBLE
            binding?.gyms?.rvBranchesList?.visibility = View.VISIBLE
            binding?.gyms?.tvOpenMap?.visibility = View.VISIBLE
            binding?.gyms?.lNotFound?.visibility = View.GONE
            binding?.lNotFound?.visibility = View.GONE
            binding?.gyms?.tvNoProviders?.visibility = View.GONE
            binding?.connectionError?.tvNoInternet?.visibility = View.GONE

            if (appSharedPref.mLat.isNotEmpty() && appSharedPref.mLat != "0.0")
                binding?.gyms?.rvBranchesList?.adapter =
                    context?.let { BranchesListAdapter(providers, it, this) }
            else
                binding?.gyms?.rvBranchesList?.adapter =
                    context?.let { BranchesListAdapter(providers, it, this) }
            Log.i("getBranches_", providers.size.toString())

        }

        // Fills the selected-branch card from the list entry whose id matches the tapped marker.
        googleMap?.setOnMarkerClickListener {
            marker = it
            binding?.llSelectedBranch?.visibility = View.VISIBLE
            // Every marker added in updateMapWithBranches carries an Explore tag, which this cast
            // relies on.
            val selectedExploreBranch = it.tag as Explore
            // If no list entry matches, the card is shown but its fields keep whatever they last
            // held.
            val selectedBranch = findBranchByExplore(selectedExploreBranch, providers)
            selectedBranch?.let { branch ->
                val imageUrl = branch.provider?.logo
                binding?.ivProviderLogo?.let { imageView ->
                    imageUrl?.let { url ->
                        Util.loadImage(
                            requireContext(),
                            url,
                            url,
                            url,
                            imageView
                        )
                    }
                }
            }
            selectedBranch?.let { branch -> binding?.tvProviderName?.text = branch.provider?.name }
            selectedBranch?.let { branch -> binding?.tvAddress?.text = branch.name }
            // INVISIBLE keeps the rating's layout space when the average is missing or 0.0.
            selectedBranch?.let { branch ->
                binding?.tvRating?.visibility =
                    if ((branch.avgRating ?: 0.0) > 0.0) View.VISIBLE else View.INVISIBLE
                binding?.tvRating?.text = branch.avgRating?.toDecimalString(1)
            }
            // The review count is formatted into the x_reviews string, or an empty string when the
            // count is null.
            selectedBranch?.let { branch ->
                binding?.tvRatingCount?.text =
                    branch.reviewsCount?.toDecimalString()?.let { reviewsCount ->
                        context?.getString(R.string.x_reviews,
                            reviewsCount
                        )
                    }
                        ?: ""
            }
            // Shows the name of the first gender listed for the branch.
            selectedBranch?.let { branch -> binding?.tvGender?.text = branch.genders[0].name }
            binding?.llSelectedBranch?.setOnClickListener {
                openBranchDetails(selectedBranch?.id)
            }


            // Returning false lets Google Maps also apply its default marker handling, which
            // centres the marker and opens its info window.
            return@setOnMarkerClickListener false
        }
    }

    /**
     * The first entry places the marker that the camera animates to, and the rest are added
     * through listIterator(1). Coordinates are read as [longitude, latitude]; for example [46.7,
     * 24.7] becomes LatLng(24.7, 46.7).
     */
    private fun updateMapWithBranches(providers: ExploreBranches) {
        if (providers.data.isNotEmpty()) {

            binding?.tvPermissionRequired?.visibility = View.GONE

            // Get the first branch location (if available)
            // Add a marker for the first branch
            val myLatLng = providers.data[0].location?.coordinates?.let {
                LatLng(
                    it[1], providers.data[0].location?.coordinates?.get(0) ?: 0.0
                )
            }
            val marker = myLatLng?.let { MarkerOptions().position(it) }

            val branchMarker = marker?.let { googleMap?.addMarker(it) }
            branchMarker?.tag = providers.data[0]

            // The logo URL has .svg replaced by .webp before Glide decodes it into a bitmap for
            // the marker icon.
            val url = providers.data[0].logo?.replace(".svg", ".webp")
            val target = MarkerIconTarget(branchMarker, this)
            Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(600)))
                .into(target)

            // Animate camera
            val cameraPosition = myLatLng?.let { CameraPosition.Builder().target(it).zoom(10f).build() }
            // Moves the camera to the first branch at zoom 10.
            cameraPosition?.let { googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(it)) }
            // Starts from the second element, so a single-entry list adds no further markers; any
            // missing coordinate falls back to 0.0.
            providers.data.listIterator(1).forEach { explore ->
                Log.i("getBranches_map", providers.data.size.toString())
                val exploreLatLng = LatLng(
                    explore.location?.coordinates?.get(1) ?: 0.0,
                    explore.location?.coordinates?.get(0) ?: 0.0
                )
                val exploreMarker = MarkerOptions().position(exploreLatLng)
                val exploreBranchMarker = googleMap?.addMarker(exploreMarker)
                exploreBranchMarker?.tag = explore

                val url = explore.logo?.replace(".svg", ".webp")
                val exploreTarget = MarkerIconTarget(exploreBranchMarker, this)
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .transform(CenterInside(), RoundedCorners(600))
                    .into(exploreTarget)
            }
        }
    }

    /**
     * Scans the list linearly for the first branch whose id equals the Explore id. It returns null
     * when that id is null or nothing matches.
     */
    private fun findBranchByExplore(
        selectedExploreBranch: Explore,
        branchesList: List<BranchResponse>,
    ): BranchResponse? {
        val targetId = selectedExploreBranch.id ?: return null

        for (branch in branchesList)
            if (branch.id == targetId) return branch

        return null // Return null if no matching branch is found
    }

    /**
     * Stores the query and reruns both fetches on the main-thread lifecycle scope.
     */
    private fun applySearch(newText: String?) {
        lifecycleScope.launch {
            search = newText
            getBranchesList()
            getMapBranches()
        }
    }

    /**
     * Initializes the view models, the listeners and the branch lists.
     */
    private fun initView() {

        if (!isAdded) return
        initViewModel()
        categoryTypeId = 1
        onFitPassSelected()

        clearFilters()

        binding?.productsSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding?.productsSearchView?.let { hideKeyboard(it) }
                applySearch(query)
                return true
            }

            // Every keystroke reruns both fetches, and submit hides the keyboard and fetches once
            // more.
            override fun onQueryTextChange(newText: String?): Boolean {
                search = newText
                applySearch(newText)
                return true
            }
        })

        // Passes this fragment as the listener, so applying filters in the dialog calls
        // ApplyFilter here.
        binding?.ivFilter?.setOnClickListener {
            val filter =
                CategoryFilterDialog(1, "", activitiesList, this)
            filter.show(parentFragmentManager, "CategoryFilterDialog")
        }

        binding?.tvAllActivities?.setOnClickListener {
            val filter =
                CategoryFilterDialog(1, "", activitiesList, this)
            filter.show(parentFragmentManager, "CategoryFilterDialog")
        }

        // Toggles openNow between 0 and 1 and swaps the chip background to match. The value is not
        // saved to preferences, so the next checkFilters call overwrites it with the stored flag.
        binding?.tvOpenNow?.setOnClickListener {
            if (openNow == 0) {
                openNow = 1
                binding?.tvOpenNow?.setBackgroundResource(R.drawable.btn_bg_primary_default_disabled)
                getBranchesList()
                getMapBranches()

            } else {
                openNow = 0
                binding?.tvOpenNow?.setBackgroundResource(R.drawable.bg_tertiary)
                getBranchesList()
                getMapBranches()
            }
        }

        // Build RecyclerView
        val linearLayoutManager = LinearLayoutManager(context)
        binding?.gyms?.scroll?.visibility = View.VISIBLE
        binding?.gyms?.rvBranchesList?.visibility = View.VISIBLE
        binding?.gyms?.tvNoProviders?.visibility = View.VISIBLE
        binding?.gyms?.rvBranchesList?.layoutManager = linearLayoutManager

        // Collapsing the sliding panel uncovers the map behind the list.
        binding?.gyms?.tvOpenMap?.setOnClickListener {
            binding?.slidingUpPanel?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        // The helper and the scrollable view let the panel tell list scrolling apart from panel
        // dragging.
        binding?.slidingUpPanel?.setScrollableViewHelper(NestedScrollableViewHelper())
        binding?.slidingUpPanel?.setScrollableView(binding?.gyms?.scroll)

        binding?.slidingUpPanel?.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {}
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?,
            ) {
                // When the panel is expanded, the selected-branch card and the drag line are
                // hidden and the list gets a plain white background; any other state restores the
                // line and the sheet background.
                if(newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding?.llSelectedBranch?.visibility = View.GONE
                    binding?.gyms?.llContainer?.background=ContextCompat.getDrawable(requireContext(), R.drawable.white_background)
                    binding?.gyms?.line?.visibility = View.GONE
                    binding?.gyms?.tvOpenMap?.setOnClickListener {
                        binding?.slidingUpPanel?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    }
                } else {

                 binding?.gyms?.llContainer?.background=ContextCompat.getDrawable(requireContext(), R.drawable.bg_bottom_fragment)
                    binding?.gyms?.line?.visibility = View.VISIBLE
                }
            }

        })

        // Gender 1 selects the male wording and any other value the female wording; the hint reads
        // search_for, then the gym word, then in_word, then the stored city.
        var str_hint = ""
        str_hint = if (appSharedPref.gender == 1) {
            getString(R.string.male_gyms)
        } else {
            getString(R.string.female_gyms)
        }

        binding?.productsSearchView?.setQueryHint(
            getString(
                R.string.search_for
            ) + " " + str_hint + " " + getString(R.string.in_word) + " " + appSharedPref.city
        )
    }

    /**
     * Sets the fitness-pass look and category type 1, then requests the list, the map markers and
     * the activity categories.
     */
    private fun onFitPassSelected() {
        binding?.llMain?.setBackgroundResource(R.drawable.gradients_secondary_top_to_bottom)
        binding?.tvAllActivities?.visibility = View.VISIBLE
        categoryTypeId = 1
        getBranchesList()
        getMapBranches()
        getActivitiesList()
    }



    /**
     * Copies the saved filters into the fields used by both fetches. The filter icon switches to
     * its applied look when any flag is 1 or a network is chosen; activity selections alone do not
     * change it.
     */
    private fun checkFilters() {
        filteredActivities = appSharedPref.filterActivities
        popular = appSharedPref.filterPopularExplore
        new_ = appSharedPref.filterNewExplore
        topRated = appSharedPref.filterTopRatedExplore
        openNow = appSharedPref.filterOpenNowExplore
        networkId = appSharedPref.filterNetworkIdExplore
        networkName = appSharedPref.filterNetworkNameExplore.toString()
        maxNetworkLevel = appSharedPref.filterMaxNetworkLevelExplore

        val isFilterApplied = popular == 1 || new_ == 1 || topRated == 1 || openNow == 1 || networkId != 0
        val filterIconRes = if (isFilterApplied) R.drawable.ic_filter_applied else R.drawable.ic_filter
        binding?.ivFilter?.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                filterIconRes
            )
        )
        // For example, maxNetworkLevel 1 with networkId 5 gives null; maxNetworkLevel 0 with
        // networkId 5 gives 5; networkId 0 always gives 0.
        networkLevel = if (maxNetworkLevel == 1 && networkId > 0) null else networkId
    }

    /**
     * Resets only the saved preference values; the in-memory filter fields keep their values until
     * checkFilters runs.
     */
    private fun clearFilters() {
        appSharedPref.filterActivities = listOf()
        appSharedPref.filterPopularExplore = 0
        appSharedPref.filterNewExplore = 0
        appSharedPref.filterTopRatedExplore = 0
        appSharedPref.filterOpenNowExplore = 0
        appSharedPref.filterNetworkIdExplore = 0
        appSharedPref.filterNetworkNameExplore = ""
        appSharedPref.filterMaxNetworkLevelExplore = 0
    }

    /**
     * Debounces with elapsedRealtime: with a last click at 5000 ms, a click at 5600 ms is ignored
     * and one at 6100 ms opens the search screen.
     */
    private fun openSearchFragment() {
        // Prevent rapid consecutive clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        openFragment(SearchFragment(), "SearchFragment")
    }

    override fun scrollToPosition(position: Int) {

    }

    /**
     * Opens branch details for a non-null id; a null id does nothing.
     */
    override fun provider(provider: ProviderInfo, id: Int?) {
        id?.let { ProviderDetailsActivity.startActivity(it, context) }
    }

    private fun openBranchDetails(id: Int?) {
        id?.let { ProviderDetailsActivity.startActivity(it, context) }
    }

    /**
     * A 0 id clears a set network selection and refetches. A new non-zero id is stored and
     * refetches. Repeating the current id changes nothing.
     */
    override fun selectedNetwork(networkId: Int) {
        if (networkId == 0) {
            if (this.categoryId != null) {
                this.categoryId = null
                this.networkType = null
                getBranchesList()
                getMapBranches()
            }
        } else if (this.categoryId != networkId) {
            this.categoryId = networkId
            getBranchesList()
            getMapBranches()

        }
    }

    /**
     * Enables the gender confirm button.
     */
    private fun enableConfirmButton() {
        binding?.genderSelection?.btnConfirm?.let {
            it.alpha = 1f
            it.isEnabled = true
            it.text = getString(R.string.confirm_gender)
        }

    }

    /**
     * Opens the preferences sheet used when a guest has no stored gender.
     */
    private fun launchGenderAndCitySelectionScreen() =
        PreferencesBottomSheet().show(
            parentFragmentManager,
            "PreferencesBottomSheet"
        )

    /**
     * Cleans up resources when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        hLocationcallback?.let { hFusedLocationClient?.removeLocationUpdates(it) }
        binding = null
    }

    /**
     * Callback for when the map is ready to be used.
     *
     * @param gmap The [GoogleMap] instance.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(gmap: GoogleMap) {
        googleMap = gmap

        // Customize the styling of the base map using the JSON style in the raw resources
        try {
            val success =
                googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle))
            if (!success) {
                Log.e("MapsActivityRaw", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("MapsActivityRaw", "Can't find style.", e)
        }

        // Without fine or coarse location permission, the map is used without the my-location
        // layer.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return


        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true

    }


    /**
     * Callback for when the filters are applied; reloads the branch list and the map.
     */
    override fun ApplyFilter() {
        checkFilters()
        getBranchesList()
        getMapBranches()
    }

    /**
     * Scales any bitmap to 80 by 80 pixels without filtering, ignoring its aspect ratio, and wraps
     * the result as a marker icon; no rounding happens here.
     */
    fun getRoundedBitmap(bitmap: Bitmap): BitmapDescriptor {
        val width = 80
        val height = 80
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        return BitmapDescriptorFactory.fromBitmap(scaledBitmap)
    }
}
