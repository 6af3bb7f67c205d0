/*
 * Hosts the bookings Compose UI inside an inflated XML layout and turns each callback from
 * BookingsNavHost into navigation: opening fragments, starting activities, firing dial, web and
 * calendar intents, or asking the host to switch tabs. The bookings view model belongs to this
 * fragment, while the account view model is shared with the activity and supplies subscription
 * state and credits. Tab switching, logout and user refresh go through homeActivityListener, which
 * the host must assign.
 */
package com.brilatro.mybooking.presentation.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.authentication.presentation.LoginActivity
import com.brilatro.checkin.presentation.screen.CheckInFragment
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.core.presentation.utils.openLocationOnMap
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.presentation.navigation.BookingsNavHost
import com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.plans.presentation.uiState.SubscriptionUiState
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.utils.AppUtility
import com.brilatro.utils.Util
import com.brilatro.utils.addClassToCalender
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

@AndroidEntryPoint
class MyBookingFragment : Hilt_MyBookingFragment() {
	private val bookingsViewModel: BookingsViewModel by viewModels()
	/**
	 * activityViewModels returns the activity-scoped instance, so this state is shared with other
	 * fragments of the same activity.
	 */
	private val accountViewModel: NewAccountViewModel by activityViewModels()
	/**
	 * Assigned from outside; while it is null, tab switches, logout and user updates from this
	 * screen do nothing.
	 */
	var homeActivityListener: HomeActivityListener? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val view: View = inflater.inflate(R.layout.fragment_my_booking, container, false)

		// Find the ComposeView in the layout
		val ratingComposeView = view.findViewById<ComposeView>(R.id.bookings_compose_view)
		ratingComposeView.setContent {
			AppTheme {
				// Collects only while the lifecycle is at least STARTED and recomposes on each new
				// state; any state other than the two subscription types makes both flags below
				// false.
				val subscriptionState by accountViewModel.subscriptionUiState.collectAsStateWithLifecycle()
				BookingsNavHost(
					viewModel = bookingsViewModel,
					accountViewModel = accountViewModel,
					canCheckIn = subscriptionState is SubscriptionUiState.PackageSubscriptionState,
					showCredits = subscriptionState is SubscriptionUiState.CreditSubscriptionState,
					onCheckInClick = { openCheckInFragment() },
					showBottomSheet = {
						showBottomSheet(it)
					},
					onAddToCalenderClicked = { title, startTime, endTime ->
						context?.let {
							// Skipped entirely when the fragment is detached and context is null.
							addClassToCalender(
								it,
								title,
								startTime,
								endTime,
								Util.getLocale(it)
							)
						}
					},
					onSupportClicked = { openHelpCenter() },
					onExploreClicked = { openExplore() },
					onProviderCardClicked = { openProviderDetailsFragment(it) },
					onLoginClicked = { openLogin() },
					onTopUpNowClicked = { openTopUpFragment() },
					onItemCheckInClicked = { item -> openCheckInFragment(item.id, item.type) },
					onDirectionClicked = { lat, long -> openLocationOnMap(lat, long) },
					onCallClicked = { callProvider(it) },
					onWhatsappClicked = { openWhatsApp(it) }
				)
			}
		}
		return view
	}

	private fun openLogin() {
		activity?.startActivity(Intent(context, LoginActivity::class.java))
	}

	private fun openTopUpFragment() {
		openFragment(fragment = TopUpsFragment().apply {
			// Falls back to 0.0 when userInfo or its creditAmount is null.
			currentCredits = accountViewModel.userInfo?.creditAmount ?: 0.0
		}, backStackName = "TopUpsFragment")
	}

	/**
	 * Called with no arguments, id stays null, so bookingItem below is null.
	 */
	private fun openCheckInFragment(
		id: Int? = null, bookedClassType: BookedClassType = BookedClassType.Class
	) {
		val checkInFragment = CheckInFragment()
		// Wraps the host listener so that, on return from check-in, bookings history is reloaded
		// first and the bookings tab is always selected, whatever id is passed in.
		checkInFragment.homeActivityListener = object : HomeActivityListener {
			override fun selectTab(id: Int, networkType: String?) {
				bookingsViewModel.getBookingsHistory()
				homeActivityListener?.selectTab(R.id.navigation_bookings, networkType)
			}

			override fun logout() {
				homeActivityListener?.logout()
			}

			override fun updateUser() {
				homeActivityListener?.updateUser()
			}
		}
		// With id 42, PurchasedService gives itemId = 42 and no classId; every other type
		// gives classId = 42.
		checkInFragment.bookingItem = id?.let {
			if (bookedClassType == BookedClassType.PurchasedService) PendingBookingModel(
				itemId = id, classId = null
			) else PendingBookingModel(
				classId = id
			)
		}

		openFragment(fragment = checkInFragment, backStackName = "CheckInFragment")
	}

	private fun openProviderDetailsFragment(id: String) {
		// The id must be a decimal integer string, because toInt throws NumberFormatException
		// otherwise.
		ProviderDetailsActivity.startActivity(id.toInt(), context)
	}

	private fun openWhatsApp(number: String) {
		val i = Intent(Intent.ACTION_VIEW)
		// The number goes into the wa.me path unchanged, with a prefilled greeting as the message
		// text.
		i.data = Uri.parse("https://wa.me/$number?text=Hello")
		activity?.startActivity(i)
	}

	private fun callProvider(number: String) {
		// ACTION_DIAL only fills in the dialer, so the user still places the call and no call
		// permission is needed.
		val i = Intent(Intent.ACTION_DIAL)
		i.data = Uri.parse("tel:$number")
		activity?.startActivity(i)
	}

	private fun openHelpCenter() {
		activity?.applicationContext?.let {
			// Crisp is configured before ChatActivity starts; both steps are skipped when there is
			// no activity.
			Crisp.configure(it, AppUtility.CRISP_ID)
			startActivity(Intent(context, ChatActivity::class.java))
		}
		// The stored user JSON is parsed only for its id, and the event is still logged when chat
		// did not open, with userId 0 if no user is stored.
		var oldUserProfile: OldUserProfile? = null
		if (Appsharedpref.getInstance(context).user != null) {
			oldUserProfile = Gson().fromJson(
				Appsharedpref.getInstance(activity?.applicationContext).user,
				OldUserProfile::class.java
			)
		}
		AnalyticsImp.logAnalyticsData(
			event = PassEvents.SUPPORT_CONTACTED,
			AnalyticsParameters(
				userId = oldUserProfile?.id ?: 0, supportReason = "need support"
			)
		)
	}

	private fun openExplore() {
		// Asks the host to switch to the map tab; this does nothing when no listener is set.
		homeActivityListener?.selectTab(R.id.navigation_map, null)
	}
}
