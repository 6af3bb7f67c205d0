/*
 * One notification record where only id is required, and isOpened defaults to false but may still
 * be set to null.
 */
package com.brilatro.notificationsCenter.domin.entity

import com.brilatro.core.notifications.RedirectionInfo

data class NotificationEntity(
    val id: Int,
    val title: String? = null,
    val imageUrl: String? = null,
    val body: String? = null,
    val time: String? = null,
    val type: String? = null,
    val isOpened: Boolean? = false,
    val redirectionInfo: RedirectionInfo? = null
)
