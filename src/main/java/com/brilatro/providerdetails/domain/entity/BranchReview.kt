/*
 * Holds one review's id, name, comment text, numeric rating and optional creation date.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchReview(
    val id: Int,
    val reviewName: String,
    val comments: String,
    val rating: Double,
    val creationDate: String?
)
