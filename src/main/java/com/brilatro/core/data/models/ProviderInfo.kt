/*
 * Gson-mapped provider record with non-null id, name and logo types; only image defaults to null.
 */
package com.brilatro.core.data.models

import com.google.gson.annotations.SerializedName

data class ProviderInfo(

	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("name")
	var name: String,

	@field:SerializedName("logo")
	var logo: String,

	@field:SerializedName("image")
	var image: String? = null

)
