/*
 * Mutable data holder for one provider: an id, a logo string, a name and a visit count.
 */
package com.brilatro.planSwithing.domain.entity

data class ProviderData(
    var id: Int,
    var logo: String,
    var name: String,
    var visitsCount: Int
)
