/*
 * Gson model of one delete-reason option, where the JSON key reason fills title.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class DeleteReasonOptionModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("reason")
    val title: String
)
