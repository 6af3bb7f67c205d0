/*
 * Converts objects to and from JSON text using the supplied Gson instance.
 */
package com.brilatro.utils.localstore

import com.google.gson.Gson

class GsonConverter(private val gson: Gson) : StringConverter {

    /**
     * Gson returns null for a null string.
     */
    override fun <T> stringToObject(string: String?, clazz: Class<T>): T = gson.fromJson(string, clazz)

    override fun <T: Any> objectToString(obj: T): String = gson.toJson(obj)

}
