/*
 * Gson picture model. Every field defaults to null, so Kotlin also generates a no-argument
 * constructor.
 */
package com.brilatro.otherFeatures.data.home.model

import com.google.gson.annotations.SerializedName

data class Pictures(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("filename")
	var filename: String? = null,

	@field:SerializedName("url")
	var url: ThumbUrl? = null
)
