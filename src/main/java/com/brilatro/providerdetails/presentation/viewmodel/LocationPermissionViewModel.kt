/*
 * Checks whether fine location permission is granted and publishes the result as LiveData. The
 * init block checks once, and requestPermission opens the system dialog. The state changes only
 * inside checkPermission, so it must be called again after the dialog closes to see the new
 * result.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LocationPermissionViewModel @Inject constructor(
    private val context: Context
) : ViewModel() {


    private val _permissionState = MutableLiveData<PermissionState>()
    val permissionState: LiveData<PermissionState> = _permissionState

    /**
     * This block must stay below the _permissionState declaration: members initialise top to
     * bottom, and checkPermission would otherwise write to a field that is still null.
     */
    init {
        checkPermission()
    }

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 123
    }

    fun requestPermission(activity: Activity) {
        // The caller's current activity, not the injected application context, receives the
        // dialog's result, tagged with the request code 123.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_LOCATION_PERMISSION
        )
    }

    fun checkPermission() {
        // Maps the permission check's result code to the matching PermissionState, and sets the
        // LiveData on the calling thread.
        when (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )) {
            PackageManager.PERMISSION_GRANTED ->
                _permissionState.value = PermissionState.Granted

            PackageManager.PERMISSION_DENIED ->
                _permissionState.value = PermissionState.Denied

            else ->
                _permissionState.value = PermissionState.NeverAskAgain
        }
    }
}
