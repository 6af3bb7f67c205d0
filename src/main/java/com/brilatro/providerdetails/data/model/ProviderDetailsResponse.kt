/*
 * Models the provider details payload that Gson reads from JSON. Each property is bound to a
 * snake_case key through SerializedName, so a Kotlin property can be renamed freely, but editing
 * the annotation string changes which key it reads. Counts, prices and credit amounts arrive as
 * nullable strings, while branchesCount and fixedVisitCredit are nullable integers.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

/**
 * Some constructor parameters have no default, so Gson fills fields by reflection and not through
 * this constructor; defaults such as the empty categories list apply only when Kotlin code builds
 * the object. All properties are var, so equals, hashCode and copy cover mutable state.
 */
data class ProviderDetailsResponse(
    @SerializedName("id")var id : Int,
    @SerializedName("name")var name : String,
    @SerializedName("logo")var logo : String,
    @SerializedName("cover")var cover : String,
    @SerializedName("image")var image : String,
    @SerializedName("check_ins_count")var checkInsCount: String?=null,
    @SerializedName("most_visited_sort")var mostVisitedSort: String?=null,
    @SerializedName("price")var price: String?=null,
    @SerializedName("user_credit_amount")var userCreditAmount: String?=null,
    @SerializedName("visits_count")var visitsCount: String?=null,
    @SerializedName("visit_cost")var visitCost: String?=null,
    @SerializedName("branches_count")var branchesCount: Int?=null,
    @SerializedName("smart_entry")var smartEntry: Boolean?=null,
    @SerializedName("can_access")var canAccess: Boolean?=null,
    @SerializedName("categories") var categories : ArrayList<String> = arrayListOf(),
    @SerializedName("fixed_visit_credit") var fixedVisitCredit : Int?  = null,
    @SerializedName("about") var about : String?  = null,
    @SerializedName("slug") var slug : String?  = null,
    @SerializedName("branches") var branches : ArrayList<Branches>,
    @SerializedName("website") var website : String?  = null,
    @SerializedName("twitter") var twitter : String?  = null,
    @SerializedName("twitter_url") var twitterUrl : String?  = null,
    @SerializedName("facebook") var facebook : String?  = null,
    @SerializedName("facebook_url") var facebookUrl : String?  = null,
    @SerializedName("instagram") var instagram : String?  = null,
    @SerializedName("instagram_url") var instagramUrl : String?  = null,
    @SerializedName("youtube") var youtube : String?  = null,
    @SerializedName("youtube_url") var youtubeUrl : String?  = null,
    @SerializedName("whatsapp") var whatsapp : String?  = null,
    @SerializedName("whatsapp_url") var whatsappUrl : String?  = null,
    @SerializedName("snapchat") var snapchat : String?  = null,
    @SerializedName("snapchat_url") var snapchatUrl : String?  = null,
)
