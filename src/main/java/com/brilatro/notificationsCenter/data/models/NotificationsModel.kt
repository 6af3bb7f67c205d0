/*
 * One notification as the notifications endpoints return it. A notification is read once readAt
 * holds a date; since is the server's relative time text, shown as is.
 */
package com.brilatro.notificationsCenter.data.models

import com.google.gson.annotations.SerializedName

data class NotificationsModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("since")
    val since: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("read_at")
    val readAt: String? = null,
    @SerializedName("custom_data")
    val customData: NotificationCustomData = NotificationCustomData()
)
