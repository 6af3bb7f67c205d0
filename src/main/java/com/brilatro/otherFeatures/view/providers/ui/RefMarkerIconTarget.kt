/*
 * Glide target that, once a bitmap loads, rounds it through the fragment and sets it as the icon
 * of whatever marker the reference holds at that moment.
 */
package com.brilatro.otherFeatures.view.providers.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref

class RefMarkerIconTarget internal constructor(
    private val marker: Ref.ObjectRef<Marker?>,
    private val fragment: ProvidersFragment,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        marker.element?.setIcon(fragment.getRoundedBitmap(resource))
    }

    /**
     * Nothing to release here; the marker keeps its current icon.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
