/*
 * Maps a login error body onto nullable success, message and nested errors fields.
 */
package com.brilatro.authentication.data.model

import com.google.gson.annotations.SerializedName

/**
 * The errors field starts as an empty Errors rather than null unless another value is given.
 */
data class LoginErrors(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String?  = null,
    @SerializedName("errors")
    var errors: Errors?  = Errors()
)
