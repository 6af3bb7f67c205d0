/*
 * Turns booking responses from the API into the domain entities the booking screens use. List
 * items from both the booked-classes and active-pass calls become BookedClass. A details response
 * becomes BookedClassDetails, and bookedClassInfo or bookedServiceInfo builds its class or service
 * part depending on the booking type. Dates arrive as "yyyy-MM-dd HH:mm:ss" strings and are
 * reformatted through Util.formattedDateTime2 with the application context.
 */
package com.brilatro.mybooking.data.mappers

import com.brilatro.application.BrilaTroApplication
import com.brilatro.mybooking.data.model.BookedClassCancellation
import com.brilatro.mybooking.data.model.BookedClassDetailsResponse
import com.brilatro.mybooking.data.model.BookedClassModel
import com.brilatro.mybooking.data.model.BookedServices
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.entity.BookedClassState
import com.brilatro.mybooking.domain.entity.BookedClassType
import com.brilatro.mybooking.domain.entity.ClassCancellationInfo
import com.brilatro.mybooking.domain.entity.ClassCheckInInfo
import com.brilatro.providerdetails.data.mapper.toServiceOption
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchServiceProduct
import com.brilatro.providerdetails.domain.entity.ClassState
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.utils.durationCalculation
import com.brilatro.utils.toTimeOfDay
import com.brilatro.utils.Util

/**
 * Maps one booked class list item, taking the owner fields from its branch and provider.
 * classExpire keeps the raw endsAt, but classExpireLabel is built from startsAt. If the
 * coordinates list has fewer than two entries, the latitude is null.
 */
fun BookedClassModel.toEntity(): BookedClass {
    return BookedClass(
        id = id,
        ownerName = name,
        ownerId = branch.id,
        ownerLogoUrl = branch.provider.logo,
        ownerCity = branch.city.name,
        ownerBranchName = branch.name,
        ownerParentName = branch.provider.name,
        // Coordinates are ordered as [longitude, latitude]
        ownerLocationLat = branch.location.coordinates.getOrNull(1)?.toString(),
        ownerLocationLng = branch.location.coordinates.getOrNull(0)?.toString(),
        ownerPhoneNumber = branch.telephony,
        ownerWhatsAppNumber = branch.whatsapp,
        description = if (description.isNullOrEmpty())
            "" else Util.getTextFromHTML(description),
        classExpire = endsAt,
        classExpireLabel = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "MMM dd, yyyy",
            startsAt,
            BrilaTroApplication.context
        ),
        classDate = startsAt,
        classTime = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            startsAt,
            BrilaTroApplication.context
        ),
        classEndTime = endsAt?.let {
            // This label is formatted only when endsAt is present; otherwise classEndTime stays
            // null. Under "h:mm a", an end of 18:30:00 reads 6:30 PM.
            Util.formattedDateTime2(
                "yyyy-MM-dd HH:mm:ss",
                "h:mm a",
                it,
                BrilaTroApplication.context
            )
        },
        canCheckIn = canCheckIn,
        classState = BookedClassState.fromValue(statusKey),
        bookingType = BookedClassType.fromValue(bookType),
        canCheckAfterTwoHours = canCheckAfterTwoHours,
        minutesTillStart = minutesTillStart ?: 0,
        smartEntryCodeType = branch.smartEntryCodeType?.let { GeneratedCodeType.fromValue(it) },
        smartEntry = branch.smartEntry,
    )
}

/**
 * Builds the details entity. It takes the cancellation policy from the booking, or from the branch
 * when the booking has none.
 */
fun BookedClassDetailsResponse.toEntity(): BookedClassDetails {
    // The type is resolved once and decides which part is filled: Class fills only bookedClass,
    // Service fills only bookedService, and any other type leaves both null.
    val type = BookedClassType.fromValue(bookType)
    return BookedClassDetails(
        type = type,
        bookedClass = if (type == BookedClassType.Class) this.bookedClassInfo() else null,
        bookedService = if (type == BookedClassType.Service) this.bookedServiceInfo() else null,
        bookedClassState = BookedClassState.fromValue(statusKey),
        providerName = branch.provider.name,
        providerLogo = branch.provider.logo,
        branchId = branch.id,
        branchName = branch.name,
        classCancellationPolicy = classCancellationPolicy ?: branch.classCancellationPolicy,
        info = ClassCheckInInfo(
            canCheckIn = canCheckIn,
            smartEntry = branch.smartEntry,
            smartEntryCodeType = branch.smartEntryCodeType?.let { GeneratedCodeType.fromValue(it) }
        ),
        classCancellationInfo = cancellation.toEntity(),
        telephony = branch.telephony,
        whatsapp = branch.whatsapp,
    )
}


