/*
 * Backs a two-tab pager in which position 0 is the share-code tab and every other position is an
 * earned-credit tab.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brilatro.otherFeatures.view.account.listeners.AccountListener
import com.brilatro.otherFeatures.view.account.referralprogram.ui.EarnedCreditFragment
import com.brilatro.otherFeatures.view.account.referralprogram.ui.ShareCodeTabFragment

class ReferralViewPagerAdapter(fragment: Fragment, private val accountListener: AccountListener?) :
	FragmentStateAdapter(fragment) {

	override fun getItemCount(): Int {
		return 2
	}

	override fun createFragment(position: Int): Fragment {
		// Only the share-code tab receives accountListener, which may be null and is passed on as
		// is.
		return if (position == 0)
			ShareCodeTabFragment.getInstance(accountListener)
		else
			EarnedCreditFragment()
	}

}
