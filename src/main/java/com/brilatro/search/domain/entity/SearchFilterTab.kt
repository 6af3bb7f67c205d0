/*
 * Groups filter categories under a tab; categories is required.
 */
package com.brilatro.search.domain.entity

data class SearchFilterTab(
    val id: Int? = null,
    val name: String? = null,
    val categories: List<FilterCategory>,
)
