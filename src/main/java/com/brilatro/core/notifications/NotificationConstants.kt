/*
 * Intent extra keys, equal to the push data keys FirebaseDataPayload reads.
 */
package com.brilatro.core.notifications

object NotificationConstants {
    const val redirectionType = "type"
    const val redirectionTypeId = "type_id"
    const val extraDataInfo = "category"
    const val externalLink = "url"
}
