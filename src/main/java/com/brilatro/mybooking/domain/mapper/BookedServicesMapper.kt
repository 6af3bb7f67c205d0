/*
 * Converts one booked-service record into the BookedClass entity used by the booking screens. It
 * reads most fields from the record's branch and reformats the server timestamps for display
 * through Util.formattedDateTime2.
 */
package com.brilatro.mybooking.domain.mapper

import com.brilatro.application.BrilaTroApplication
import com.brilatro.mybooking.data.model.BookedServices
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.utils.Util
import javax.inject.Inject

class BookedServicesMapper @Inject constructor(){
    /**
     * Throws a NullPointerException when branch.provider is null, because the provider name and
     * logo are read with !!. A null city or location only leaves the matching fields null.
     */
    operator fun invoke(bookedServices: BookedServices): BookedClass {
        // Timestamps are parsed as yyyy-MM-dd HH:mm:ss. checkedInAt is split into a date part and
        // a 12-hour time part, so 14:30:00 becomes 02:30 PM. An empty checkedInAt gives empty
        // strings for both parts. Coordinates are read as longitude at index 0 and latitude at
        // index 1.
        return BookedClass(
            id = bookedServices.id,
            bookingId = bookedServices.bookingId,
            branchId = bookedServices.branch.id,
            branchName = bookedServices.branch.name,
            providerName = bookedServices.branch.provider!!.name,
            providerLogo = bookedServices.branch.provider!!.logo_url.x1,
            providerCity = bookedServices.branch.city?.name,
            validUntilDate = Util.formattedDateTime2(
                "yyyy-MM-dd HH:mm:ss","EEE, MMM dd, yyyy hh:mm a", bookedServices.expiresAt,
                BrilaTroApplication.context
            ),
            checkedInAtDate = if (bookedServices.checkedInAt != "")
                Util.formattedDateTime2(
                    "yyyy-MM-dd HH:mm:ss",
                    "EEE, MMM dd, yyyy",
                    bookedServices.checkedInAt.toString(),
                    BrilaTroApplication.context
            ) else "",
            checkedInAtTime = if (bookedServices.checkedInAt != "")
                Util.formattedDateTime2(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a",
                    bookedServices.checkedInAt.toString(),
                    BrilaTroApplication.context
            ) else "",
            status = BookedClassState.fromValue(bookedServices.statusKey),
            lat = bookedServices.branch.location?.coordinates?.let { it[1].toString() },
            lng = bookedServices.branch.location?.coordinates?.let { it[0].toString() },
            type = BookedClassType.Service,
            telephone = bookedServices.branch.telephone,
            whatsapp = bookedServices.branch.whatsapp
        )
    }
}
