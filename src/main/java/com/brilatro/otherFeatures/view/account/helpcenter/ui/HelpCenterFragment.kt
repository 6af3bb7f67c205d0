/*
 * Presents the help-center menu and routes each entry to a destination: the check-in screen, a
 * ContentFragment for topics 1 to 4, a language-specific FAQ page in WebviewActivity, an email
 * client, or Crisp live chat. All setup happens in onViewCreated, which creates the Appsharedpref
 * used by the FAQ handler and observes the application's unread-message count for the chat badge.
 * Live chat first pushes the stored user's profile into Crisp, then configures Crisp and opens its
 * chat screen, and finally logs a support-contacted analytics event.
 */
package com.brilatro.otherFeatures.view.account.helpcenter.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.databinding.FragmentHelpCenterBinding
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.onepass.ui.OnePassCheckInFragment
import com.brilatro.otherFeatures.view.webview.WebviewActivity
import com.brilatro.utils.AppUtility
import com.google.gson.Gson

import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

class HelpCenterFragment : Fragment() {

    private var _binding: FragmentHelpCenterBinding? = null
    private var appsharedpref: Appsharedpref? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays null if the fragment has no context, and in that case the FAQ entry does nothing.
        appsharedpref = context?.let { Appsharedpref(it) }


        binding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack(
                "HelpCenterFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        binding.tvCheckIn.setOnClickListener {
            openFragment(OnePassCheckInFragment().apply {
                finish = false
            }, "OnePassCheckInFragment")
        }

        binding.tvPayment.setOnClickListener {
            // The numbers 1 to 4 are the content types that ContentFragment passes to its view
            // model, and the string becomes its header title.
            openContentsFragment(1, getString(R.string.payment))
        }

        binding.tvCancellationPolicy.setOnClickListener {
            openContentsFragment(2, getString(R.string.cancellation_policy))
        }

        binding.tvCompaniesPartnership.setOnClickListener {
            openContentsFragment(3, getString(R.string.companies_partnership))
        }

        binding.tvServiceProvider.setOnClickListener {
            openContentsFragment(4, getString(R.string.providers_partnership))
        }

        binding.tvFaq.setOnClickListener {
            appsharedpref?.let {
                if (it.language == Globals.ARABIC_LANGUAGE_ID) {
                    displayWebView(Globals.FAQsAr)
                } else {
                    displayWebView(Globals.FAQsEn)
                }
            }
        }

        binding.tvEmail.setOnClickListener {
            sendEmail()
        }

        binding.tvChat.setOnClickListener {
            startLiveChat()
        }
        (activity?.application as BrilaTroApplication).unreadMessages.observe(viewLifecycleOwner){
            // The badge shows the count up to 99 and "+99" beyond that, so 150 displays +99 and 0
            // hides the badge. The observer is tied to the view lifecycle, so it stops after
            // onDestroyView.
            if (it!! > 0){
                binding.tvUnreadMessages.isVisible = true
                if (it > 99)
                    binding.tvUnreadMessages.text = "+99"
                else
                    binding.tvUnreadMessages.text =  "$it"

            }else{
                binding.tvUnreadMessages.isVisible = false

            }
        }
    }

    private fun startLiveChat() {
        // User data is pushed before Crisp.configure and the chat screen start, so the session
        // opens either with the stored profile or, when no user is stored, as a reset session.
        setUserData()
        activity?.let {
            Crisp.configure(
                it.applicationContext, AppUtility.CRISP_ID
            )
            startActivity(Intent(context, ChatActivity::class.java))
        }

        // The stored user JSON is parsed again here only to get an id for analytics; with no
        // stored user the event reports id 0.
        val oldUser: OldUserProfile? =
            if (Appsharedpref.getInstance(context).user != null) Gson().fromJson(
                Appsharedpref.getInstance(context).user, OldUserProfile::class.java
            ) else null

        val analyticsParameters = AnalyticsParameters(
            userId = oldUser?.id ?: 0, supportReason = "need support"
        )
        AnalyticsImp.logAnalyticsData(PassEvents.SUPPORT_CONTACTED, analyticsParameters)
    }

    private fun setUserData() {
        if (Appsharedpref.getInstance(context).user != null) {
            val oldUser: OldUserProfile =
                Gson().fromJson(Appsharedpref.getInstance(context).user, OldUserProfile::class.java)
            // Each profile field is sent only when it is non-null, and the stored token is set as
            // the Crisp token ID.
            oldUser.email?.let { Crisp.setUserEmail(it) }
            oldUser.firstName?.let { Crisp.setUserNickname(it) }
            oldUser.phoneNumber?.let { Crisp.setUserPhone(it) }
            Crisp.setTokenID(Appsharedpref.getInstance(context).token)
        } else {
            context?.let { Crisp.resetChatSession(it) }
        }
    }


    /**
     * Configures the new ContentFragment through its public fields before adding it under the tag
     * ContentFragment, which its close button later pops inclusively.
     */
    private fun openContentsFragment(id: Int, title: String) {
        val contentFragment = ContentFragment()
        contentFragment.contentType = id
        contentFragment.title = title
        openFragment(contentFragment, "ContentFragment")
    }

    private fun sendEmail(
        email: String = "support@helpdesk.example"
    ) {
        try {
            // Builds a mailto URI that also carries the address as a "to" query parameter. Any
            // exception, such as having no matching mail app, is caught and only logged.
            context?.startActivity(Intent(Intent.ACTION_SENDTO).apply {
                data =
                    Uri.parse("mailto:$email").buildUpon().appendQueryParameter("to", email).build()
            })
        } catch (exception: Exception) {
            Log.e("Error", "failed to open mail client")
        }
    }

    private fun displayWebView(link: String) {
        val context = requireContext()
        WebviewActivity.startActivity(context, link)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
