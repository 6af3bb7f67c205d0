/*
 * Pairs an image, a network name and a description, all three held as Int, and adds no behaviour.
 */
package com.brilatro.providerdetails.domain.entity

data class Network(
    val image: Int,
    val networkName: Int,
    val description: Int
)
