/*
 * Typed key-value persistence: suspending writes, and reads as flows emitting null when absent.
 */
package com.brilatro.utils.localstore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface KeyValueSaver {

    suspend fun <T> save(key: Preferences.Key<T>, value: T?)

    fun <T> get(key: Preferences.Key<T>): Flow<T?>

}
