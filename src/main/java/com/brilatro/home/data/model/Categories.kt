/*
 * One category tile as the home feed and the branch lists carry it: an id, a display name and an
 * image. coverUrl is only set by code that builds a category from another model; the payload's
 * cover_url is an image set, not a single url, so it is not read into it.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    var coverUrl: String? = null,
    @SerializedName("image")
    var image: String? = null
)
