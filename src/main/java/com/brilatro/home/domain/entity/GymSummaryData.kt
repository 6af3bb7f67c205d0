/*
 * Pairs an integer id with an image URL for compact item listings.
 */
package com.brilatro.home.domain.entity

data class GymSummaryData(val id: Int, val imageUrl: String)
