/*
 * Persists typed preference values in a Jetpack DataStore and exposes each key as a Flow that
 * re-emits whenever the stored preferences change.
 */
package com.brilatro.utils.localstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DatastoreSaver(private val dataStore: DataStore<Preferences>) : KeyValueSaver {

    // A null value removes the key instead of storing it.
    override suspend fun <T> save(key: Preferences.Key<T>, value: T?) {
        // edit runs the change as one atomic read-modify-write.
        dataStore.edit {
            if (value != null) {
                it[key] = value
            } else it.remove(key)
        }
    }

    /**
     * Emits null while the key is absent.
     */
    override fun <T> get(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }
}
