/*
 * A titled upcoming booking whose time string is optional.
 */
package com.brilatro.checkin.domain.entity

data class UpcomingBooking(val title: String, val time: String?)
