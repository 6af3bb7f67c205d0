/*
 * Shows a horizontal, page-snapping FAQ list driven by a stories progress bar. Five ten-second
 * segments advance the list through onNext, while manual swipes move the bar with skip or reverse.
 * position holds the page index both sides agree on. swiped marks a forward swipe so that the
 * onNext fired by skip() does not scroll a second time. A long press reported by the adapter
 * pauses or resumes the bar, and finishing all segments rewinds to the first page.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.databinding.FragmentReferralFaqBinding
import com.brilatro.otherFeatures.view.account.referralprogram.adapter.ReferralFAQsAdapter
import com.brilatro.otherFeatures.view.account.referralprogram.listener.ReferralFAQsListener
import com.teresaholfeld.stories.StoriesProgressView

class ReferralFAQsFragment: Fragment(), StoriesProgressView.StoriesListener,
    ReferralFAQsListener {

    private var _binding: FragmentReferralFaqBinding? = null
    private val binding get() = _binding!!
    lateinit var layoutManager: LinearLayoutManager
    var adapter: ReferralFAQsAdapter? = null
    /**
     * Index of the last settled page, shared by the scroll listener, onNext and onComplete.
     */
    var position = 0
    /**
     * Set when a forward swipe calls skip(), and cleared by the next onNext.
     */
    var swiped = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReferralFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            // Pops every entry up to and including the transaction named "ReferralFAQsFragment".
            parentFragmentManager.popBackStack(
                "ReferralFAQsFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // Mirror the progress views for language 1
        if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) {
            binding.storiesProgressView.scaleX = -1f
            binding.indicator.scaleX = -1f
        }
        // The bar starts before the adapter is attached. The listener is set right after start, so
        // later segment ends reach this fragment.
        restartStories()
        PagerSnapHelper().attachToRecyclerView(binding.rvReferralFaq)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvReferralFaq.layoutManager = layoutManager
        adapter = context?.let { ReferralFAQsAdapter(it, this@ReferralFAQsFragment) }
        binding.rvReferralFaq.adapter = adapter
        binding.rvReferralFaq.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles. For example, if position is 1, settling on 2
                // skips the bar forward, settling on 0 reverses it, and settling on 1 changes
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val newpos: Int = layoutManager.findFirstVisibleItemPosition()
                    if (newpos != position) {
                        if (newpos > position) {
                            swiped = true
                            binding.storiesProgressView.skip()
                        } else {
                            binding.storiesProgressView.reverse()
                        }
                        position = newpos
                    }
                }
            }
        })
        binding.indicator.attachToRecyclerView(binding.rvReferralFaq)
    }

    override fun onNext() {
        // On a timed segment end with page 2 fully visible and five items, position becomes 3 and
        // the list scrolls to 3. On the last item it does nothing.
        if (!swiped) {
            val itempos: Int = layoutManager.findLastCompletelyVisibleItemPosition()
            if (itempos < adapter!!.itemCount - 1) {
                position = layoutManager.findFirstVisibleItemPosition() + 1
                layoutManager.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1)
            }
        } else {
            // The segment ended because of a swipe's skip(), so the list is already on the right
            // page.
            swiped = false
        }
    }

    override fun onPrev() {

    }

    /**
     * Runs after the final segment. It restarts all segments and returns the list to the first
     * page.
     */
    override fun onComplete() {
        position = 0
        restartStories()
        binding.rvReferralFaq.scrollToPosition(position)
    }

    private fun restartStories() {
        // The count is fixed at five and is not read from the adapter.
        binding.storiesProgressView.setStoriesCount(5)
        binding.storiesProgressView.setStoryDuration(10000L)
        binding.storiesProgressView.startStories()
        binding.storiesProgressView.setStoriesListener(this)
    }

    override fun onDestroyView() {
        // The bar is destroyed while the binding is still valid.
        binding.storiesProgressView.destroy()
        super.onDestroyView()
        _binding =null
    }

    /**
     * true pauses the current segment's timer and false resumes it.
     */
    override fun onLongClick(isLongPressed: Boolean) {
        if(isLongPressed){
            binding.storiesProgressView.pause()
        }else{
            binding.storiesProgressView.resume()
        }
    }


}
