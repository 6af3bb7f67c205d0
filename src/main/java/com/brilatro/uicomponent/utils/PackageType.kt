/*
 * Lists the package tiers, each paired with the uppercase key that PackageUtils matches against.
 */
package com.brilatro.uicomponent.utils

enum class PackageType(
    val key: String
) {
    Silver(
        key = "SILVER"
    ),
    Gold(
        key = "GOLD"
    ),
    Diamond(
        key = "DIAMOND"
    ),
    Elite(
        key = "ELITE"
    )
}
