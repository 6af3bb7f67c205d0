/*
 * Holds a failed call's outcome: a message, optional per-field errors and a code.
 */
package com.brilatro.authentication.data.model

data class ErrorResponse(
    val success: Boolean,
    val message: String,
    val errors: Map<String, String>?, // Key-value pairs of errors
    val errorCode: Int?
)
