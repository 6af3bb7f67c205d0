/*
 * Glide target that rounds each loaded bitmap through the fragment and sets it as the icon of the
 * marker given at construction; with a null marker the bitmap is dropped.
 */
package com.brilatro.otherFeatures.view.providers.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.Marker

class MarkerIconTarget internal constructor(
    private val marker: Marker?,
    private val fragment: ProvidersFragment,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        marker?.setIcon(
            fragment.getRoundedBitmap(resource)
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
