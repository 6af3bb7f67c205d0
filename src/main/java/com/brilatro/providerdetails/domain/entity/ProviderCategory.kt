/*
 * Describes one category a branch offers, tagged with its main category type.
 */
package com.brilatro.providerdetails.domain.entity

data class ProviderCategory(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val type: MainCategoryType
)
