/*
 * Pairs a redirection type with its data string and optional extra details.
 */
package com.brilatro.core.notifications

data class RedirectionInfo(
    val type: NavigationRedirectionType,
    val data: String,
    val extraInfo: RedirectionExtraInfo? = null,
)
