/*
 * Gson-mapped boundary shape: a type string plus nullable coordinate lists of doubles nested three
 * levels deep.
 */
package com.brilatro.otherFeatures.data.citySelection.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Boundaries(
    @SerializedName("type")
    val type : String,
    @SerializedName("coordinates")
    val coordinates: ArrayList<ArrayList<ArrayList<Double>>>?
)
