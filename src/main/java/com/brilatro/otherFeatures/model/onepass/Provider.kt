/*
 * Holds one provider record as Gson reads it from JSON, with each annotated field filled from the
 * key named in its SerializedName annotation. Logo and cover images arrive as nested LogoUrl and
 * CoverUrl objects, and the s_p_networks array arrives as an optional list of S_P_Networks.
 */
package com.brilatro.otherFeatures.model.onepass

import com.brilatro.otherFeatures.data.home.model.LogoUrl
import com.brilatro.providerdetails.data.model.CoverUrl
import com.google.gson.annotations.SerializedName

/**
 * The cover_url property reads the "exterior_url" key, so renaming the property leaves the mapping
 * unchanged, but changing that annotation does not. commission_type_id and commission_value stay
 * strings as received. The mutable isExpanded and bothNetworks have no annotation, so Gson would
 * match them only by their own names, and the data class treats them like any other field in
 * equals and copy.
 */
data class Provider(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("about")
    val about: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("country_id")
    val country_id: Int,
    @SerializedName("oficially_registered")
    val oficially_registered: Int,
    @SerializedName("trainer")
    val trainer: Int,
    @SerializedName("logo_filename")
    val logo_filename: String,
    @SerializedName("logo_url")
    val logo_url: LogoUrl,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("cover_filename")
    val cover_filename: String,
    @SerializedName("exterior_url")
    val cover_url: CoverUrl,
    @SerializedName("website")
    val website: String,
    @SerializedName("twitter")
    val twitter: String,
    @SerializedName("twitter_url")
    val twitter_url: String,
    @SerializedName("facebook")
    val facebook: String,
    @SerializedName("facebook_url")
    val facebook_url: String,
    @SerializedName("instagram")
    val instagram: String,
    @SerializedName("instagram_url")
    val instagram_url: String,
    @SerializedName("youtube")
    val youtube: String,
    @SerializedName("youtube_url")
    val youtube_url: String,
    @SerializedName("whatsapp")
    val whatsapp: String,
    @SerializedName("whatsapp_url")
    val whatsapp_url: String,
    @SerializedName("snapchat")
    val snapchat: String,
    @SerializedName("snapchat_url")
    val snapchat_url: String,
    @SerializedName("approval_status_id")
    val approval_status_id: Int,
    @SerializedName("commission_type_id")
    val commission_type_id: String,
    @SerializedName("commission_value")
    val commission_value: String,
    @SerializedName("added_by_id")
    val added_by_id: Int,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_count")
    val rating_count: Int?,
    @SerializedName("favorite2")
    val favorite2: Boolean?,
    @SerializedName("s_p_networks")
    var networks: ArrayList<S_P_Networks>?,

    var isExpanded: Boolean = false,
    var bothNetworks: Boolean = false
)
