/*
 * Pairs a picture URL with its description text; both are plain strings and are not checked.
 */
package com.brilatro.providerdetails.domain.entity

data class Picture(
    val url: String,
    val description: String
)
