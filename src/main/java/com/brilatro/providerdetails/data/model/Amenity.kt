/*
 * An amenity group of a branch and the amenities assigned to it; an assigned amenity is an Amenity
 * itself, marked as paid or free.
 */
package com.brilatro.providerdetails.data.model

import com.google.gson.annotations.SerializedName

data class Amenity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_paid")
    val isPaid: Boolean = false,
    @SerializedName("assigned_amenities")
    val assignedAmenities: List<Amenity> = emptyList(),
)
