/*
 * Holds the localized name and image sent with a notification. It is read either from Gson JSON
 * through the serialized names or from a flat string map, and it picks the display name by
 * language.
 */
package com.brilatro.core.notifications

import com.google.gson.annotations.SerializedName

data class ExtraDataInfo(
        @SerializedName("id") val id: Int? = null, // this can be null
        @SerializedName("name") val name: String? = null, // this can be null
        @SerializedName("en_name") val nameEn: String?,
        @SerializedName("ar_name") val nameAr: String?,
        @SerializedName("image") val imageUrl: String?
) {
    /**
     * Returns the Arabic name when isArLang is true and the English one otherwise; neither case
     * falls back to name.
     */
    fun getName(isArLang: Boolean): String? {
        return if (isArLang) nameAr else nameEn
    }

    companion object {
        fun fromMap(data: Map<String, String>): ExtraDataInfo? {
            if (data["name"].isNullOrEmpty() &&
                    data["en_name"].isNullOrEmpty() &&
                    data["ar_name"].isNullOrBlank() &&
                    data["image"].isNullOrBlank()) return null

            return ExtraDataInfo(
                    name = data["name"],
                    nameAr = data["ar_name"],
                    nameEn = data["en_name"],
                    imageUrl = data["image"].orEmpty()
            )
        }
    }
}
