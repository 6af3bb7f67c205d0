/*
 * Describes a service by id, with optional name and image and a product list that defaults to
 * empty.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchService(
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    val products: List<BranchServiceProduct> = emptyList()
)
