/*
 * Holds a parsed JSON reply. interval, left and the last sign-in details stay plain strings, while
 * devices_history becomes a list of DeviceHistory records.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class OneDeviceResponse(
    @SerializedName("interval")
    val interval: String,
    @SerializedName("left")
    val left: String,
    @SerializedName("last_device_info")
    val lastDeviceInfo: String,
    @SerializedName("last_sign_in_at")
    val lastSignInAt: String,
    @SerializedName("devices_history")
    val devicesHistory: List<DeviceHistory>
)
