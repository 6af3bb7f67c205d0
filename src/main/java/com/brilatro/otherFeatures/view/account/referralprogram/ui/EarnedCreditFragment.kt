/*
 * Loads the user's earned referral credit through the referral view model and shows either the
 * list of subscribers with totals or an empty state with an invite button. Page 1 is requested
 * when the view is created. The credit observer hides the loading animation before branching: a
 * null or empty data list selects the empty state, and otherwise the list and totals are filled.
 * Failures appear in a snackbar, with the generic error text as a fallback. The invite button
 * reads the stored user JSON and shares its referral code and sender amount.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.FragmentEarnedCreditBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.model.onepass.EarnedCredit
import com.brilatro.otherFeatures.view.account.referralprogram.adapter.SubscribersAdapter
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramVMFactory
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramViewModel
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.utils.AppUtility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

/**
    Referral feature EarnedCreditFragment

    btnShareCode: Sets up invite button widget in case there is no earned credit
 */
class EarnedCreditFragment : Fragment() {

    private var referralProgramViewModel: ReferralProgramViewModel? = null

     private var _binding : FragmentEarnedCreditBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEarnedCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
    }

    private fun initViewModel() {
        val factory: ReferralProgramVMFactory = InjectorUtils.provideReferralVMFactory()
        referralProgramViewModel =
            ViewModelProvider(this, factory).get(ReferralProgramViewModel::class.java)

        // Page 1 is requested before observing; the observer below handles whatever result credit
        // then holds.
        referralProgramViewModel?.getEarnedCredit(1)
        referralProgramViewModel?.credit?.observe(
            viewLifecycleOwner) { result ->
            binding.animationLoading.cancelAnimation()
            binding.animationLoading.visibility = View.GONE
            result.fold({ credit ->
                if (credit.data.isNullOrEmpty()) {
                    updateUiWithNoCredit()
                } else {
                    updateUiWithEarnedCredit(credit)
                }
            }) { failure ->
                val errorMessage = failure.message?.let { AppUtility.errorResponseMessage(it) }
                Snackbar.make(
                    binding.animationLoading,
                    errorMessage ?: getString(R.string.error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun updateUiWithEarnedCredit(credit: EarnedCredit) {
        binding.llEarned.visibility = View.VISIBLE
        // If the fragment has no context, the adapter is set to null.
        binding.rvSubscribers.adapter =
            context?.let { SubscribersAdapter(credit.data, it) }
        binding.tvSubscribers.text = credit.total.toString()
        // Drops the fractional part as text, so "12.50" shows as "12"; a value without a dot is
        // shown whole.
        binding.tvEarned.text = credit.total_earnings.substringBefore(".")
    }

    private fun updateUiWithNoCredit() {
        // Different in that an "invite" button is displayed
        binding.noEarnedCredit.flNoInternet.visibility = View.VISIBLE
        binding.noEarnedCredit.btnShareCode.setOnClickListener {
            // Nothing is shared when no user JSON is stored.
            if (Appsharedpref.getInstance(context).user != null) {
                val gson = Gson()
                val oldUserProfile = gson.fromJson(
                    Appsharedpref.getInstance(context).user,
                    OldUserProfile::class.java
                )
                // Either value may be null when the stored profile has no referral.
                val code = oldUserProfile?.referral?.code
                val senderAmount = oldUserProfile?.referral?.sender_amount
                ViewUtils.shareReferralCode(context, code, senderAmount)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
