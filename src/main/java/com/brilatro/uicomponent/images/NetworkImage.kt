/*
 * Shows an image loaded from a URL with Coil, choosing between a plain request and one that
 * decodes SVG. The caller's flag or a URL ending in ".svg" selects the SVG path. Both paths paint
 * a flat placeholder colour while loading and when loading fails. The preview renders a sample
 * remote PNG with the default styling.
 */
package com.brilatro.uicomponent.images

import android.util.Log
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.brilatro.uicomponent.foundation.theme.colors.compositedNeutral200
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    isSvg: Boolean = false,
    contentScale: ContentScale = ContentScale.Inside,
    placeholderColor: Color = MaterialTheme.onePassColorsPalette.compositedNeutral200(alpha = 0.1f),
    error: Painter? = null
) {
    // The raster path is taken only when isSvg is false and the URL does not end in ".svg". The
    // check is case-sensitive, so "logo.SVG" stays here, and a null URL with isSvg false also
    // lands here.
    if (!isSvg && !(url != null && url.endsWith(".svg"))) {
        AsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = ColorPainter(placeholderColor),
            error = error ?: ColorPainter(placeholderColor),
            onError = {
                Log.v("UpdateProfileImage", "imageLoadingError: ${it.result.throwable}")
            },
            contentScale = contentScale
        )
    } else {
        // An explicit ImageRequest is built so the SVG decoder factory can be attached. On this
        // path the error painter is always the placeholder colour and load errors are not logged.
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(url)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = ColorPainter(placeholderColor),
            error = ColorPainter(placeholderColor),
            contentScale = contentScale
        )
    }
}


@Preview
@Composable
fun NetworkImagePreview() {
    NetworkImage(
        url = "https://images.rawpixel.com/image_png_800/czNmcy1wcml2YXRlL3Jhd3BpeGVsX2ltYWdlcy93ZWJzaXRlX2NvbnRlbnQvam9iNjgwLTE2Ni1wLWwxZGJ1cTN2LnBuZw.png",
        contentDescription = "Sample Image"
    )
}
