/*
 * Reads barcodes from the camera frames with ML Kit and moves the scanning workflow along. While
 * the camera is live it draws the reticle, and looks for a barcode whose box covers the middle of
 * the reticle: with none the state is DETECTING, with one that is still too small it is
 * CONFIRMING, and once one is big enough it is DETECTED and the barcode is handed to
 * WorkflowModel.detectedBarcode. A frame that comes while the last one is still being read is
 * dropped.
 */
package com.brilatro.otherFeatures.camera

import com.brilatro.utils.Util
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeProcessor(private val graphicOverlay: GraphicOverlay, private val workflowModel: WorkflowModel) {

    private val scanner = BarcodeScanning.getClient()
    private val busy = AtomicBoolean(false)

    fun process(data: ByteBuffer, width: Int, height: Int, rotationDegrees: Int) {
        if (!busy.compareAndSet(false, true)) return
        val image = InputImage.fromByteBuffer(data, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        scanner.process(image)
            .addOnSuccessListener { barcodes -> onBarcodes(barcodes) }
            .addOnCompleteListener { busy.set(false) }
    }

    private fun onBarcodes(barcodes: List<Barcode>) {
        if (!workflowModel.isCameraLive) return
        val reticle = Util.getBarcodeReticleBox(graphicOverlay)
        val barcodeInCenter = barcodes.firstOrNull { barcode ->
            val box = barcode.boundingBox ?: return@firstOrNull false
            graphicOverlay.translateRect(box).contains(reticle.centerX(), reticle.centerY())
        }
        graphicOverlay.clear()
        graphicOverlay.add(object : BarcodeGraphicBase(graphicOverlay) {})
        if (barcodeInCenter == null) {
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
        } else if (Util.getProgressToMeetBarcodeSizeRequirement(graphicOverlay, barcodeInCenter) < 1) {
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.CONFIRMING)
        } else {
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTED)
            workflowModel.detectedBarcode.value = barcodeInCenter
        }
        graphicOverlay.invalidate()
    }

    fun stop() {
        scanner.close()
    }
}
