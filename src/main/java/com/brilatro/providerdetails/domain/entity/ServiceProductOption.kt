/*
 * Immutable option pairing an id and name with a credits amount held as a Double.
 */
package com.brilatro.providerdetails.domain.entity

data class ServiceProductOption(val id: Int, val name: String, val credits: Double)
