/*
 * The user's favourite branches of one city, as Gson reads them from the favourites-by-city list:
 * the branches the user can visit and, apart, the branches that only offer extra services. Every
 * field has a default, so BranchCity() stands for a city with no favourites.
 */
package com.brilatro.providerdetails.data.model

import com.brilatro.otherFeatures.data.home.model.BranchesList
import com.google.gson.annotations.SerializedName

data class BranchCity(
    @SerializedName("city_id")
    val id: Int = 0,
    @SerializedName("city_name")
    val name: String? = null,
    @SerializedName("branches")
    val branches: List<BranchesList> = emptyList(),
    @SerializedName("extra_services_branches")
    val extraServicesBranches: List<BranchesList> = emptyList(),
)
