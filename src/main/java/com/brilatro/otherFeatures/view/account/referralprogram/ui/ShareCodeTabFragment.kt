/*
 * Shows the "share it" tab: the referral amounts and code from the stored profile, a
 * copy-to-clipboard button, a share button that also logs analytics, and an entry into code
 * customization. The profile is parsed once in onViewCreated and shared by the click handlers and
 * by codeCustomized. As a result, a customized code is the one later copied, shared and saved
 * back. CustomCodeTipsDialog receives this fragment as its CustomCodeListener and calls
 * codeCustomized when the user picks a new code. That call persists the change and tells the
 * AccountListener to refresh.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.databinding.FragmentShareCodeTabBinding
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.account.listeners.AccountListener
import com.brilatro.otherFeatures.view.account.referralprogram.listener.CustomCodeListener
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.google.gson.Gson

class ShareCodeTabFragment : Fragment(), CustomCodeListener {
    private var _binding: FragmentShareCodeTabBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the same object that codeCustomized edits and writes back, so the profile is never
     * re-read between edits.
     */
    var userProfile: OldUserProfile? = null
    var accountListener: AccountListener? = null

    companion object {
        fun getInstance(accountListener: AccountListener?): ShareCodeTabFragment {
            val fragment = ShareCodeTabFragment()
            fragment.accountListener = accountListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentShareCodeTabBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Appsharedpref.getInstance(context).user != null) {
            userProfile = Gson().fromJson(
                Appsharedpref.getInstance(context).user,
                OldUserProfile::class.java
            )
            // The template takes the sender amount first and the receiver amount second; a sender
            // value of "20" and a receiver value of "10" fill the two slots in that order.
            binding.tvShareAmount.setText(
                getString(
                    R.string.get_x_sar_give_x_sar,
                    userProfile?.referral?.sender_amount,
                    userProfile?.referral?.receiver_amount
                )
            )

            binding.tvReferralCode.setText(userProfile?.referral?.code)
        }

        binding.ivCopy.setOnClickListener {
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The code is read at click time, so it reflects a code changed through
            // codeCustomized; "note_copy" is only the clip's label.
            val clip = ClipData.newPlainText("note_copy", userProfile?.referral?.code)
            clipboard.setPrimaryClip(clip)
        }

        // Custom-code entry is hidden only when a profile and a referral both exist and the
        // referral says the code can no longer be changed.
        if (userProfile != null && userProfile?.referral != null && !userProfile?.referral?.can_change!!) {
            binding.llCustomCode.visibility = View.GONE
        }

        binding.llCustomCode.setOnClickListener {
            openCustomCodeTipsDialog()
        }

        // OR keeps the existing paint flags and adds only the underline.
        binding.tvFaq.paintFlags = binding.tvFaq.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvFaq.setOnClickListener { openReferralFAQsFragment() }
        binding.btnShareCode.setOnClickListener {
            // Sharing comes first, then REFERRAL_SENT is logged with the receiver amount, and
            // finally ClickReferralTab is logged with no parameters.
            ViewUtils.shareReferralCode(
                context,
                userProfile?.referral?.code,
                userProfile?.referral?.receiver_amount
            )
            triggerReferralSent(userProfile?.referral?.receiver_amount)
            AnalyticsImp.logAnalyticsData(PassEvents.ClickReferralTab, null)
        }
    }

    /**
     * Re-reads the stored profile instead of using userProfile; userId falls back to 0 when
     * nothing is stored or the id is null.
     */
    private fun triggerReferralSent(receiver_amount: String?) {
        var oldUserProfile: OldUserProfile? = null

        if (Appsharedpref.getInstance(context).user != null)
            oldUserProfile = Gson().fromJson(
                Appsharedpref.getInstance(context).user,
                OldUserProfile::class.java
            )

        val param = AnalyticsParameters(userId = oldUserProfile?.id ?: 0, data = receiver_amount)
        AnalyticsImp.logAnalyticsData(PassEvents.REFERRAL_SENT, param)
    }

    private fun openReferralFAQsFragment() {
        this@ShareCodeTabFragment.openFragment(
            ReferralFAQsFragment(),
            "ReferralFAQsFragment"
        )
        // The screen-view event is logged after the FAQ fragment is opened, not before.
        AnalyticsImp.logAnalyticsData(PassEvents.ReferralScreenView, null)
    }

    private fun openCustomCodeTipsDialog() {
        // Passes the current code so the dialog can show it, and this fragment so the dialog can
        // call codeCustomized.
        CustomCodeTipsDialog.getInstance(
            userProfile?.referral?.code,
            this
        )
            .show(parentFragmentManager, "CustomCodeTipsDialog")
    }

    override fun onDestroyView() {
        // The animation is cancelled while the binding still exists, because _binding is cleared
        // right after super.
        binding.animationView.cancelAnimation()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only a non-null code updates and saves the profile, together with can_change set to false.
     * The label, the hidden custom-code row and the listener refresh happen in every case.
     */
    override fun codeCustomized(code: String?) {
        if (code != null) {
            userProfile?.referral?.code = code
            userProfile?.referral?.can_change = false
            val userProfileJson = Gson().toJson(userProfile)
            Appsharedpref.getInstance(context).user = userProfileJson
        }
        binding.tvReferralCode.text = code
        binding.llCustomCode.visibility = View.GONE
        accountListener?.update()
    }
}
