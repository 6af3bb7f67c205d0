/*
 * Holds four Gson-mapped image URL strings: one low-resolution, and three keyed 1x, 2x and 3x.
 */
package com.brilatro.otherFeatures.data.home.model

import com.google.gson.annotations.SerializedName

data class ExteriorUrl(

    @SerializedName("lowres")
    var lowres: String,
    @SerializedName("1x")
    var x1: String,
    @SerializedName("2x")
    var x2: String,
    @SerializedName("3x")
    var x3: String

)
