/*
 * Wraps a key-value saver with per-type store and fetch calls, turning each plain string name into
 * a typed preference key. Objects are kept as strings: the converter serialises them before a
 * string write and parses each emitted string after a read.
 */
package com.brilatro.utils.localstore

import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.doublePreferencesKey as doubleKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalStore(
    private val keyValueSaver: KeyValueSaver,
    private val stringConverter: StringConverter
) {

    suspend fun storeBoolean(key: String, value: Boolean?) =
        keyValueSaver.save(booleanKey(key), value)

    suspend fun storeInt(key: String, value: Int?) =
        keyValueSaver.save(intKey(key), value)

    suspend fun storeDouble(key: String, value: Double?) =
        keyValueSaver.save(doubleKey(key), value)

    suspend fun storeLong(key: String, value: Long?) =
        keyValueSaver.save(longKey(key), value)

    /**
     * Takes only a non-null value; to remove the entry, call storeString with null under the same
     * key.
     */
    suspend fun <T: Any> storeObject(key: String, value: T) =
        storeString(key, stringConverter.objectToString(value))

    suspend fun storeString(key: String, value: String?) =
        keyValueSaver.save(stringKey(key), value)

    fun fetchBoolean(key: String) =
        keyValueSaver.get(booleanKey(key))

    fun fetchInt(key: String) =
        keyValueSaver.get(intKey(key))

    fun fetchDouble(key: String) =
        keyValueSaver.get(doubleKey(key))

    fun fetchLong(key: String) =
        keyValueSaver.get(longKey(key))

    fun fetchString(key: String) =
        keyValueSaver.get(stringKey(key))

    /**
     * When the key is absent the converter receives null, so what is emitted depends on how it
     * handles a null string.
     */
    fun <T> fetchObject(key: String, clazz: Class<T>): Flow<T?> {
        val fetchObjectString = fetchString(key)
        return fetchObjectString.map { stringConverter.stringToObject(it, clazz) }
    }

}
