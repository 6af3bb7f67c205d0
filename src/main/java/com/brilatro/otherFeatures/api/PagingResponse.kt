/*
 * Gson data class for paged API results: data holds one page of T, and the other fields carry the
 * page position and the links between pages. Because every property has a default, Kotlin emits a
 * no-argument constructor, so Gson can build the object and keeps data and links as empty lists
 * when the JSON omits them.
 */
package com.brilatro.otherFeatures.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PagingResponse<T : Any?>(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: List<T> = ArrayList(),
    @SerializedName("links")
    var links: ArrayList<Links> = ArrayList(),
    @SerializedName("current_page")
    var currentPage: Int? = null,
    @SerializedName("first_page_url")
    var firstPageUrl: String? = null,
    @SerializedName("from")
    var from: Int? = null,
    @SerializedName("last_page")
    var lastPage: Int? = null,
    @SerializedName("last_page_url")
    var lastPageUrl: String? = null,
    @SerializedName("next_page_url")
    var nextPageUrl: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("prev_page_url")
    var prevPageUrl: String? = null,
    @SerializedName("to")
    var to: Int? = null,
    @SerializedName("total")
    var total: Int? = null,

    )
