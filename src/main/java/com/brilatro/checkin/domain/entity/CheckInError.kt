/*
 * Mutable error holder whose fields are all nullable and default to null, so a partial error can
 * be built.
 */
package com.brilatro.checkin.domain.entity

data class CheckInError(
    var canCheckIn: Boolean? = null, var checkInErrorKey: String? = null,
    var checkInTitle: String? = null,
    var checkInMessage: String? = null,
    var image: String? = null,
)
