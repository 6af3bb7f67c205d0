/*
 * Describes one product of a service: optional text, credit cost, options, schedule strings and
 * trainer, with every field except id defaulting to null.
 */
package com.brilatro.providerdetails.domain.entity

data class BranchServiceProduct(
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val credits: Double? = null,
    val options: List<ServiceProductOption>? = null,
    var bookingStatus: ClassState? = null,
    val formattedDate : String? = null,
    val startDate : String? = null,
    val startTime : String? = null,
    val endDate: String? = null,
    val endTime:String? = null,
    val trainerName:String? = null,
)
