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
 * classEndDateTime keeps the raw endsAt, but formattedDate is built from startsAt. If the
 * coordinates list has fewer than two entries, the latitude is null.
 */
fun BookedClassModel.toEntity(): BookedClass {
    return BookedClass(
        id = id,
        className = name,
        branchId = branch.id,
        providerLogo = branch.provider.logo,
        providerCity = branch.city.name,
        branchName = branch.name,
        providerName = branch.provider.name,
        // Coordinates are ordered as [longitude, latitude]
        lat = branch.location.coordinates.getOrNull(1)?.toString(),
        lng = branch.location.coordinates.getOrNull(0)?.toString(),
        telephone = branch.telephony,
        whatsapp = branch.whatsapp,
        description = if (description.isNullOrEmpty())
            "" else Util.getTextFromHTML(description),
        classEndDateTime = endsAt,
        formattedDate = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "MMM dd, yyyy",
            startsAt,
            BrilaTroApplication.context
        ),
        classStartDateTime = startsAt,
        startTime = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            startsAt,
            BrilaTroApplication.context
        ),
        endTime = endsAt?.let {
            // This label is formatted only when endsAt is present; otherwise endTime stays
            // null. Under "h:mm a", an end of 18:30:00 reads 6:30 PM.
            Util.formattedDateTime2(
                "yyyy-MM-dd HH:mm:ss",
                "h:mm a",
                it,
                BrilaTroApplication.context
            )
        },
        canCheckIn = canCheckIn,
        status = BookedClassState.fromValue(statusKey),
        type = BookedClassType.fromValue(bookType),
        canCheckAfterTwoHours = canCheckAfterTwoHours,
        remainingMinutesTillStart = minutesTillStart ?: 0,
        generatedCodeType = branch.smartEntryCodeType?.let { GeneratedCodeType.fromValue(it) },
        isSmart = branch.smartEntry,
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
        classItem = if (type == BookedClassType.Class) this.bookedClassInfo() else null,
        serviceItem = if (type == BookedClassType.Service) this.bookedServiceInfo() else null,
        status = BookedClassState.fromValue(statusKey),
        providerName = branch.provider.name,
        providerLogo = branch.provider.logo,
        branchId = branch.id,
        branchName = branch.name,
        cancellationPolicy = classCancellationPolicy ?: branch.classCancellationPolicy,
        checkInInfo = ClassCheckInInfo(
            canCheckIn = canCheckIn,
            isSmartEntry = branch.smartEntry,
            generatedCodeType = branch.smartEntryCodeType?.let { GeneratedCodeType.fromValue(it) }
        ),
        cancellationInfo = cancellation.toEntity(),
        telephone = branch.telephony,
        whatsapp = branch.whatsapp,
    )
}


/**
 * Builds the class view of a details response. classDate and classTime split startsAt into
 * separate date and time strings. status is BOOKED only when alreadyCheckedIn is true, and
 * DEFAULT otherwise.
 */
fun BookedClassDetailsResponse.bookedClassInfo() = BranchClass(
    id = id,
    name = name,
    imageUrl = null,
    description = description,
    trainerName = staffName,
    classDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        startsAt,
        BrilaTroApplication.context,
        false
    ),
    classTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "HH:mm:ss",
        startsAt,
        BrilaTroApplication.context,
        false
    ),
    formattedDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "MMM dd, yyyy",
        startsAt,
        BrilaTroApplication.context
    ),
    startDate = startsAt,
    startTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "h:mm a",
        startsAt,
        BrilaTroApplication.context
    ),
    endDate = endsAt,
    endTime = endsAt?.let {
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
    credits = creditsAmount,
    status = if (alreadyCheckedIn) ClassState.BOOKED else ClassState.DEFAULT,
)

/**
 * Builds the service view of a details response. The image is the URL of the first picture of the
 * option's service, and it is null if any link in that chain is missing or empty. options
 * is a one-item list, or null when there is no option.
 */
fun BookedClassDetailsResponse.bookedServiceInfo() = BranchServiceProduct(
    id = id,
    name = name,
    imageUrl = serviceOption?.service?.pictures?.firstOrNull()?.url,
    description = description,
    credits = creditsAmount,
    options = serviceOption?.let { listOf(it.toServiceOption()) },
    bookingStatus = if (alreadyCheckedIn) ClassState.BOOKED else ClassState.DEFAULT,
    formattedDate = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "MMM dd, yyyy",
        startsAt,
        BrilaTroApplication.context
    ),
    startDate = startsAt,
    startTime = Util.formattedDateTime2(
        "yyyy-MM-dd HH:mm:ss",
        "h:mm a",
        startsAt,
        BrilaTroApplication.context
    ),
    endDate = endsAt,
    endTime = endsAt?.let {
        // endTime holds the formatted end time, and it is null without endsAt; startTime
        // holds the start.
        Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a",
            it,
            BrilaTroApplication.context
        )
    },
    trainerName = staffName
)

/**
 * A missing penalty percentage or credit amount becomes 0.0, so callers always get numbers.
 */
fun BookedClassCancellation.toEntity() = ClassCancellationInfo(
    canCancel = canCancel,
    penaltyPercentage = penaltyPercentage ?: 0.0,
    creditsAmountPaid = penaltyCreditsAmount ?: 0.0,
    message = message
)

/**
 * Maps an active-pass service to the same BookedClass used for classes, always as PurchasedService
 * with check-in allowed. The class name joins the product and duration names with a space. The
 * valid-until label comes from expiresAt.
 */
fun BookedServices.toEntity(): BookedClass {
    return BookedClass(
        id = this.id,
        className = this.duration.product.name + " " + this.duration.name,
        branchId = branch.id,
        providerName = branch.provider?.name ?: "",
        providerLogo = branch.provider?.let {
            // Uses the provider's logo, then logo_url.x3, then an empty string; a missing provider
            // also yields an empty string.
            it.logo ?: it.logo_url.x3 ?: ""
        } ?: "",
        providerCity = branch.city?.name,
        validUntilDate = Util.formattedDateTime2(
            "yyyy-MM-dd HH:mm:ss",
            "EEE, MMM dd, yyyy hh:mm a",
            this.expiresAt,
            BrilaTroApplication.context
        ),
        lat = branch.location?.coordinates?.getOrNull(1)?.toString(),
        lng = branch.location?.coordinates?.getOrNull(0)?.toString(),
        whatsapp = branch.whatsapp,
        telephone = branch.telephone,
        type = BookedClassType.PurchasedService,
        canCheckIn = true,
        branchName = branch.name,
    )
}
