/*
 * Turns a NetworkState holding a raw payload into one holding a mapped type, passing other states
 * through unchanged; subclasses call it with a mapping lambda.
 */
package com.brilatro.core.domain

import com.brilatro.core.data.api.NetworkState

/**
 * The base data mapper
 * This handles the given [NetworkState] and maps them into the expected [NetworkState] value
 *
 */

abstract class BaseDataMapper {

    fun <T, N> safeDataMapper(result: NetworkState<N>, mapper: (N)-> T?): NetworkState<T> {
        return when (result) {
            is NetworkState.Success -> {
                // An exception from the mapper and a null mapped value both turn a success into an
                // Error without a message.
                try {
                    mapper(result.data)?.let {
                        NetworkState.Success(it)
                    } ?: NetworkState.Error(null)
                } catch (e: Exception) {
                    NetworkState.Error(null)
                }
            }
            is NetworkState.ErrorWithBody -> {
                // Here exceptions from the mapper propagate to the caller; a null result becomes
                // an Error that keeps the original message.
                mapper(result.data)?.let {
                    NetworkState.ErrorWithBody(it)
                } ?: NetworkState.Error(error = result.message)
            }

            is NetworkState.Error,
            is NetworkState.HttpErrors.BadGateWay,
            is NetworkState.HttpErrors.InternalServerError,
            is NetworkState.HttpErrors.RemovedResourceFound,
            is NetworkState.HttpErrors.ResourceForbidden,
            is NetworkState.HttpErrors.ResourceNotFound,
            is NetworkState.HttpErrors.ResourceRemoved,
            is NetworkState.HttpErrors.RetryWith,
            is NetworkState.HttpErrors.BadRequest,
            is NetworkState.InvalidData,
            is NetworkState.Loading,
            is NetworkState.NetworkException -> {
                // These states are returned as the same instance through an unchecked cast, not
                // rebuilt.
                result as NetworkState<T>
            }
        }
    }
}
