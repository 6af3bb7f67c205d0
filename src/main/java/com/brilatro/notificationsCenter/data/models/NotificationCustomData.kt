/*
 * Where a notification leads: a redirection type with its target id or url. category is the
 * category record as JSON text, and freeTrial holds the trial terms of a free_trial notification.
 */
package com.brilatro.notificationsCenter.data.models

import com.brilatro.notificationsCenter.domin.entity.FreeTrialData
import com.google.gson.annotations.SerializedName

data class NotificationCustomData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("type_id")
    val typeId: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("free_trial")
    val freeTrial: FreeTrialData? = null
)
