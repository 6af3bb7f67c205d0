/*
 * Describes one paged response of booked services, read by Gson.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.providerdetails.data.model.pagging.Links
import com.brilatro.providerdetails.data.model.pagging.Meta
import com.google.gson.annotations.SerializedName

/**
 * The JSON "data" array lands in classes, beside the paging links and meta.
 */
data class BookedServicesResponse(
    @SerializedName("data")
    val classes: List<BookedServices>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
)
