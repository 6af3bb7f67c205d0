/*
 * Shows the completion screen after a purchase or booking. With a REFERENCE extra it switches the
 * text to a class-booking confirmation and stops there. Otherwise it builds the view models,
 * observes the profile and caches it as JSON in Appsharedpref. When the employer has a copay
 * amount, it also shows the company logo and share. Back leads to the Bookings tab of
 * HomeActivity, and the forward button leads home.
 */
package com.brilatro.otherFeatures.view.onepass.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.Fragment1passSuccessBinding
import com.brilatro.otherFeatures.data.home.model.LogoUrl
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.base.BaseActivity
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.home.MainBottomTab
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModel
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModel
import com.brilatro.utils.Util
import com.google.gson.Gson

class OnePassSuccessActivity : BaseActivity() {


    private lateinit var binding: Fragment1passSuccessBinding
    var onePassViewModel: OnePassViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because the profile observer in initViewModel writes through it; the
        // lateinit field would throw if read earlier.
        appsharedpref = Appsharedpref(this)
        setTheme(R.style.LightTheme)
        binding = Fragment1passSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateUiWithAppState()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        val classReference = intent.getStringExtra("REFERENCE")
        // branchClassReference must be set before the init call, which formats it into tvClassRef.
        // Returning skips initViewModel, so no profile is loaded on this path.
        if (classReference != null) {
            this.branchClassReference = classReference
            initBranchClassBookingCompletedViews()
            return
        }
        initViewModel()
        intent.getStringExtra("bookingRef")
    }
    private fun updateUiWithAppState(){
        binding.clSubscription.visibility = View.VISIBLE
        binding.btnForward.setOnClickListener {
            goToHome()
        }
    }

    private fun initBranchClassBookingCompletedViews() {
        binding.tv1.text = getString(R.string.class_booking_completed)
        binding.tvTv2.text = getString(R.string.class_booking_completed_desc)
        binding.tvClassRef.visibility = View.VISIBLE
        binding.tvClassRef.text = getString(R.string.class_reference_s, branchClassReference)
    }

    private fun initViewModel(){
        val factory = InjectorUtils.provideOnePassVMFactory(this)
        onePassViewModel = ViewModelProvider(this, factory).get( OnePassViewModel::class.java)
        val factory_HMvm = InjectorUtils.provideHomeViewModelFactory()
        val _HomeViewModel = ViewModelProvider(this, factory_HMvm).get(HomeViewModel::class.java)
        val response = onePassViewModel?.getProfile()
        // Only a successful result with a non-null value is handled.
        onePassViewModel?.profile?.observe(this, Observer {
            if (it.isSuccess) {
                it.getOrNull()?.let { profile ->
                    val userProfileJson = Gson().toJson(profile)
                    appsharedpref.user = userProfileJson
                    if (profile.employedCompany != null) {
                        // The company block stays hidden unless copay_amount is non-empty. Missing
                        // logo URLs become empty strings before Util.loadImage.
                        if (!profile.employedCompany.copay_amount.isNullOrEmpty()) {
                            binding.clCompany.isVisible = true
                            val logoUrl: LogoUrl? = profile.employedCompany.logoUrl
                            val x1 = logoUrl?.x1 ?: ""
                            val x2 = logoUrl?.x2 ?: ""
                            val x3 = logoUrl?.x3 ?: ""
                            Util.loadImage(this, x1, x2, x3, binding.ivCompanyLogo)
                            // An amount of "50" with copay_type_id 1 is formatted with " %", and
                            // with any other type id with the currency string.
                            if (profile.employedCompany.copay_type_id == 1) {
                                binding.tvCompanyPay.text = getString(
                                    R.string.company_paid_amount,
                                    profile.employedCompany.name,
                                    profile.employedCompany.copay_amount,
                                    " %"
                                )
                            } else {
                                binding.tvCompanyPay.text = getString(
                                    R.string.company_paid_amount,
                                    profile.employedCompany.name,
                                    profile.employedCompany.copay_amount,
                                    getString(R.string.currency)
                                )
                            }
                        }
                    }
                }
            }
        })
        onePassViewModel?.getProfile()
    }
    lateinit var appsharedpref: Appsharedpref
    /**
     * Does not call super, so back, including ivBack, opens HomeActivity on the Bookings tab with
     * FLAG_ACTIVITY_CLEAR_TASK instead of the default behaviour.
     */
    override fun onBackPressed() {
        goToBookings()
    }

    /**
     * Sets the flags to FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK; reached from
     * btnForward in the subscription block.
     */
    private fun goToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun goToBookings(){
        HomeActivity.startActivity(this, MainBottomTab.Bookings, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }


    /**
     * Set only from the REFERENCE extra in onCreate and read only by
     * initBranchClassBookingCompletedViews.
     */
    private var branchClassReference: String? = null
}
