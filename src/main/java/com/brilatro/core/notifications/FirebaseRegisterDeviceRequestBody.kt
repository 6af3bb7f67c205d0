/*
 * Request body sent to register a device for push messages, serialized by Gson under snake_case
 * names; app version, locale, city and activity type may be null.
 */
package com.brilatro.core.notifications

import com.google.gson.annotations.SerializedName

data class FirebaseRegisterDeviceRequestBody(
        @SerializedName("device_uid") val deviceUid: String,
        @SerializedName("device_token") val deviceToken: String,
        @SerializedName("device_type") val deviceType: String,
        @SerializedName("os_version") val osVersion: String,
        @SerializedName("app_version") val appVersion: String?,
        @SerializedName("locale") val locale: String?,
        @SerializedName("city_id") val cityId: Int?,
        @SerializedName("activity_type_id") val activityTypeId: Int?
)
