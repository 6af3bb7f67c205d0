/*
 * Maps the valid flag of an email-check reply onto isValid.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

data class ValidateEmailResponse(
    @SerializedName("valid")
    val isValid: Boolean
)
