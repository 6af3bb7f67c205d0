/*
 * Note with a title and body, both nullable, read from JSON.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class CustomNoteModel (
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?
)
