/*
 * Wraps Android's callback-based runtime permission flow in one suspending call that returns
 * whether a permission is granted. The check uses the injected application context and resumes at
 * once when the permission is already held. Otherwise it may first show a rationale dialog, whose
 * Cancel answers false, then registers a one-off result launcher on the given activity. That
 * launcher's callback resumes the suspended caller with the user's answer.
 */
package com.brilatro.core.permissions

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AndroidPermissionsManager @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionsManager {

    /**
     * Branch order matters: an already granted permission resumes with true without touching the
     * activity. The rationale dialog appears only when the system says the user has refused
     * before.
     */
    override suspend fun checkAndRequestPermission(
        permission: String, rationale: String, activity: FragmentActivity
    ): Boolean = suspendCoroutine { continuation ->
        when {
            ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED -> {
                continuation.resume(true)
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, permission
            ) -> {
                showRationaleDialog(activity, rationale, { continuation.resume(false) }) {
                    requestPermission(activity, permission, continuation)
                }
            }

            else -> {
                requestPermission(activity, permission, continuation)
            }
        }
    }

    private fun showRationaleDialog(
        activity: FragmentActivity, message: String, onCancel: () -> Unit, onContinue: () -> Unit
    ) {
        // Cancel and Back both answer the caller with false.
        AlertDialog.Builder(activity).setTitle("Permission Needed").setMessage(message)
            .setPositiveButton("OK") { _, _ -> onContinue() }
            .setOnCancelListener { onCancel() }
            .setNegativeButton("Cancel") { _, _ -> onCancel() }.create().show()
    }

    private fun requestPermission(
        activity: FragmentActivity, permission: String,
        continuation: Continuation<Boolean>
    ) {
        // A new launcher is registered on every call, so each request's callback resumes only this
        // call's continuation. It goes through the registry, which, unlike
        // registerForActivityResult, accepts an activity that has already started, and it is
        // unregistered once answered.
        var requestPermissionLauncher: ActivityResultLauncher<String>? = null
        requestPermissionLauncher = activity.activityResultRegistry.register(
            "permission#$permission", ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            requestPermissionLauncher?.unregister()
            continuation.resume(isGranted)
        }
        requestPermissionLauncher.launch(permission)
    }
}
