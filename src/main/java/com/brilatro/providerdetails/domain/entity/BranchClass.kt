/*
 * Describes one class on a schedule; only id and timeOfDay are required, and every other field
 * defaults to null.
 */
package com.brilatro.providerdetails.domain.entity

import com.brilatro.utils.TimeOfDay

/**
 * status and upToInMinutes are mutable constructor properties, so changing them also changes
 * equals and hashCode.
 */
data class BranchClass(
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val classDate: String?= null,
    val classTime: String?= null,
    val formattedDate: String?= null,
    val startDate: String?= null,
    val startTime: String?= null,
    val endDate: String?= null,
    val endTime: String?= null,
    val durationInMinutes: Long?= null,
    val timeOfDay: TimeOfDay,
    val trainerName: String?= null,
    val credits: Double?= null,
    var status: ClassState?= null,
    var upToInMinutes: Long? = null,
    )
