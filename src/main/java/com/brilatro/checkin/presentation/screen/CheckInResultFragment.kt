/*
 * Shows the result of a QR check-in on a Compose screen and starts that check-in once the view
 * exists. newInstance puts the QR code and the optional pending booking into the arguments.
 * onViewCreated passes them to the view model, and the screen gets the view model's side effects
 * and event handler. The provider, chat and back actions all first pop the back stack through the
 * entry named CheckInFragment. Provider then opens provider details. Chat fills Crisp with the
 * stored user profile and token, opens the chat and logs an analytics event.
 */
package com.brilatro.checkin.presentation.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.checkin.presentation.viewmodel.CheckInViewModel
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.AppUtility
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

@AndroidEntryPoint
class CheckInResultFragment : Hilt_CheckInResultFragment() {
    private val qrCode: String? get() = arguments?.getString(QR_CODE)
    private val bookingItem: PendingBookingModel?
        get() = Gson().fromJson(arguments?.getString(BOOKING_ITEM), PendingBookingModel::class.java)
    private var homeActivityListener: HomeActivityListener? = null

    /**
     * viewModels() scopes the view model to this fragment, so the check-in state lives only as
     * long as the fragment.
     */
    private val viewModel: CheckInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition ends with the fragment's view lifecycle. A fragment on the back
            // stack can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    CheckInResultScreen(
                        qrCode = qrCode.orEmpty(),
                        sideEffect = viewModel.sideEffect,
                        onIntentEvent = viewModel::handleIntentEvent,
                        onViewAllSchedules = { openProviderDetails(it) },
                        onChatClick = { onChatClick() },
                        onBackPress = { backPressed() },
                    )
                }
            }
        }
    }

    private fun openProviderDetails(branchId: Int) {
        // The pop runs first. Because popBackStack is asynchronous, the fragment is still
        // attached, so requireContext still works for the launch below.
        backPressed()
        ProviderDetailsActivity.startActivity(
            branchId,
            context = requireContext(),
            viewSchedules = true,
        )
    }

    private fun setUserDataForCrispChat() {
        // With no stored user JSON, nothing is sent to Crisp, and that includes the token.
        if (Appsharedpref.getInstance(context).user != null) {
            val user =
                Gson().fromJson(
                    Appsharedpref.getInstance(context).user,
                    OldUserProfile::class.java,
                )
            // Each profile field reaches Crisp only when it is non-null. Missing values leave
            // Crisp's current value as it is.
            user.email?.let(Crisp::setUserEmail)
            user.firstName?.let(Crisp::setUserNickname)
            user.phoneNumber?.let(Crisp::setUserPhone)
            Crisp.setTokenID(Appsharedpref.getInstance(context).token)
        }
    }

    private fun onChatClick() {
        backPressed()
        setUserDataForCrispChat()
        // With no host activity, Crisp is never configured, the chat does not open and no event is
        // logged.
        activity?.let {
            Crisp.configure(it.applicationContext, AppUtility.CRISP_ID)
            startActivity(Intent(context, ChatActivity::class.java))

            // The stored profile is parsed again here. If there is no user, userId is logged as 0.
            val user =
                Appsharedpref.getInstance(context).user
                    ?.let { Gson().fromJson(it, OldUserProfile::class.java) }
            AnalyticsImp.logAnalyticsData(
                PassEvents.SUPPORT_CONTACTED,
                AnalyticsParameters(
                    userId = user?.id ?: 0,
                    supportReason = "need support",
                ),
            )
        }
    }

    private fun backPressed() {
        // POP_BACK_STACK_INCLUSIVE removes the entry named "CheckInFragment" together with every
        // entry above it.
        parentFragmentManager.popBackStack(
            "CheckInFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time a view is created, so recreating the view starts the check-in again
        // with the same fields.
        qrCode?.let { viewModel.startCheckInProcess(qrCode = it, bookingItem = bookingItem) }
    }

    companion object {
        private const val QR_CODE = "qrCode"
        private const val BOOKING_ITEM = "bookingItem"

        fun newInstance(
            qrCode: String,
            bookingItem: PendingBookingModel?,
            homeActivityListener: HomeActivityListener?,
        ): CheckInResultFragment {
            // The code and booking go into the arguments, which the system keeps when it
            // recreates the fragment; onCreateView and onViewCreated read them later.
            return CheckInResultFragment().apply {
                arguments = bundleOf(QR_CODE to qrCode, BOOKING_ITEM to Gson().toJson(bookingItem))
                this.homeActivityListener = homeActivityListener
            }
        }
    }
}
