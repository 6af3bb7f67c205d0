/*
 * Gson-mapped provider record whose fields all default to null, so absent JSON keys stay null.
 */
package com.brilatro.core.data.models

import com.google.gson.annotations.SerializedName

data class Provider(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("logo")
	var logo: String? = null,

	@field:SerializedName("image")
	var image: String? = null

)
