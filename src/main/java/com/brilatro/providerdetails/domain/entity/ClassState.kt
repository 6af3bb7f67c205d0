/*
 * Enumerates the four states a class can be in, without values.
 */
package com.brilatro.providerdetails.domain.entity

enum class ClassState {
    DEFAULT, BOOKED, FULL, NO_SHOW
}
