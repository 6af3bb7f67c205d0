/*
 * Shows the referral program screen: it streams and auto-plays an intro video, opens the share or
 * earned-credit tabs, and offers a dialog for entering someone else's referral code. The signed-in
 * user is read as JSON from Appsharedpref and parsed with Gson into an OldUserProfile. That
 * profile decides whether the enter-code row is shown. When the dialog reports success through
 * amountAdded, the profile's can-be-referred flag is cleared, the JSON is written back and the
 * AccountListener is told to refresh. The listener arrives only through getInstance and is passed
 * on to ShareReferralCodeFragment.
 */
package com.brilatro.otherFeatures.view.account.referralprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.utils.openFragment
import com.brilatro.databinding.FragmentReferralProgramBinding
import com.brilatro.otherFeatures.model.OldUserProfile
import com.brilatro.otherFeatures.view.account.listeners.AccountListener
import com.brilatro.otherFeatures.view.account.referralprogram.listener.EnterCodeListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.Gson

/**
 * Implements EnterCodeListener so EnterReferralCodeFragment can call amountAdded on this screen
 * once a code is accepted.
 */
class ReferralProgramFragment : Fragment(), EnterCodeListener {
    private var _binding: FragmentReferralProgramBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var userProfile: OldUserProfile? = null
    /**
     * Set only by getInstance and not kept in the arguments bundle, so a fragment recreated with
     * the no-arg constructor has none and every update call becomes a no-op.
     */
    private var accountListener: AccountListener? = null

    companion object {
        fun getInstance(accountListener: AccountListener): ReferralProgramFragment {
            val fragment = ReferralProgramFragment()
            fragment.accountListener = accountListener
            return fragment
        }

    }

    private var videoPlayer: SimpleExoPlayer? = null
    private var mediaSource: ProgressiveMediaSource? = null
    private var player: ExoPlayer? = null
    private val videoUrl: String = "https://assets.example/d/img/3MB.mp4"
    private var resumeOnStart: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferralProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * init video player for referral video
         */
        initReferralVideo()

        binding.ivBack.setOnClickListener {
            // Pops every entry down to and including the one named "ReferralProgramFragment", so
            // this screen must have been added under that name; if no entry has that name, nothing
            // is popped.
            parentFragmentManager.popBackStack(
                "ReferralProgramFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        binding.clShareCode.setOnClickListener {
            // Tab index 0 opens the share tab; the earned-credit row below passes 1.
            openShareReferralCodeFragment(0)
        }

        // With no stored user, userProfile stays null and the enter-code row keeps the visibility
        // it was inflated with.
        if (Appsharedpref.getInstance(context).user != null) {
            userProfile = Gson().fromJson(
                Appsharedpref.getInstance(context).user,
                OldUserProfile::class.java
            )
            if (userProfile != null) {
                val referral = userProfile?.referral
                referral?.let {
                    // The row is hidden only when a referral exists and forbids referring; a
                    // missing referral leaves it visible.
                    if (!it.can_be_referred) binding.clEnterCode.setVisibility(View.GONE)

                }
            }
        }

        binding.clEnterCode.setOnClickListener {
            EnterReferralCodeFragment.getInstance(this, true)
                .show(parentFragmentManager, "EnterReferralCodeFragment")
        }

        binding.clEarned.setOnClickListener {
            openShareReferralCodeFragment(1)
        }
    }

    private fun initReferralVideo() {
        // playWhenReady is set before prepare, so playback begins on its own once enough data is
        // buffered; seekTo(0, 0) means the first media item at position zero.
        player = ExoPlayer.Builder(requireContext()).build()
        val mediaItem = MediaItem.Builder()
            .setUri(videoUrl)
            .setMimeType(MimeTypes.APPLICATION_MP4)
            .build()

        // DefaultDataSource reads both network and local URIs, and ProgressiveMediaSource plays a
        // single plain MP4 file rather than an adaptive stream.
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(requireContext())
        val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)

        player?.apply {
            setMediaSource(videoSource)
            playWhenReady = true
            seekTo(0, 0)
            prepare()
        }

        binding.videoSurfaceView.player = player

    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) player?.play()
        resumeOnStart = false
    }

    override fun onStop() {
        player?.let {
            resumeOnStart = it.playWhenReady
            it.pause()
        }
        super.onStop()
    }

    /**
     * The player is released before the binding is dropped so the surface view never points at a
     * released player; nulling it prevents reuse.
     */
    override fun onDestroyView() {
        videoPlayer?.release()
        player?.release()
        player = null
        super.onDestroyView()
        _binding = null

    }

    private fun openShareReferralCodeFragment(tabNo: Int) {
        this@ReferralProgramFragment.openFragment(
            ShareReferralCodeFragment.getInstance(tabNo, accountListener),
            "ShareReferralCodeFragment"
        )
    }

    /**
     * Persisting can_be_referred as false keeps the enter-code row hidden the next time this
     * screen runs the check in onViewCreated.
     */
    override fun amountAdded() {
        val referral = userProfile?.referral
        referral?.can_be_referred = false
        val userProfileJson = Gson().toJson(userProfile)
        Appsharedpref.getInstance(context).user = userProfileJson
        binding.clEnterCode.setVisibility(View.GONE)
        accountListener?.update()
    }
}
