/*
 * Wraps a Gson-parsed list of Providers together with an optional expected visit count.
 */
package com.brilatro.planSwithing.data.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * providers starts as an empty list, and expectedVisitsCount starts as null.
 */
data class TopProviders(

    @SerializedName("providers") var providers: ArrayList<Providers> = arrayListOf(),
    @SerializedName("expected_visits_count" ) var expectedVisitsCount : Int?      = null
)
