/*
 * What a package-plan header shows for an old package: its id, name, credits label, image, visits,
 * tier, features, price and whether it is paused.
 */
package com.brilatro.plans.presentation.uiState

import com.brilatro.plans.domain.entity.Bundle

data class PackageUi(
    val id: Int,
    val name: String,
    val creditsLabel: String,
    val imageUrl: String,
    val visitsCount: Int,
    val bundle: Bundle,
    val features: List<String>,
    val price: Double,
    val isPaused: Boolean
)
