/*
 * Gson model of user settings holding one optional integer, app_notify.
 */
package com.brilatro.preferences.data.model

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("app_notify")
    val appNotify: Int? = null
)
