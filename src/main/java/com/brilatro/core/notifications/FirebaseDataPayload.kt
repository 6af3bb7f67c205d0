/*
 * Turns a push message's flat data map into a redirection payload, with an optional ExtraDataInfo
 * decoded from the JSON string under the category key.
 */
package com.brilatro.core.notifications

import com.google.gson.Gson

data class FirebaseDataPayload(
        val externalUrl: String?,
        val type: String?,
        val typeId: String? = null,
        val extraInfo: ExtraDataInfo? = null
) {
    companion object {
        /**
         * Returns null only when url, type and type_id are all null or empty; a category string
         * that fails to parse leaves extraInfo null and does not stop the payload being built.
         */
        fun fromMap(data: Map<String, String>): FirebaseDataPayload? {
            if (data["url"].isNullOrEmpty() &&
                    data["type"].isNullOrEmpty() &&
                    data["type_id"].isNullOrEmpty()) return null

            return FirebaseDataPayload(
                    externalUrl = data["url"],
                    type = data["type"],
                    typeId = data["type_id"],
                    extraInfo = try {
                        val extraDataJson = data["category"]
                        Gson().fromJson(extraDataJson, ExtraDataInfo::class.java)
                    } catch (e: Exception) { null }
            )
        }
    }
}
