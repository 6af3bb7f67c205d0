/*
 * Describes one booked class as Gson decodes it from a JSON object, with each property bound to a
 * snake_case key through @SerializedName.
 */
package com.brilatro.mybooking.data.model

import com.google.gson.annotations.SerializedName

data class BookedClassModel(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String?,
  @SerializedName("staff_name")
  val staffName: String?,
  @SerializedName("credit_amount")
  val creditsAmount: Double?,
  @SerializedName("type")
  val bookType: String,
  @SerializedName("status")
  val status: String,
  @SerializedName("status_key")
  val statusKey: String,
  @SerializedName("starts_at")
  var startsAt: String,
  @SerializedName("ends_at")
  var endsAt: String?,
  @SerializedName("can_check_in")
  var canCheckIn: Boolean,
  @SerializedName("can_check_after_two_hours")
  var canCheckAfterTwoHours: Boolean,
  @SerializedName("minutes_to_start")
  var minutesTillStart: Int?,
  @SerializedName("branch")
  var branch: BookingClassBranch,
  var total: Int = 0
)
