/*
 * Scans a check-in barcode with a live camera preview and, when the device is online, opens a
 * result screen for it on top of this one. A fragment-scoped WorkflowModel drives the flow: its
 * workflow state LiveData starts or freezes the preview, and its detected barcode LiveData
 * triggers navigation. onResume attaches a BarcodeProcessor to the camera source and sets
 * DETECTING, which the state observer turns into a preview start after checking the camera
 * permission. If the permission is missing or refused, the state observer is removed and a
 * permission overlay is shown. workflowObserverStopped records this, so that a later grant
 * re-attaches the observer.
 */
package com.brilatro.checkin.presentation.screen

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.checkin.domain.entity.BarcodeField
import com.brilatro.core.presentation.utils.showBottomSheet
import com.brilatro.databinding.CameraPreviewOverlayBinding
import com.brilatro.databinding.FragmentCheckInBinding
import com.brilatro.otherFeatures.camera.BarcodeProcessor
import com.brilatro.otherFeatures.camera.CameraSource
import com.brilatro.otherFeatures.camera.CameraSourcePreview
import com.brilatro.otherFeatures.camera.GraphicOverlay
import com.brilatro.otherFeatures.camera.WorkflowModel
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.utils.NetworkStateEvent
import com.brilatro.utils.PermissionsUtil
import com.brilatro.utils.Util
import com.google.common.base.Objects
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CheckInFragment : Hilt_CheckInFragment() {

    /**
     * Created in onViewCreated around the graphic overlay. It is released and nulled in onDestroy,
     * or when starting the preview throws IOException; after that, markCameraLive returns early.
     */
    private var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var workflowModel: WorkflowModel? = null
    /**
     * The last state the observer acted on, used to skip repeated deliveries of the same state. It
     * is reset to NOT_STARTED in onResume and onPause, so the next DETECTING is acted on again.
     */
    private var currentWorkflowState: WorkflowModel.WorkflowState? = null
    private var _binding: FragmentCheckInBinding? = null
    /**
     * True while the state observer is detached because the camera permission is missing or
     * denied. onRequestPermissionsResult uses it to choose between re-attaching the observer and
     * starting the preview directly.
     */
    private var workflowObserverStopped = false
    /**
     * Passed unchanged, together with homeActivityListener, to CheckInResultFragment.newInstance.
     */
    var bookingItem: PendingBookingModel? = null
    var homeActivityListener: HomeActivityListener? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var cameraOverLayBinding: CameraPreviewOverlayBinding? = null
    /**
     * Matched in onRequestPermissionsResult to recognise the camera request.
     */
    val REQUEST_CODE_CAMERA = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckInBinding.inflate(inflater, container, false)
        // Bound to the same root view, so the overlay views come from the fragment's own inflated
        // layout.
        cameraOverLayBinding = CameraPreviewOverlayBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            parentFragmentManager.popBackStack(CheckInFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        binding.tvHowItWork.setOnClickListener {
            showHowItWorksSheet()
        }
        preview = view.findViewById(R.id.camera_preview)
        // The camera source needs the overlay, so it is built here; the !! throws if the layout
        // has no such view.
        graphicOverlay = view.findViewById<GraphicOverlay?>(R.id.camera_preview_graphic_overlay).also {
            cameraSource?.release()
            cameraSource = CameraSource(it!!)
        }
        // Must run after preview and overlay are assigned, because the observers it registers use
        // them.
        setUpWorkflowModel()
    }

    private fun showHowItWorksSheet() {
        showBottomSheet(
            content = {
                CheckInBottomSheetContent(it)
            },
        )
    }

    /**
     * The equality check drops a state equal to the last one handled. LiveData can redeliver its
     * latest value, for example when the observer is re-attached.
     */
    private fun setWorkflowStateObserver() {
        workflowModel?.workflowState?.observe(
            viewLifecycleOwner
        ) { workflowState ->
            if (workflowState != null && !Objects.equal(currentWorkflowState, workflowState)) {
                currentWorkflowState = workflowState
                Log.d(TAG, "Current workflow state: ${currentWorkflowState!!.name}")

                // DETECTING and CONFIRMING both need a live preview, SEARCHING freezes it, and
                // every other state leaves the camera as it is.
                when (workflowState) {
                    WorkflowModel.WorkflowState.DETECTING -> {
                        startCameraPreview()
                    }

                    WorkflowModel.WorkflowState.CONFIRMING -> {
                        startCameraPreview()
                    }

                    WorkflowModel.WorkflowState.SEARCHING -> {
                        stopCameraPreview()
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setUpWorkflowModel() {
        // Scoped to this fragment, so the model and its LiveData outlive configuration changes of
        // the view.
        workflowModel = ViewModelProvider(this).get(WorkflowModel::class.java)
        setWorkflowStateObserver()
        // Opens the check-in result screen for each detected barcode.
        workflowModel?.detectedBarcode?.observe(viewLifecycleOwner) { barcode ->

            if (barcode != null && barcode.rawValue != null) {
                val barcodeFieldList: MutableList<BarcodeField> = ArrayList()

                barcodeFieldList.add(BarcodeField("Raw Value", barcode.rawValue ?: ""))

                // When offline, no navigation happens; instead a NetworkStateEvent with false is
                // posted on the default EventBus.
                if (Util.isOnline(requireContext())) {
                    // Hides the scanning content before the result fragment is added into the
                    // container above it, and shows it again once Back removes the result.
                    binding.rlContent.visibility = View.GONE

                    // The result fragment is added, not replaced, and is put on the back stack
                    // under its class name, so Back removes it. It has no enter animation; its pop
                    // animations slide up and down.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setCustomAnimations(
                            0, 0,
                            R.anim.slide_up,
                            R.anim.slide_down,
                        )
                        ?.add(
                            R.id.container, CheckInResultFragment.newInstance(
                                barcode.rawValue!!,
                                bookingItem,
                                homeActivityListener
                            ).also {
                                it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                    if (event == Lifecycle.Event.ON_DESTROY)
                                        _binding?.rlContent?.visibility = View.VISIBLE
                                })
                            }
                        )
                        ?.addToBackStack(CheckInResultFragment::class.java.simpleName)
                        ?.commit()
                    activity?.supportFragmentManager?.beginTransaction()
                } else
                    EventBus.getDefault().post(NetworkStateEvent.instance(false))
            }
        }
        setCameraAccessViewListeners()

    }

    private fun setCameraAccessViewListeners() {
        binding.cameraPermissionView.ivClose.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // This empty listener consumes clicks, so taps on the overlay do not reach the views
        // underneath.
        binding.cameraPermissionView.container.setOnClickListener {
            // Disable Click-through
        }
        binding.cameraPermissionView.btnRequestPermission.setOnClickListener {
            requestEnableCameraAccess()
        }
    }

    override fun onResume() {
        super.onResume()

        // Freezing first makes isCameraLive false, so the DETECTING set below leads
        // startCameraPreview to start the preview again.
        workflowModel?.markCameraFrozen()

        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        // A new processor is attached on every resume. The !! operators need onViewCreated to have
        // run first.
        cameraSource?.setFrameProcessor(BarcodeProcessor(graphicOverlay!!, workflowModel!!))
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }

    override fun onPause() {
        super.onPause()
        // Resetting here keeps the DETECTING set on the next resume from being filtered out as a
        // duplicate.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    public override fun onDestroy() {
        super.onDestroy()

        // The camera is freed when the fragment itself is destroyed, not its view, because the
        // source is created per view but kept in a fragment field.
        cameraSource?.release()
        cameraSource = null
    }

    private fun stopCameraPreview() {
        workflowModel?.let {
            // The preview is stopped only when live, so repeated calls do nothing.
            if (it.isCameraLive) {
                it.markCameraFrozen()
                preview?.stop()
            }
        }
    }

    private fun startCameraPreview() {
        // Prompts for the permission as a side effect when it is missing.
        val allPermissionsGranted = checkAndRequestPermissions()
        workflowModel?.let {
            // The preview starts and the overlay hides only when the camera is not yet live and
            // the permission is held.
            if (!it.isCameraLive && allPermissionsGranted) {
                binding.cameraPermissionView.container.visibility = View.GONE
                markCameraLive()
            } else if (!allPermissionsGranted) {
                // Stop Observing Camera State and show permissions Overlay
                workflowModel?.workflowState?.removeObservers(viewLifecycleOwner)
                workflowObserverStopped = true
                binding.cameraPermissionView.container.visibility = View.VISIBLE
            }
        }
    }

    private fun requestEnableCameraAccess() {
        // Check if "Don't ask again" is checked.
        val isDeniedPermanently =
            requireActivity().let { isPermissionDeniedPermanently(it) }

        if (isDeniedPermanently) {
            PermissionsUtil.goToAppSettings(requireActivity())
        } else {
            requestCameraPermission()
        }
    }

    private fun isPermissionDeniedPermanently(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                )
    }

    private fun markCameraLive() {
        // A local copy lets the catch block release exactly the instance that failed.
        val cameraSource = cameraSource ?: return
        try {
            workflowModel?.markCameraLive()
            preview?.start(cameraSource)
        } catch (e: IOException) {
            Log.e(TAG, "Failed to start camera preview!", e)
            // After a failure the field is nulled, so later markCameraLive calls return early
            // until a new view is created.
            cameraSource.release()
            this.cameraSource = null
        }
    }

    private fun checkAndRequestPermissions(): Boolean {

        // Returns false after prompting, so the caller shows the overlay until the result arrives.
        if (PermissionsUtil.hasPermission(requireActivity(), Manifest.permission.CAMERA))
            return true
        else {
            requestCameraPermission()
            return false
        }
    }

    private fun requestCameraPermission() {
        val permissions = mutableListOf<String>()

        // Both branches request CAMERA alone, so the array always holds that one permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.apply {
                clear()
                add(
                    Manifest.permission.CAMERA
                )
            }
        } else {
            permissions.apply {
                clear()
                add(
                    Manifest.permission.CAMERA
                )
            }
        }

        PermissionsUtil.requestPermissions(
            this@CheckInFragment,
            permissions.toTypedArray(),
            REQUEST_CODE_CAMERA
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        cameraOverLayBinding = null
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only the first result is checked, because only CAMERA is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera Permission Granted
                if (workflowObserverStopped) {
                    workflowObserverStopped = false
                    setWorkflowStateObserver()
                } else {
                    startCameraPreview()
                }
            } else {
                // Camera Permission Denied
                workflowModel?.workflowState?.removeObservers(viewLifecycleOwner)
                workflowObserverStopped = true
                binding.cameraPermissionView.container.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val TAG = "LiveBarcodeActivity"
    }
}
