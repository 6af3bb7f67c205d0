/*
 * One review of the paged reviews list, as Gson reads it from a reviews page. totalCount is not
 * sent per review: the paging source copies the page's meta.total onto every item.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class BranchReviews(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val reviewName: String,
    @SerializedName("comments")
    val comments: String,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("created_at")
    val creationDate: String?,
    val totalCount: Int = 0,
)
