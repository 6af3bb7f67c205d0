/*
 * Plays one MP4 video from a URL passed in the launching intent, in a layout whose player view
 * shows the standard playback controls. onCreate inflates the layout, reads the "videoUrl" extra
 * and hands it to playVideo, which builds the ExoPlayer stored in player. The lifecycle callbacks
 * (pause, stop, back, destroy) all act on that one shared player, stopping it and clearing its
 * media; resume prepares it again and destroy releases it.
 */
package com.brilatro.otherFeatures.view.onepass.ui

import android.os.Bundle
import com.brilatro.databinding.DialogVideoBinding
import com.brilatro.otherFeatures.view.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.MimeTypes

class VideoActivity : BaseActivity() {
    private var player: ExoPlayer? = null
    private var videoPlayer: SimpleExoPlayer? = null
    private var videoUrl: String? = null
    private lateinit var binding: DialogVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVideoBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The !! throws if the intent has no "videoUrl" extra, so any launcher must always supply
        // one.
        videoUrl = getIntent().getStringExtra("videoUrl")!!
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        binding.videoSurfaceView.setUseController(true)
        playVideo()
    }

    private fun playVideo() {
        player = ExoPlayer.Builder(this).build()
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(videoUrl)
            .setMimeType(MimeTypes.APPLICATION_MP4)
            .build()
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))
            .createMediaSource(mediaItem)
        // Play-when-ready is set before prepare, so playback begins by itself once enough data is
        // buffered; seekTo(0, 0) starts at the beginning of the first window.
        player!!.setMediaSource(mediaSource)
        player!!.setPlayWhenReady(true)
        player!!.seekTo(0, 0)
        player!!.prepare()
        binding.videoSurfaceView.setPlayer(player)
    }

    override fun onPause() {
        super.onPause()
        if (player?.isPlaying == true) player?.stop()
    }

    override fun onResume() {
        super.onResume()
        val current = player ?: return
        if (current.mediaItemCount == 0) {
            current.release()
            playVideo()
        } else if (current.playbackState == Player.STATE_IDLE) {
            current.setPlayWhenReady(true)
            current.prepare()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        pausePlayer()
        finish()
    }


    /**
     * Stops only a playing player, then removes its media and turns auto-play off, so the player
     * stays idle with nothing queued.
     */
    private fun pausePlayer() {
        if (player?.isPlaying == true) player?.stop()
        player?.clearMediaItems()
        player?.setPlayWhenReady(false)
    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        pausePlayer()
        player?.release()
        player = null
    }

    override fun onStop() {
        super<BaseActivity>.onStop()
        pausePlayer()
    }
}
