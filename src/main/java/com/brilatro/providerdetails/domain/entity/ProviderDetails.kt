/*
 * Immutable data value grouping a provider's identity, branches, pictures and descriptive text.
 */
package com.brilatro.providerdetails.domain.entity

import com.brilatro.home.domain.entity.BranchData

/**
 * Nothing ties picturesCount to pictures.size; smartEntry and about may be null.
 */
data class ProviderDetails(
    val id: Int,
    val providerName: String,
    val providerLogo: String,
    val branches: List<BranchData>,
    val pictures: List<Picture>,
    val picturesCount: Int,
    val smartEntry: Boolean?,
    val isGuestMode: Boolean,
    val providedCategories: String,
    val about: String?
)
