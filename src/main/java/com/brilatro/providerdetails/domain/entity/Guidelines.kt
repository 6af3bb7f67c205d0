/*
 * Groups an image and a network name, both held as Int, with a free-text visits string, and adds
 * no logic.
 */
package com.brilatro.providerdetails.domain.entity

data class Guidelines(
    val image: Int,
    val networkName: Int,
    val visits: String
)
