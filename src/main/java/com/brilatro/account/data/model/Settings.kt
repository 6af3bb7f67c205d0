/*
 * Gson model of two nullable notification flags, app_notify and has_unread_notifications, both
 * null when absent.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class Settings(
		@SerializedName("app_notify")
		var appNotify: Boolean?= null,

		@SerializedName("has_unread_notifications")
		var hasUnreadNotifications: Boolean?= null
)
