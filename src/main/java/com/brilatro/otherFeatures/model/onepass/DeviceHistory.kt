/*
 * Describes one device sign-in record that Gson parses from JSON.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

/**
 * Properties use camelCase, and the annotations map them to the snake_case JSON keys.
 */
data class DeviceHistory(
	@SerializedName("id")
	val id: String,
	@SerializedName("device_id")
	val deviceId: String,
	@SerializedName("last_sign_in_at")
	val lastSignInAt: String,
	@SerializedName("last_device_info")
	val lastDeviceInfo: String
)
