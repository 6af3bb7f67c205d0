/*
 * Holds one provider record as Gson parses it from JSON, with each constructor property bound to
 * the JSON key named in its @SerializedName. Nested objects are parsed into LogoUrl, CoverUrl,
 * ExteriorUrl and Location values, and s_p_networks becomes a list of SPNetworks. Being a data
 * class, it gets equals, hashCode and copy over every field.
 */
package com.brilatro.otherFeatures.data.home.model

import com.brilatro.providerdetails.data.model.CoverUrl
import com.brilatro.providerdetails.data.model.Location
import com.google.gson.annotations.SerializedName

data class Provider(
     @SerializedName("id") val id: Int,
     @SerializedName("name") val name: String,
     @SerializedName("about") val about: String,
     @SerializedName("slug") val slug: String,
     @SerializedName("url") val url: String,
     @SerializedName("country_id") val country_id: Int,
     @SerializedName("oficially_registered") val oficially_registered: Int,
     @SerializedName("trainer") val trainer: Int,
     @SerializedName("logo_filename") val logo_filename: String,
     @SerializedName("logo_url") val logo_url: LogoUrl,
    @SerializedName("cover_filename") val cover_filename: String,
    @SerializedName("cover_url") val cover_url: CoverUrl,
    @SerializedName("exterior_filename") var exteriorFilename: String? = null,
    @SerializedName("exterior_url") var exteriorUrl: ExteriorUrl,
     @SerializedName("website") val website: String,
     @SerializedName("twitter") val twitter: String,
     @SerializedName("twitter_url") val twitter_url: String,
     @SerializedName("facebook") val facebook: String,
     @SerializedName("facebook_url") val facebook_url: String,
     @SerializedName("instagram") val instagram: String,
     @SerializedName("instagram_url") val instagram_url: String,
     @SerializedName("youtube") val youtube: String,
     @SerializedName("youtube_url") val youtube_url: String,
     @SerializedName("whatsapp") val whatsapp: String,
     @SerializedName("whatsapp_url") val whatsapp_url: String,
     @SerializedName("snapchat") val snapchat: String,
     @SerializedName("snapchat_url") val snapchat_url: String,
    @SerializedName("approval_status_id") val approval_status_id: Int,
    @SerializedName("commission_type_id") val commission_type_id: String,
    @SerializedName("commission_value") val commission_value: String,
    @SerializedName("added_by_id") val added_by_id: Int,
     @SerializedName("location") var location: Location? = null,
    @SerializedName("rating") val rating: String?,
    @SerializedName("rating_count") val rating_count: Int,
    @SerializedName("favorite2") val favorite2: Boolean?,
    @SerializedName("s_p_networks") val s_p_networks: ArrayList<SPNetworks>?
)
