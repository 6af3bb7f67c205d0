/*
 * Converts a branch list item into the home feature's BranchResponse. Provider and category images
 * are flattened to their x2 url, and tags become Gender values.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.home.data.model.Categories
import com.brilatro.otherFeatures.data.home.model.BranchesList
import com.brilatro.otherFeatures.model.onepass.Gender

fun BranchesList.toGymsResponse(): BranchResponse {
    return BranchResponse(
        id = id,
        name = name,
        location = location,
        ratingsCount = ratingCount,
        avgRating = rating?.toDoubleOrNull() ?: 0.0,
        city = city,
        categories = categories.map {
            Categories(
                it.id ?: 0,
                it.enName,
                it.coverUrl.x2
            )
        }.toList(),
        provider = ProviderInfo(
            id = provider.id,
            name = provider.name,
            logo = provider.logo_url.x2,
            image = provider.cover_url.x2

        ),
        genders = tags.map {
            Gender(it.id.toInt(), it.name)
        }.toList()
    )
}
