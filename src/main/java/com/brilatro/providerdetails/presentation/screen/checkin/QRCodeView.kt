/*
 * Renders a string as a QR code: ZXing encodes the data into a bit matrix, and a Canvas inside a
 * bordered, rounded square paints one rectangle per matrix cell in the foreground or background
 * colour. The encoding runs inside the Box content, so it repeats whenever that content
 * recomposes.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * width and height set the encoded matrix size, but only height sets the on-screen square size in
 * dp; the caller's modifier goes to the canvas, not the outer box.
 */
@Composable
fun QrCodeView(
    data: String,
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    backgroundColor: Color = MaterialTheme.onePassColorsPalette.shade0,
    foregroundColor: Color = MaterialTheme.onePassColorsPalette.neutral900
) {
    Box(
        modifier = Modifier
            .size(height.dp)
            .border(sizing1, MaterialTheme.onePassColorsPalette.secondary400, RoundedCornerShape(spacing12))
            .background(backgroundColor)
            .clip(RoundedCornerShape(spacing4)),
        contentAlignment = Alignment.TopStart
    ) {
        // A WriterException yields a null matrix, and then only the empty bordered box is shown.
        val matrix = try {
            MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, width, height)
        } catch (e: WriterException) {
            null
        }

        if (matrix != null) {
            // Each cell is the canvas size divided by the matrix dimension, so the matrix
            // stretches to fill the canvas: with a 400 px canvas and a 200-wide matrix, cell x =
            // 10 starts at 20 px and is 2 px wide.
            Canvas(
                modifier = modifier
                    .align(Alignment.Center)
                    .size(height.dp)
                    .background(backgroundColor),
                onDraw = {
                    val canvasWidth = size.width
                    val canvasHeight = size.height

                    repeat(matrix.width) { x ->
                        repeat(matrix.height) { y ->
                            drawRect(
                                color = if (matrix.get(x, y)) foregroundColor else backgroundColor,
                                topLeft = Offset(
                                    x = x * canvasWidth / matrix.width,
                                    y = y * canvasHeight / matrix.height
                                ),
                                size = Size(
                                    width = canvasWidth / matrix.width,
                                    height = canvasHeight / matrix.height
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
