/*
 * Gson model of a category type and its categories; each one becomes a filter tab.
 */
package com.brilatro.search.data.models

import com.google.gson.annotations.SerializedName

data class CategoryTypeModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("categories")
    val categories: List<CategoryModel>
)
