/*
 * Holds one provider entry read by Gson from JSON, with each property bound to the snake_case key
 * named in its annotation.
 */
package com.brilatro.planSwithing.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
data class Providers(
    @SerializedName("id" ) var id           : Int?    = null,
    @SerializedName("name"              ) var name         : String? = null,
    @SerializedName("logo"              ) var logo         : String? = null,
    @SerializedName("image"             ) var image        : String? = null,
    @SerializedName("check_ins_count"   ) var checkInsCount: Int?    = null,
    @SerializedName("most_visited_sort" ) var mostVisitedSort: String?    = null,
    @SerializedName("visits_count"    ) var visitsCount    : Int?     = null,
)
