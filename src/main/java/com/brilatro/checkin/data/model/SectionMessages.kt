/*
 * Declares the title and subtitle pair parsed from JSON for a section.
 */
package com.brilatro.checkin.data.model

import com.google.gson.annotations.SerializedName

data class SectionMessages(
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String
)
