/*
 * Holds one filter category's optional id, name and image URL.
 */
package com.brilatro.search.domain.entity

data class FilterCategory(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null
)
