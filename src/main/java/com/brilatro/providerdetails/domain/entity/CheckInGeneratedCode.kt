/*
 * Holds one generated check-in code with its id, optional expiry and format.
 */
package com.brilatro.providerdetails.domain.entity

data class CheckInGeneratedCode(
    val id: Int,
    val code: String,
    val validUntilDate: String?,
    val type: GeneratedCodeType
)
