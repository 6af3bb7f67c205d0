/*
 * Carries the phone-number error text, read from the phone_number JSON key.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("phone_number")
   var phoneNumber: String? = null
)
