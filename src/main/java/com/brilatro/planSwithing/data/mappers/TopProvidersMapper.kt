/*
 * Converts top-provider DTOs to domain entities, dropping any provider that lacks an id, name or
 * logo.
 */
package com.brilatro.planSwithing.data.mappers

import com.brilatro.planSwithing.data.models.Providers
import com.brilatro.planSwithing.data.models.TopProviders
import com.brilatro.planSwithing.domain.entity.ProviderData
import com.brilatro.planSwithing.domain.entity.TopProviderData

// DTO → Domain Entity
fun TopProviders.toEntity(): TopProviderData {
    // A missing expected visit count becomes 0.
    return TopProviderData(
        providerList = this.providers.mapNotNull { it.toEntity() },
        expectedVisitsCount = this.expectedVisitsCount ?: 0

    )
}

fun Providers.toEntity(): ProviderData? {
    val safeId = id ?: return null
    val safeName = name ?: return null
    val safeLogo = logo ?: return null

    // visitsCount falls back to checkInsCount, then to 0; for example, a null visitsCount with
    // checkInsCount 5 gives 5.
    return ProviderData(
        id = safeId,
        logo = safeLogo,
        name = safeName,
        visitsCount = this.visitsCount ?: this.checkInsCount ?: 0
    )
}
