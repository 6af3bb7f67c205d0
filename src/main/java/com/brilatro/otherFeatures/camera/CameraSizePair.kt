/*
 * A camera preview size paired with the picture size of the same aspect ratio, or with null when
 * the camera offers no such picture size (then no picture size is set).
 */
package com.brilatro.otherFeatures.camera

import android.hardware.Camera

@Suppress("DEPRECATION")
class CameraSizePair(val preview: Camera.Size, val picture: Camera.Size?)
