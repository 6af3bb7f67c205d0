/*
 * Gson model of the free-trial activation reply's data: the server's message text.
 */
package com.brilatro.freeTrial.data.models

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String?
)
