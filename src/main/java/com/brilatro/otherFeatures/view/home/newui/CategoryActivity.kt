/*
 * Shows the branches of one category, filtered, and lets the user change those filters or open a
 * branch. onCreate reads the category details from the launching intent and builds the
 * HomeViewModel. init then wires the toggles, loads the stored filters, requests branches and
 * observes the result. Every filter change goes back through getBranchesList, whose result arrives
 * through trendingBranches and fills the list or shows the not-found layout. The filter fields are
 * shared state: checkFilters copies them from Appsharedpref, the toggles flip some of them, and
 * getBranchesList sends them with each request.
 */
package com.brilatro.otherFeatures.view.home.newui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.databinding.ActivityCategoryBinding
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.home.listener.ApplyFilterListener
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModel
import com.brilatro.otherFeatures.view.providers.adapter.BranchesListAdapter
import com.brilatro.otherFeatures.view.providers.listener.ProvidersListener
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.utils.Util
import com.brilatro.account.data.mappers.toDecimalString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Implements ProvidersListener for taps on branch rows and ApplyFilterListener for the filter
 * dialog's results.
 */
@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity(), ProvidersListener, ApplyFilterListener {
    lateinit var binding: ActivityCategoryBinding
    lateinit var appSharedPref: Appsharedpref
    /**
     * Filter flags hold 0 for off and 1 for on; checkFilters overwrites all of them except nearMe
     * from Appsharedpref.
     */
    private var networkId = 0
    private var nearMe = 0
    private var openNow = 0
    private var popular = 0
    private var topRated = 0
    private var newFilter = 0
    private var maxNetworkLevel = 0
    private var networkName = ""
    private var productTypeId: String?=""
    /**
     * Stays null until initViewModel runs, so every use goes through safe calls.
     */
    private var homeViewModel: HomeViewModel?=null
    val accountViewModel: NewAccountViewModel by viewModels ()

    /**
     * The -1 defaults are always replaced in onCreate, where a missing extra gives 0 instead.
     */
    private var categoryId: Int = -1
    private var categoryName: String = ""
    private var coverUrl3x: String = ""
    private var coverUrl2x: String = ""
    private var coverUrl1x: String = ""
    private var categoryTypeId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LightTheme)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appSharedPref = Appsharedpref.getInstance(this)
        categoryId= intent.getIntExtra("categoryId",0)
        // Compared with "1" in init to choose the header style, and passed unchanged to the branch
        // request.
        productTypeId= intent.getStringExtra("productTypeId")
        categoryTypeId= intent.getIntExtra("categoryTypeId",0)
        categoryName = intent.getStringExtra("categoryName").toString()
        coverUrl1x= intent.getStringExtra("coverUrl_1x").toString()
        coverUrl2x= intent.getStringExtra("coverUrl_2x").toString()
        coverUrl3x= intent.getStringExtra("coverUrl_3x").toString()

        // Must come after the extras are read, because init uses categoryName, the cover URLs and
        // productTypeId right away.
        initViewModel()
    }
    private fun initViewModel() {
        // Built with InjectorUtils' factory rather than Hilt, unlike accountViewModel.
        val factory= InjectorUtils.provideHomeViewModelFactory()
        homeViewModel= ViewModelProvider(this, factory)[HomeViewModel::class.java]
        init()
    }
    private fun init(){
        binding.lNotFound.visibility= View.GONE
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The dialog reports back through ApplyFilter or selectedNetwork, since this activity is
        // passed as its listener.
        binding.ivFilter.setOnClickListener {
            CategoryFilterDialog(0, "0", null, this)
                .show(supportFragmentManager, "CategoryFilterDialog")
        }
        // Each tap flips the flag, swaps the background to show on or off, and refetches, so two
        // taps return to the first state with two requests.
        binding.tvOpenNow.setOnClickListener {
            if (openNow==0){
                openNow=1
                binding.tvOpenNow.setBackgroundResource(R.drawable.btn_bg_primary_default_disabled)
                getBranchesList()
            }else{
                openNow=0
                binding.tvOpenNow.setBackgroundResource(R.drawable.btn_bg_tertiary)
                getBranchesList()
            }
        }
        binding.tvNearMe.setOnClickListener {
            if (nearMe==0){
                nearMe=1
                binding.tvNearMe.setBackgroundResource(R.drawable.btn_bg_primary_default_disabled)
                getBranchesList()

            }else{
                nearMe=0
                binding.tvNearMe.setBackgroundResource(R.drawable.btn_bg_tertiary)
                getBranchesList()
            }
        }
        // Only the header background depends on productTypeId; the title is the same in both
        // branches.
        if (productTypeId=="1"){
            binding.header.setBackgroundResource(R.drawable.bg_category_activities_curved_bottom)
            binding.tvTitle.text=categoryName
        }else{
            binding.header.setBackgroundResource(R.drawable.bg_category_curved_bottom)
            binding.tvTitle.text=categoryName
        }

        // Gender 1 and 2 choose the label; any other value leaves the layout's default text.
        if (appSharedPref.gender==1){
            binding.tvGenderCity.text=getString(R.string.for_men)+" "+getString(R.string.in_word)+" "+appSharedPref.city
        }else if(appSharedPref.gender==2){
            binding.tvGenderCity.text=getString(R.string.for_women)+" "+getString(R.string.in_word)+" "+appSharedPref.city
        }

        Util.loadImage(this,coverUrl1x,coverUrl2x,coverUrl3x,binding.ivCategoryImg)

        // Filters must be loaded before the first getBranchesList so that the request carries the
        // stored values.
        checkFilters()
        getBranchesList()
        handleUserCredits()
        // Each result hides the spinner; an empty list and a failure both end in the not-found
        // layout.
        homeViewModel?.trendingBranches?.observe(this){ result ->
            binding.progress.visibility = View.GONE
            result.onSuccess { response ->
                if (response.data.isNotEmpty()) {
                    updateUiWithBranches(response.data)
                } else {
                    updateUiWithNoBranches()
                }
            }.onFailure {
                updateUiWithNoBranches()
            }
        }
    }

    private fun handleUserCredits() {
        binding.tvCredits.setOnClickListener { onTopUpsClick() }

        // Collects for the lifetime of lifecycleScope, updating the credits chip on every new
        // subscription state.
        lifecycleScope.launch {
            accountViewModel.subscriptionUiState.collect { uiState ->
                val hasCredit = uiState is SubscriptionUiState.CreditSubscriptionState
                binding.tvCredits.isVisible = hasCredit
                // For a state that isn't a credit subscription the chip is hidden, and its text is
                // set to "0".
                binding.tvCredits.text = if (uiState is SubscriptionUiState.CreditSubscriptionState)
                    uiState.plan.remainCredits.toDecimalString() else "0"
            }
        }
    }

    private fun onTopUpsClick() {
        openFragment(
            TopUpsFragment().apply {
                // If userInfo is null or has no credit amount, the fragment starts at 0.0.
                setCurrentCredits(accountViewModel.userInfo?.creditAmount ?: 0.0)
            }, "TopUpsFragment"
        )
    }

    private fun checkFilters(){
        popular=appSharedPref.filterPopular
        newFilter=appSharedPref.filterNew
        topRated=appSharedPref.filterTopRated
        openNow=appSharedPref.filterOpenNow
        networkId=appSharedPref.filterNetworkId
        networkName= appSharedPref.filterNetworkName.toString()
        maxNetworkLevel=appSharedPref.filterMaxNetworkLevel

        // The filter icon shows as applied when popular, new, top rated or open now is on; the
        // network selection doesn't affect the icon.
        if (popular==1||newFilter==1||topRated==1||openNow==1){
            binding.ivFilter.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_filter_applied))
        }else{
            binding.ivFilter.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_filter))
        }

    }
    private fun getBranchesList() {
        var latitude: String? = null
        var longitude: String? = null
        // Empty stored coordinates become null, so the request gets null instead of an empty
        // string.
        if (appSharedPref.mLat.isNotEmpty())
            latitude = appSharedPref.mLat
        if (appSharedPref.mLng.isNotEmpty())
            longitude = appSharedPref.mLng

        binding.progress.visibility = View.VISIBLE
        // The list is hidden until the trendingBranches observer chooses between the list and the
        // not-found layout.
        binding.rvBranches.visibility = View.GONE

        // Only this one category id is sent, as a single-item list.
        homeViewModel?.getTrendingBranchesList(
            appSharedPref.gender,
            1,
            listOf(categoryId),
            topRated,
            popular,
            newFilter,
            openNow,
            networkId,
            null,
            latitude,
            longitude,
            appSharedPref.cityId,
            productTypeId
        )
    }
    private fun updateUiWithBranches(branches: List<BranchResponse>) {
        binding.lNotFound.visibility = View.GONE
        binding.rvBranches.visibility = View.VISIBLE
        // A new adapter is built on every result, passing this activity as both the context and
        // the row listener.
        binding.rvBranches.adapter = BranchesListAdapter(branches, this,  this)
    }

    private fun updateUiWithNoBranches() {
        binding.rvBranches.visibility = View.GONE
        binding.lNotFound.visibility = View.VISIBLE
    }


    override fun provider(provider: ProviderInfo, id: Int?) {
        // Taps with a null id do nothing.
        if (id != null) {
            ProviderDetailsActivity.startActivity(id, this)
        }
    }

    override fun selectedNetwork(networkId: Int) {
        // Only stores the id and doesn't refetch; the next ApplyFilter replaces it with the stored
        // filterNetworkId through checkFilters.
        this.networkId = networkId

    }

    override fun ApplyFilter() {
        // Reloads the stored filters, then refetches, so the icon and the request both match what
        // the dialog saved.
        checkFilters()
        getBranchesList()

    }

}
