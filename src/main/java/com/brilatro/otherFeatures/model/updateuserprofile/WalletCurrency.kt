/*
 * Holds one wallet currency as parsed by Gson, mapping the JSON key iso_code onto its field.
 */
package com.brilatro.otherFeatures.model.updateuserprofile

import com.google.gson.annotations.SerializedName

data class WalletCurrency(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("iso_code") val iso_code: String,
)
