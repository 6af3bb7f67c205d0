/*
 * Pairs a nullable date string with a nullable list of slots.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchSlots(
    val date: String?,
    val branchSlot: List<BranchSlot>?
)
