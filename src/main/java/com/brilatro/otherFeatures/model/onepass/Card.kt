/*
 * Holds one card record that Gson fills from JSON, binding each property to the key named in its
 * annotation.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

/**
 * Only id is an Int; expiry month, expiry year and every other field arrive as plain strings.
 */
data class Card(
	@SerializedName("id")
	val id: Int,
	@SerializedName("brand")
	val brand: String,
	@SerializedName("bin")
	val bin: String,
	@SerializedName("holder")
	val holder: String,
	@SerializedName("binCountry")
	val binCountry: String,
	@SerializedName("expiryYear")
	val expiryYear: String,
	@SerializedName("expiryMonth")
	val expiryMonth: String,
	@SerializedName("last4Digits")
	val last4Digits: String,
	@SerializedName("token")
	val token: String,
	@SerializedName("status")
	val status: String,
	@SerializedName("payment_channel")
	val payment_channel: String
)
