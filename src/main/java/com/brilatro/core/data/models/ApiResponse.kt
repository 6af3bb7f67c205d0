package com.brilatro.core.data.models

/**
 * A simple api model,
 * containing the success value, message value and data of a response
 */
data class ApiResponse<T>(val success: Boolean, val message: String, val data: T)
