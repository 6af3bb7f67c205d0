/*
 * Pairs a list of provider entries with an expected visit count.
 */
package com.brilatro.planSwithing.domain.entity

data class TopProviderData(
    var providerList: List<ProviderData>,
    var expectedVisitsCount: Int
)
