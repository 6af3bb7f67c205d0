/*
 * Checks whether location providers are on and picks the freshest last-known fix. Each call looks
 * up LocationManager again, and the class holds no state beyond the context. getGPSLocation does
 * not request updates; it only compares the cached fixes of the GPS and network providers.
 */
package com.brilatro.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationHelper constructor(private val context: Context) {
    fun isLocationEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getting GPS status
        val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // getting network status
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // This is true if either provider is on, even if only network location is enabled.
        return isNetworkEnabled || isGPSEnabled
    }

    fun getGPSLocation(): Location? {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val isCoarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Coarse permission alone is enough to query both providers here.
        if (isFineLocationPermissionGranted || isCoarseLocationPermissionGranted) {
            val lastKnowLocationGps =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val lastKnowLocationNetwork =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            //returns the most recent location
            return if (lastKnowLocationGps == null) {
                lastKnowLocationNetwork
            } else if (lastKnowLocationNetwork == null) {
                lastKnowLocationGps
            } else if (lastKnowLocationGps.time > lastKnowLocationNetwork.time) {
                lastKnowLocationGps
            } else lastKnowLocationNetwork
        }

        // This is reached only when neither permission is granted. The branch above can also
        // return null if both providers have no fix.
        return null
    }
}
