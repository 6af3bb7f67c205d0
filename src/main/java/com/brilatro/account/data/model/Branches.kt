/*
 * Gson model for one branch, with a nullable id and logo that are null when absent.
 */
package com.brilatro.account.data.model

import com.google.gson.annotations.SerializedName

data class Branches(
        @SerializedName("id")
        var id: Int?= null,

        @SerializedName("logo")
        var logo: String?= null
)
