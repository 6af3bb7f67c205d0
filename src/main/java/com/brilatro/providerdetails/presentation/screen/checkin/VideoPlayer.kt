/*
 * Wraps a platform MediaPlayer for one video URL: construction sets the data source and starts
 * asynchronous preparation, play starts playback on the display that setDisplay gives, and release
 * frees the player.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder

class VideoPlayer(private val context: Context, private val videoUrl: String) {
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private var preparing = false
    private var prepared = false
    private var playRequested = false

    init {
        mediaPlayer.setOnPreparedListener {
            preparing = false
            prepared = true
            if (playRequested) it.start()
        }
        mediaPlayer.setDataSource(videoUrl)
        preparing = true
        mediaPlayer.prepareAsync()
    }

    fun prepare() {
        if (!preparing && !prepared) {
            mediaPlayer.prepare()
            prepared = true
        }
    }

    fun play() {
        if (prepared) mediaPlayer.start() else playRequested = true
    }

    fun setDisplay(holder: SurfaceHolder) = mediaPlayer.setDisplay(holder)

    fun release() = mediaPlayer.release()
}
