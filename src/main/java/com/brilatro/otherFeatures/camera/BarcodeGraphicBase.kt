/*
 * Dims the camera preview with a translucent black scrim and cuts a clear rounded window where the
 * barcode should sit. The init block builds the paints and the window once, and draw() paints the
 * scrim and then erases the window from it. Subclasses reuse boxRect, boxCornerRadius and
 * pathPaint for their own drawing.
 */
package com.brilatro.otherFeatures.camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.brilatro.R
import com.brilatro.utils.AppUtility
import com.brilatro.utils.Util

abstract class BarcodeGraphicBase(overlay: GraphicOverlay) :
    GraphicOverlay.Graphic(overlay) {

    private val scrimPaint: Paint
    private val eraserPaint: Paint
    private val boxPaint: Paint
    val boxRect: RectF
    val boxCornerRadius: Float
    val pathPaint: Paint

    init {
        // This one pixel value is the stroke width of all three stroke paints and also the corner
        // radius.
        val strokeRadius = context.resources
            .getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius)

        boxPaint = Paint()
        boxPaint.color = ContextCompat.getColor(context, R.color.transparent)
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = strokeRadius.toFloat()

        scrimPaint = Paint()
        scrimPaint.color = AppUtility.getColorWithOpacity("#000000", 0.25f)

        eraserPaint = Paint()
        eraserPaint.strokeWidth = boxPaint.strokeWidth
        // CLEAR mode wipes the pixels it covers to full transparency instead of painting over
        // them.
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        boxCornerRadius = strokeRadius.toFloat()
        pathPaint = Paint()
        pathPaint.color = Color.WHITE
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeWidth = boxPaint.strokeWidth
        pathPaint.pathEffect = CornerPathEffect(boxCornerRadius)

        // The window is taken from the overlay once, at construction, and reused on every draw.
        boxRect = Util.getBarcodeReticleBox(overlay)

    }

    override fun draw(canvas: Canvas) {

        // The scrim must come first, because the eraser passes below only remove what is already
        // on the canvas.
        canvas.drawRect(
            0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint
        )

        eraserPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(boxRect, boxCornerRadius, boxCornerRadius, eraserPaint)

        // The stroke pass also clears the band that extends half a stroke width outside the
        // rectangle edge, which the fill alone leaves dimmed.
        eraserPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(boxRect, boxCornerRadius, boxCornerRadius, eraserPaint)
        canvas.drawRoundRect(boxRect, boxCornerRadius, boxCornerRadius, boxPaint)

    }

}
