/*
 * The answer to an incorrect-information report: the outcome, its message and the report id.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ReportIssuesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("id")
    val id: Int?,
)
