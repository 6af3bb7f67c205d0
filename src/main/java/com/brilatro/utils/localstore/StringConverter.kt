/*
 * Contract for turning objects into strings and back.
 */
package com.brilatro.utils.localstore

interface StringConverter {

    fun <T> stringToObject(string: String?, clazz: Class<T>): T

    fun <T: Any> objectToString(obj: T): String

}
