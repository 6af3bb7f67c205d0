/*
 * Gson maps one provider entry from JSON: its own id, the provider's id, optional nested Provider
 * details, an all_products integer and product ids as strings.
 */
package com.brilatro.otherFeatures.model.onepass

import com.google.gson.annotations.SerializedName

data class Providers(
    @SerializedName("id") val id: Int,
    @SerializedName("service_provider_id") val service_provider_id: Int,
    @SerializedName("service_provider") val service_provider: Provider?,
    @SerializedName("all_products") val all_products: Int,
    @SerializedName("product_ids") val product_ids: List<String>,
)