/**
 * Builds the class view of a details response. serverDate and serverTime split startsAt into
 * separate date and time strings. classState is BOOKED only when alreadyCheckedIn is true, and
 * DEFAULT otherwise.
 */
fun BookedClassDetailsResponse.bookedClassInfo() = BranchClass(
    id = id,
    name = name,
    image = null,
    description = description,
    coach = staffName,
    serverDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        startsAt,
        BrilaTroApplication.context,
        false
    ),
    serverTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "HH:mm:ss",
        startsAt,
        BrilaTroApplication.context,
        false
    ),
    classShortDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "MMM dd, yyyy",
        startsAt,
        BrilaTroApplication.context
    ),
    startTime = startsAt,
    classTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "h:mm a",
        startsAt,
        BrilaTroApplication.context
    ),
    endTime = endsAt,
    classEndTime = endsAt?.let {
        Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            it,
            BrilaTroApplication.context
        )
    },
    durationInMinutes = endsAt?.let {
        // The duration runs from startsAt to endsAt and is computed only when an end exists; a
        // missing end gives 0.
        durationCalculation(
            startsAt, it
        )
    } ?: 0L,
    timeOfDay = startsAt.toTimeOfDay(),
    creditsAmount = creditsAmount,
    classState = if (alreadyCheckedIn) ClassState.BOOKED else ClassState.DEFAULT,
)

/**
 * Builds the service view of a details response. The image is the URL of the first picture of the
 * option's service, and it is null if any link in that chain is missing or empty. serviceOptions
 * is a one-item list, or null when there is no option.
 */
fun BookedClassDetailsResponse.bookedServiceInfo() = BranchServiceProduct(
    id = id,
    name = name,
    image = serviceOption?.service?.pictures?.firstOrNull()?.url,
    description = description,
    creditsAmount = creditsAmount,
    serviceOptions = serviceOption?.let { listOf(it.toServiceOption()) },
    classStat = if (alreadyCheckedIn) ClassState.BOOKED else ClassState.DEFAULT,
    classShortDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "MMM dd, yyyy",
        startsAt,
        BrilaTroApplication.context
    ),
    classDateTime = startsAt,
    classStartTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "h:mm a",
        startsAt,
        BrilaTroApplication.context
    ),
    classEndDateTime = endsAt,
    classTime = endsAt?.let {
        // classTime holds the formatted end time, and it is null without endsAt; classStartTime
        // holds the start.
        Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            it,
            BrilaTroApplication.context
        )
    },
    providerName = staffName
)

/**
 * A missing penalty percentage or credit amount becomes 0.0, so callers always get numbers.
 */
fun BookedClassCancellation.toEntity() = ClassCancellationInfo(
    canCancel = canCancel,
    penaltyPercentage = penaltyPercentage ?: 0.0,
    penaltyCredits = penaltyCreditsAmount ?: 0.0,
    message = message
)

/**
 * Maps an active-pass service to the same BookedClass used for classes, always as PurchasedService
 * with check-in allowed. The owner name joins the product and duration names with a space. The
 * expiry label comes from expiresAt.
 */
fun BookedServices.toEntity(): BookedClass {
    return BookedClass(
        id = this.id,
        ownerName = this.duration.product.name + " " + this.duration.name,
        ownerId = branch.id,
        ownerParentName = branch.provider?.name ?: "",
        ownerLogoUrl = branch.provider?.let {
            // Uses the provider's logo, then logo_url.x3, then an empty string; a missing provider
            // also yields an empty string.
            it.logo ?: it.logo_url.x3 ?: ""
        } ?: "",
        ownerCity = branch.city?.name,
        classExpireLabel = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "EEE, MMM dd, yyyy hh:mm a",
            this.expiresAt,
            BrilaTroApplication.context
        ),
        ownerLocationLat = branch.location?.coordinates?.getOrNull(1)?.toString(),
        ownerLocationLng = branch.location?.coordinates?.getOrNull(0)?.toString(),
        ownerWhatsAppNumber = branch.whatsapp,
        ownerPhoneNumber = branch.telephone,
        bookingType = BookedClassType.PurchasedService,
        canCheckIn = true,
        ownerBranchName = branch.name,
    )
}
