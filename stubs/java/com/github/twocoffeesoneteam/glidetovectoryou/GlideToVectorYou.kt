/*
 * Stand-in for the GlideToVectorYou library (com.github.twocoffeesoneteam.glidetovectoryou),
 * written for this build from the app's callers; the library is not served by any registry
 * reachable here. It loads an SVG from a URI into an ImageView, with a placeholder while loading
 * and on failure; Coil with its SVG decoder (coil-svg, androidsvg) does the loading and decoding.
 */
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

class GlideToVectorYou private constructor() {
    private var context: Context? = null
    @DrawableRes private var placeHolderLoading = 0
    @DrawableRes private var placeHolderError = 0

    fun with(context: Context): GlideToVectorYou {
        this.context = context
        return this
    }

    fun setPlaceHolder(@DrawableRes placeHolderLoading: Int, @DrawableRes placeHolderError: Int): GlideToVectorYou {
        this.placeHolderLoading = placeHolderLoading
        this.placeHolderError = placeHolderError
        return this
    }

    fun load(uri: Uri, imageView: ImageView) {
        val context = context ?: imageView.context
        val request = ImageRequest.Builder(context)
            .data(uri)
            .target(imageView)
            .apply {
                if (placeHolderLoading != 0) placeholder(placeHolderLoading)
                if (placeHolderError != 0) error(placeHolderError)
            }
            .build()
        svgLoader(context).enqueue(request)
    }

    companion object {
        private var loader: ImageLoader? = null

        @JvmStatic
        fun init(): GlideToVectorYou = GlideToVectorYou()

        @Synchronized
        private fun svgLoader(context: Context): ImageLoader =
            loader ?: ImageLoader.Builder(context.applicationContext)
                .components { add(SvgDecoder.Factory()) }
                .build()
                .also { loader = it }
    }
}
