/*
 * A note with a required description and an optional title.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchCustomNote(
    val title: String?,
    val desc: String
)
