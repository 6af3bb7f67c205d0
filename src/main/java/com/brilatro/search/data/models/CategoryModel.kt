/*
 * Gson model of one category, mapped to a FilterCategory for the filter tabs.
 */
package com.brilatro.search.data.models

import com.google.gson.annotations.SerializedName

data class CategoryModel(

    @SerializedName("id")
    val id : Int,

    @SerializedName("name")
    val name : String,

    @SerializedName("image")
    val image : String,
)
