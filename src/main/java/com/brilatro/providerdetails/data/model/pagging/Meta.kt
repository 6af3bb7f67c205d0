/*
 * The position of a page in a paged resource collection: which page it is, the last page number
 * and the total item count.
 */
package com.brilatro.providerdetails.data.model.pagging

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("total")
    val total: Int,
)
