/*
 * Wraps one page of booked classes from a paginated JSON response, with the list under the data
 * key and the paging fields alongside it.
 */
package com.brilatro.mybooking.data.model

import com.brilatro.providerdetails.data.model.pagging.Link
import com.google.gson.annotations.SerializedName

/**
 * The defaults describe a single first page of 20 with no items. Values the server sends replace
 * them, and nothing here checks them against each other.
 */
data class BookedClassesResponse(
  @SerializedName("data")
  val classes: List<BookedClassModel>,
  @SerializedName("current_page")
  val currentPage: Int = 1,
  @SerializedName("from")
  val from: Int = 1,
  @SerializedName("last_page")
  val lastPage: Int = 1,
  @SerializedName("links")
  val links: List<Link> = emptyList(),
  @SerializedName("path")
  val path: String = "",
  @SerializedName("per_page")
  val perPage: Int = 20,
  @SerializedName("to")
  val to: Int = 1,
  @SerializedName("total")
  val total: Int = 0
)
