/*
 * Wraps the single chat_restore_id string that Gson reads from JSON.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class ChatRestoreId(
    @SerializedName("chat_restore_id")
    val chat_restore_id: String
)
