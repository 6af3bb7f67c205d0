/*
 * Models a network call's outcome as a closed set of states: success with data, loading, invalid
 * data, error messages, or an HTTP failure grouped under HttpErrors.
 */
package com.brilatro.core.data.api

/**
 * Because R is covariant, the states typed as Nothing can be used wherever any NetworkState<R> is
 * expected.
 */
sealed class NetworkState<out R> {
    //Success state
    data class Success<out T>(val data: T) : NetworkState<T>()

    //Error state
    object InvalidData : NetworkState<Nothing>()
    data class NetworkException(val error: String?) : NetworkState<Nothing>()
    data class Error(val error: String?) : NetworkState<Nothing>()
    /**
     * Unlike the other failure states, this one keeps typed data, with an optional message that
     * defaults to null.
     */
    data class ErrorWithBody<out T>(val data: T, val message: String? = null) : NetworkState<T>()

    //HTTP Errors
    sealed class HttpErrors: NetworkState<Nothing>() {
        data class BadGateWay(val exception: String) : HttpErrors()
        data class InternalServerError(val exception: String) : HttpErrors()
        data class ResourceNotFound(val exception: String?) : HttpErrors()
        data class RemovedResourceFound(val exception: String): HttpErrors()
        data class ResourceForbidden(val exception: String): HttpErrors()
        data class ResourceRemoved(val exception: String): HttpErrors()
        data class RetryWith(val responseBody: String): HttpErrors()
        data class BadRequest(val responseBody: String): HttpErrors()
    }

    //Loading state
    object Loading : NetworkState<Nothing>()
}
