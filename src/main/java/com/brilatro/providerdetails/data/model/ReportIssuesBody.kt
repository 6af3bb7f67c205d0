/*
 * The body of an incorrect-information report: the branch, the sections the user ticked and the
 * free text the user added.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ReportIssuesBody(
    @SerializedName("branch_id")
    val branchId: String,
    @SerializedName("sections")
    val sections: List<String>,
    @SerializedName("description")
    val description: String,
)
