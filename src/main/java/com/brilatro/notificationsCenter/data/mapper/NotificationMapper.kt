/*
 * Converts notification API models into domain entities, deriving read state from a non-empty
 * readAt and turning the custom payload into optional deep-link redirection info.
 * toRedirectionInfo picks a navigation type from the case-insensitive type string, then attaches
 * extra data that only category and free_trial carry; an unknown type or a missing target yields
 * null.
 */
package com.brilatro.notificationsCenter.data.mapper

import com.brilatro.core.notifications.NavigationRedirectionType
import com.brilatro.core.notifications.RedirectionExtraInfo
import com.brilatro.core.notifications.RedirectionInfo
import com.brilatro.notificationsCenter.data.models.NotificationCustomData
import com.brilatro.notificationsCenter.data.models.NotificationsModel
import com.brilatro.notificationsCenter.domin.entity.CategoryData
import com.brilatro.notificationsCenter.domin.entity.FreeTrialData
import com.brilatro.notificationsCenter.domin.entity.NotificationEntity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

/**
 * Maps [NotificationsModel] to [NotificationEntity].
 */
fun NotificationsModel.toEntity(): NotificationEntity = NotificationEntity(
    id = id,
    title = title,
    body = body,
    time = since,
    isOpened = !readAt.isNullOrEmpty(),
    redirectionInfo = customData.toRedirectionInfo()
)

/**
 * Maps [NotificationCustomData] to [RedirectionInfo] for deep-link navigation.
 */
fun NotificationCustomData.toRedirectionInfo(): RedirectionInfo? {
    // A missing type means no redirection; lowercasing lets "Branch" and "BRANCH" match the same
    // case.
    val rawType = type?.lowercase() ?: return null
    val redirectionType = when (rawType) {
        "branch" -> NavigationRedirectionType.BranchDetails
        "provider" -> NavigationRedirectionType.ProviderDetails
        "category" -> NavigationRedirectionType.Category
        "url" -> NavigationRedirectionType.ExternalUrl
        "free_trial" -> NavigationRedirectionType.FreeTrial
        else -> return null
    }
    // The target prefers typeId and falls back to url, so a url notification without typeId still
    // navigates; with neither, the whole redirection is dropped.
    val effectiveId = typeId ?: url ?: return null

    val extraInfo = when (rawType) {
        "category" -> {
            category?.let { json ->
                try {
                    // The category payload is parsed with Gson, and a non-numeric id becomes a
                    // null id through toIntOrNull.
                    val data = Gson().fromJson(json, CategoryData::class.java)
                    RedirectionExtraInfo(
                        id = data.id?.toIntOrNull(),
                        nameAr = data.ar_name,
                        nameEn = data.en_name,
                        imageUrl = data.image
                    )
                } catch (e: JsonSyntaxException) {
                    // Malformed category JSON drops only the extra info; the redirection itself is
                    // still returned.
                    null
                }
            }
        }

        "free_trial" -> {
            freeTrial?.let { trial ->
                RedirectionExtraInfo(
                    creditsAmount = trial.credit_amount,
                    durationInDays = trial.duration_in_days
                )
            }
        }

        else -> null
    }

    return RedirectionInfo(
        type = redirectionType,
        data = effectiveId,
        extraInfo = extraInfo
    )
}
