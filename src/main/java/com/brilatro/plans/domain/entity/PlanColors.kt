/*
 * Hex colour strings, kept as text, for styling a plan's title, container and visit count.
 */
package com.brilatro.plans.domain.entity

data class PlanColors(
    val titleTxtHex: String,
    val containerBgHex: String,
    val visitsNumTxtHex: String,
    val visitsNumBgHex: String,
)
