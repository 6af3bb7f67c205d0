/*
 * Plain holder for one FAQ row: an Int icon, a title and a description.
 */
package com.brilatro.otherFeatures.model.onepass

data class ReferralFAQ(
    var icon: Int,
    var title: String,
    val desc: String,
)
