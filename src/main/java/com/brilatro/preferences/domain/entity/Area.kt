/*
 * Domain area with an id and a name, and an optional cityId that defaults to null.
 */
package com.brilatro.preferences.domain.entity

data class Area(val id: Int, val name: String, val cityId: Int? = null)
