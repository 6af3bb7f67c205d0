/*
 * One of the latest reviews that the branch details carry, as Gson reads it.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class ReviewModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("reviewer_name")
    val reviewerName: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("created_at")
    val creationDate: String?,
)
