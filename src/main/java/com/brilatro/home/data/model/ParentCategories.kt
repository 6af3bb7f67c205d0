/*
 * Groups Categories under an id and name. Every field has a default, so a no-argument build gives
 * an empty categories list.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class ParentCategories(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<Categories> = ArrayList()
)
