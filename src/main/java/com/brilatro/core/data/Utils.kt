/*
 * Turns JSON strings into typed objects with Gson and turns server error bodies into
 * NetworkState.Error values. parseErrorResponse first tries the LoginErrors shape, and if Gson
 * throws it falls back to getErrorMsg, which checks the raw JSON keys in a fixed order.
 */
package com.brilatro.core.data

import com.brilatro.authentication.data.model.LoginErrors
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.models.ApiResponse
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import org.json.JSONObject

object Utils {

    /**
     * The reified T lets the anonymous TypeToken subclass capture the full generic type, so lists
     * and nested generics deserialize with their element types instead of as raw maps.
     */
    inline fun <reified T> convertJsonToObject(jsonString: String): T {
        return Gson().fromJson(jsonString, object : TypeToken<T>() {}.type)
    }

    inline fun <reified T> convertJsonToApiResponseObject(jsonString: String): ApiResponse<T> {
        return Gson().fromJson(jsonString, object : TypeToken<ApiResponse<T>>() {}.type)
    }

    fun <T> parseErrorResponse(errorResponse: String?): NetworkState<T> {
        return try {
            val errorObject: LoginErrors = Gson().fromJson(
                errorResponse,
                object : TypeToken<LoginErrors>() {}.type
            )
            // A phone-number error wins over the general message: a body with both
            // errors.phoneNumber and message yields the phone-number text.
            if (errorObject.errors?.phoneNumber != null) {
                error(errorObject.errors?.phoneNumber)
            } else {
                error(errorObject.message ?: runCatching { getErrorMsg(errorResponse) }.getOrNull())
            }
        } catch (e: Exception) {
            // Fall back to reading the raw JSON when it does not match LoginErrors
            if (errorResponse.isNullOrEmpty()) {
                error("error")
            } else {
                error(getErrorMsg(errorResponse) ?: "error")
            }
        }
    }

    fun getErrorMsg(errorResponse: String?): String? {
        errorResponse?.let { errorResponse ->
            JSONObject(errorResponse).apply {
                // when(true) takes the first key present, so a body with both message and error
                // yields message. For errors, only the first array element is returned, through
                // toString, and an empty array gives null.
                return when (true) {
                    has("message") -> {
                        getString("message")
                    }

                    has("error") -> {
                        getString("error")
                    }

                    has("check_in_message") -> {
                        getString("check_in_message")
                    }

                    has("errors") -> {
                        val errorsArray = getJSONArray("errors")
                        if (errorsArray.length() > 0) {
                            val firstError = errorsArray.get(0)
                            firstError.toString()
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
        } ?: return null
    }

    fun <T> error(errorMessage: String?): NetworkState<T> {
        return NetworkState.Error(errorMessage)
    }
}
