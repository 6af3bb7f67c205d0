/*
 * Immutable record of a company's id, name, image URL, email and verification method, all
 * non-null.
 */
package com.brilatro.account.domain.entity

data class EnrollmentCompany(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val email: String,
    val verificationMethod: String
)
