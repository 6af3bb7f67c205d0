/*
 * The state of the barcode scanning flow, shared by the check-in screen, the camera and the
 * barcode processor: whether the camera is live, the current workflow state and the barcode that
 * was detected.
 */
package com.brilatro.otherFeatures.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode

class WorkflowModel : ViewModel() {

    val workflowState = MutableLiveData<WorkflowState>()
    val detectedBarcode = MutableLiveData<Barcode>()

    var isCameraLive = false
        private set

    /**
     * NOT_STARTED before scanning; DETECTING while no barcode is in the reticle; CONFIRMING while
     * one is there but still too small; DETECTED once one is read; SEARCHING while the preview is
     * frozen.
     */
    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        CONFIRMING,
        DETECTED,
        SEARCHING
    }

    /**
     * Only a change of state is posted, so observers see each state once.
     */
    fun setWorkflowState(workflowState: WorkflowState) {
        if (this.workflowState.value != workflowState) {
            this.workflowState.value = workflowState
        }
    }

    fun markCameraLive() {
        isCameraLive = true
    }

    fun markCameraFrozen() {
        isCameraLive = false
    }
}
