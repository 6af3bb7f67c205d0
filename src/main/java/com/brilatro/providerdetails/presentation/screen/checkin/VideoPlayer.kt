/*
 * Wraps a platform MediaPlayer for one video URL: construction sets the data source and starts
 * asynchronous preparation, and play starts playback.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import android.content.Context
import android.media.MediaPlayer

class VideoPlayer(private val context: Context, private val videoUrl: String) {
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    init {
        mediaPlayer.setDataSource(videoUrl)
        mediaPlayer.prepareAsync()
    }

    fun prepare() {
        mediaPlayer.prepare()
    }

    fun play() {
        mediaPlayer.start()
    }
}
