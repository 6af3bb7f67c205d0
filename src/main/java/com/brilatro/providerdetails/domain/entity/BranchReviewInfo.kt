/*
 * Groups a rating, a review count and a nullable review list, defaulting to zero and null.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchReviewInfo(
    val rating: Double = 0.0,
    val reviewsCount: Double = 0.0,
    val reviews: List<BranchReview>? = null
)
