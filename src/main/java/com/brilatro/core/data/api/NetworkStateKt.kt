@file:JvmName("NetworkStateKt")

package com.brilatro.core.data.api

// Only Success is transformed; every other state is passed through unchanged.
@Suppress("UNCHECKED_CAST")
fun <T, R> NetworkState<T>.map(transformer: (T) -> R): NetworkState<R> =
    when (this) {
        is NetworkState.Success -> NetworkState.Success(transformer(this.data))
        else -> this as NetworkState<R>
    }
