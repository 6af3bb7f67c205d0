/*
 * Holds one provider record that Gson fills from the JSON keys named by @SerializedName. Since
 * every parameter has a default, keys missing from the payload leave null or an empty categories
 * list.
 */
package com.brilatro.home.data.model

import com.google.gson.annotations.SerializedName

data class ProviderResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("check_ins_count") var checkInsCount: String? = null,
    @SerializedName("most_visited_sort") var mostVisitedSort: String? = null,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("user_credit_amount") var userCreditAmount: String? = null,
    @SerializedName("visits_count") var visitsCount: String? = null,
    @SerializedName("visit_cost") var visitCost: String? = null,
    @SerializedName("branches_count") var branchesCount: Int? = null,
    @SerializedName("smart_entry") var smartEntry: Boolean? = null,
    @SerializedName("can_access") var canAccess: Boolean? = null,
    @SerializedName("categories") var categories: ArrayList<String> = arrayListOf(),
    @SerializedName("fixed_visit_credit") var fixedVisitCredit: Double? = null,
)
