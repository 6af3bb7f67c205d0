/*
 * Runs the back camera through the platform camera API: it opens the camera, picks a preview size
 * that has a picture size of the same aspect ratio, shows the preview on the given surface and
 * hands the newest preview frame to the frame processor on a background thread. Frames that come
 * while the processor is still busy replace the waiting one, so only the latest frame is
 * processed.
 */
package com.brilatro.otherFeatures.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.brilatro.utils.Util
import java.io.IOException
import java.nio.ByteBuffer

@Suppress("DEPRECATION")
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private val context: Context = graphicOverlay.context
    private var camera: Camera? = null
    private var rotationDegrees = 0

    /** The size of the camera frames, as the camera delivers them (not rotated). */
    var previewSize: Size? = null
        private set

    private val processorLock = Any()
    private var frameProcessor: BarcodeProcessor? = null
    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()
    private val bytesToByteBuffer = HashMap<ByteArray, ByteBuffer>()

    /**
     * Opens the camera and starts its preview on the surface.
     *
     * @throws IOException when the camera can't be opened or the surface can't take the preview.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        if (camera != null) return
        val newCamera = createCamera()
        try {
            newCamera.setPreviewDisplay(surfaceHolder)
            newCamera.startPreview()
        } catch (e: IOException) {
            newCamera.release()
            throw e
        }
        camera = newCamera
        processingThread = Thread(processingRunnable).apply {
            processingRunnable.setActive(true)
            start()
        }
    }

    @Synchronized
    fun stop() {
        processingRunnable.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            processingThread = null
        }
        camera?.let {
            it.stopPreview()
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewDisplay(null)
            } catch (e: IOException) {
                // The preview is being torn down; nothing is shown on the surface any more.
            }
            it.release()
            camera = null
        }
        bytesToByteBuffer.clear()
    }

    /** Stops the camera and the frame processor for good. */
    fun release() {
        graphicOverlay.clear()
        stop()
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = null
        }
    }

    fun setFrameProcessor(processor: BarcodeProcessor) {
        graphicOverlay.clear()
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val cameraId = backCameraId() ?: throw IOException("No back camera.")
        val camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            throw IOException("Could not open camera $cameraId.", e)
        }
        val parameters = camera.parameters
        val sizePair = selectSizePair(camera) ?: run {
            camera.release()
            throw IOException("Could not find suitable preview size.")
        }
        previewSize = Size(sizePair.preview.width, sizePair.preview.height)
        parameters.setPreviewSize(sizePair.preview.width, sizePair.preview.height)
        sizePair.picture?.let { parameters.setPictureSize(it.width, it.height) }
        parameters.previewFormat = ImageFormat.NV21
        if (parameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        setRotation(camera, parameters, cameraId)
        camera.parameters = parameters

        camera.setPreviewCallbackWithBuffer { data, _ -> processingRunnable.setNextFrame(data, camera) }
        // Four buffers keep the camera busy while a frame is being processed.
        repeat(4) { camera.addCallbackBuffer(createPreviewBuffer(sizePair.preview)) }
        return camera
    }

    private fun backCameraId(): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return id
        }
        return null
    }

    /**
     * The valid size whose preview is closest to the display's long side by short side.
     */
    private fun selectSizePair(camera: Camera): CameraSizePair? {
        val metrics = context.resources.displayMetrics
        val longSide = maxOf(metrics.widthPixels, metrics.heightPixels)
        val shortSide = minOf(metrics.widthPixels, metrics.heightPixels)
        return Util.generateValidPreviewSizeList(camera).minByOrNull {
            Math.abs(it.preview.width - longSide) + Math.abs(it.preview.height - shortSide)
        }
    }

    private fun setRotation(camera: Camera, parameters: Camera.Parameters, cameraId: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val angle = (info.orientation - degrees + 360) % 360
        rotationDegrees = angle
        camera.setDisplayOrientation(angle)
        parameters.setRotation(angle)
    }

    private fun createPreviewBuffer(previewSize: Camera.Size): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        val sizeInBits = previewSize.height.toLong() * previewSize.width.toLong() * bitsPerPixel.toLong()
        val bufferSize = Math.ceil(sizeInBits / 8.0).toInt() + 1
        val byteArray = ByteArray(bufferSize)
        val byteBuffer = ByteBuffer.wrap(byteArray)
        bytesToByteBuffer[byteArray] = byteBuffer
        return byteArray
    }

    /**
     * Holds the newest frame and feeds it to the processor while the camera is running; the
     * camera gets each buffer back once its frame is done or replaced.
     */
    private inner class FrameProcessingRunnable : Runnable {
        private val lock = Object()
        private var active = true
        private var pendingFrameData: ByteBuffer? = null
        private var pendingCamera: Camera? = null

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(lock) {
                pendingFrameData?.let { camera.addCallbackBuffer(it.array()) }
                val buffer = bytesToByteBuffer[data] ?: return
                pendingFrameData = buffer
                pendingCamera = camera
                lock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteBuffer
                val frameCamera: Camera?
                synchronized(lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    if (!active) {
                        pendingFrameData = null
                        return
                    }
                    data = pendingFrameData!!
                    frameCamera = pendingCamera
                    pendingFrameData = null
                }
                try {
                    val size = previewSize
                    synchronized(processorLock) {
                        if (size != null) {
                            frameProcessor?.process(data, size.width, size.height, rotationDegrees)
                        }
                    }
                } finally {
                    frameCamera?.addCallbackBuffer(data.array())
                }
            }
        }
    }
}
