/*
 * Ties a promotion id and URL to optional redirection info, null by default.
 */
package com.brilatro.home.domain.entity

import com.brilatro.core.notifications.RedirectionInfo

data class PromotionsData(
    val id: Int,
    val url: String,
    val redirectionInfo: RedirectionInfo? = null
)
