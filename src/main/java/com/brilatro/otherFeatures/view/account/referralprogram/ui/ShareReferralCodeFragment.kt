/*
 * Hosts the referral share screen: two tabs, "share it" and "earned credit", backed by a ViewPager
 * filled by ReferralViewPagerAdapter. TabLayoutMediator ties the tab strip to the pager and sets
 * each tab's label from its index. A selection listener switches the title and the visibility of
 * the info icon between the two tabs. The starting tab comes from getInstance. Index 1 is selected
 * after a short delay, and the AccountListener is passed through to the adapter for the child
 * tabs.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brilatro.R
import com.brilatro.databinding.FragmentShareReferralCodeBinding
import com.brilatro.otherFeatures.view.account.listeners.AccountListener
import com.brilatro.otherFeatures.view.account.referralprogram.adapter.ReferralViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

class ShareReferralCodeFragment : Fragment() {
    private var _binding: FragmentShareReferralCodeBinding? = null
    private val binding get() = _binding!!
    /**
     * 0 means the share tab and 1 the earned-credit tab; only 1 causes a tab switch when the view
     * is created.
     */
    var position = 0
    var accountListener: AccountListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            // Pops down to and including the entry named "ShareReferralCodeFragment", the same
            // name used when ReferralProgramFragment opens this screen.
            parentFragmentManager.popBackStack(
                "ShareReferralCodeFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())
        val adapter = ReferralViewPagerAdapter(this, accountListener)
        binding.viewPager.adapter = adapter
        // Index 0 is labelled "share it" and every other index "earned credit", so the labels
        // depend on the adapter's page order.
        TabLayoutMediator(
            binding.tabs, binding.viewPager
        ) { tab: Tab, i: Int ->
            if (i == 0)
                tab.text = getString(R.string.share_it)
            else tab.text = getString(R.string.earned_credit)

        }.attach()

        // Only the earned-credit tab shows the info icon; the title text follows the same split.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {
                    if (it.position == 0) {
                        binding.tvTitle.setText(getString(R.string.share_your_code2))
                        binding.ivInfo.visibility = View.GONE
                    } else {
                        binding.tvTitle.setText(getString(R.string.earned))
                        binding.ivInfo.visibility = View.VISIBLE
                    }
                }

            }

            override fun onTabUnselected(tab: Tab?) {}

            override fun onTabReselected(tab: Tab?) {}

        })

        if (position == 1) {
            // Selection is posted 100 ms later on the main looper rather than done at once, giving
            // the pager and mediator time to set up their pages; position 0 needs no call because
            // the first tab is selected by default.
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                _binding?.tabs?.getTabAt(position)?.select()
            }, 100)
        }

        binding.ivInfo.setOnClickListener {
            // The info icon opens a dialog explaining earned credit, shown in the parent fragment
            // manager.
            EarnCreditTipsDialog()
                .show(parentFragmentManager, "EarnCreditTipsDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Position and listener are stored as plain fields rather than arguments; the listener
         * goes to the adapter and the position picks the starting tab.
         */
        fun getInstance(position: Int, accountListener: AccountListener?): ShareReferralCodeFragment {
            val fragment = ShareReferralCodeFragment()
            fragment.position = position
            fragment.accountListener = accountListener
            return fragment
        }
    }
}
