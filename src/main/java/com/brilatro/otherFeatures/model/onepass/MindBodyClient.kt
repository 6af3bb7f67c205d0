/*
 * Gson maps a JSON object onto this record using the snake_case keys in each SerializedName.
 * site_id and provider are var, so they can be reassigned after parsing.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class MindBodyClient(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("service_provider_id")
    val service_provider_id: Int,
    @SerializedName("mindbody_client_id")
    val mindbody_client_id: String,
    @SerializedName("site_id")
    var site_id: String,
    @SerializedName("provider")
    var provider: Provider
)
