/*
 * Domain city with an id and a name; its areas list may be null.
 */
package com.brilatro.preferences.domain.entity

data class City(val id: Int, val name: String, val areas: List<Area>? = null)
