/*
 * The view that shows the camera preview: a surface for the camera with the graphic overlay (found
 * by its id among the children) drawn on top. start() opens the camera as soon as the surface
 * exists, and tells the overlay the upright size of the camera frames.
 */
package com.brilatro.otherFeatures.camera

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.brilatro.R
import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        holder.addCallback(SurfaceCallback())
        this@CameraSourcePreview.addView(this, 0)
    }
    private var graphicOverlay: GraphicOverlay? = null
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        graphicOverlay = findViewById(R.id.camera_preview_graphic_overlay)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
        cameraSource = null
        startRequested = false
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            val source = cameraSource ?: return
            source.start(surfaceView.holder)
            source.previewSize?.let { size ->
                val portrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                // The camera's frames are landscape; on a portrait screen they are shown turned.
                if (portrait) graphicOverlay?.setPreviewSize(size.height, size.width)
                else graphicOverlay?.setPreviewSize(size.width, size.height)
            }
            startRequested = false
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                // The camera could not be opened; the preview stays blank.
                Log.e("CameraSourcePreview", "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }
}
