/*
 * Maps the branch-details response and its nested models into the domain entities for the provider
 * details screen. BranchDetailsResponse.toEntity is the entry point. It maps the workdays and both
 * check-in models first, then builds the general info through toMainInfo, passing in the
 * hasBooking flag derived from the check-in error type. Smaller extensions handle categories,
 * pictures, reviews, working periods and the gender tag, and missing numbers or text mostly fall
 * back to 0.0, 0 or an empty string.
 */
package com.brilatro.providerdetails.data.mapper

import com.brilatro.R
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.otherFeatures.model.onepass.Gender
import com.brilatro.providerdetails.data.model.BranchDetailsResponse
import com.brilatro.providerdetails.data.model.Category
import com.brilatro.providerdetails.data.model.CheckInModel
import com.brilatro.providerdetails.data.model.ImageModel
import com.brilatro.providerdetails.data.model.ReviewModel
import com.brilatro.providerdetails.data.model.WorkDayModel
import com.brilatro.providerdetails.data.model.WorkDayPeriod
import com.brilatro.providerdetails.domain.entity.BranchAddress
import com.brilatro.providerdetails.domain.entity.BranchCustomNote
import com.brilatro.providerdetails.domain.entity.BranchReview
import com.brilatro.providerdetails.domain.entity.BranchReviewInfo
import com.brilatro.providerdetails.domain.entity.CheckInErrorType
import com.brilatro.providerdetails.domain.entity.CheckInInfo
import com.brilatro.providerdetails.domain.entity.GenderTag
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.domain.entity.MainCategoryType
import com.brilatro.providerdetails.domain.entity.MainInfoDetails
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.entity.ProviderCategory
import com.brilatro.providerdetails.domain.entity.VisitingTrackingInfo
import com.brilatro.providerdetails.domain.entity.Workday
import com.brilatro.utils.Util

fun Category.toEntity(): ProviderCategory = ProviderCategory(
    id = id,
    name = name,
    imageUrl = imageUrl.orEmpty(),
    classType = MainCategoryType.fromValue(classType)
)

fun ImageModel.toEntity(): Picture = Picture(
    url = url,
    description = description ?: ""
)


/**
 * Each slot is formatted as "from : to" in 12-hour form, and the description joins the slots with
 * " &", so two slots give "a : b &c : d".
 */
fun WorkDayModel.toEntity(): Workday {
    val periods = slots.map(WorkDayPeriod::format)
    return Workday(
        imageRes = WeekUtils.calendarImageResId(name, id),
        title = name,
        description = periods.joinToString(" &"),
        periods = periods,
        isToday = isToday,
        isOpenNow = isOpenNow
    )
}

fun WorkDayPeriod.format(): String =
    "${Util.from24To12WorkingHours(from)} : ${Util.from24To12WorkingHours(to)}"

/**
 * hasBooking is true only when the check-in error key maps to HasActiveBooking; the smart-entry
 * flag is supplied by the caller from the branch rather than read from this model.
 */
fun CheckInModel.toEntity(isSmartEntry: Boolean): CheckInInfo {
    val errorType = CheckInErrorType.fromValue(checkInErrorKey)
    return CheckInInfo(
        canCheckIn = canCheckIn,
        isSmartEntry = isSmartEntry,
        hasBooking = errorType == CheckInErrorType.HasActiveBooking,
        reason = checkInMessage,
        errorType = errorType
    )
}

fun ReviewModel.toEntity(): BranchReview =
    BranchReview(
        id = id,
        name = reviewerName,
        description = comment,
        ratingValue = rating,
        reviewDate = creationDate
    )


/**
 * An empty list and a list of two or more genders both give the mixed tag. With exactly one
 * gender, id 1 selects the men tag and any other id selects the women tag.
 */
fun List<Gender>.toBranchGenders(): GenderTag {
    return when {
        isEmpty() -> GenderTag(
            iconRes = R.mipmap.mixed,
            textRes = R.string.provider_mixed,
            description = R.string.provider_men_and_Women,
            isMixed = true
        )

        size > 1 -> GenderTag(
            iconRes = R.mipmap.mixed,
            textRes = R.string.provider_mixed,
            description = R.string.provider_men_and_Women,
            isMixed = true
        )

        first().id == 1 -> GenderTag(
            iconRes = R.mipmap.ic_man,
            textRes = R.string.men,
            description = R.string.only,
            isMixed = false
        )

        else -> GenderTag(
            iconRes = R.mipmap.ic_woman,
            textRes = R.string.women,
            description = R.string.only,
            isMixed = false
        )
    }
}

/**
 * Category names are joined with ", " into the categories text, which is empty when there are no
 * categories.
 */
fun BranchDetailsResponse.toMainInfo(hasBooking: Boolean): MainInfoDetails {
    val mainCategories = categories.map{
        it.name
    }
    val reviewsCompiled = if (mainCategories.isEmpty()) ""
    else mainCategories.joinToString(", ")

    // When pictures is null, the gallery falls back to a single picture built from the branch
    // image URL. Coordinates are read with longitude at index 0 and latitude at index 1, and each
    // defaults to 0.0 when absent.
    return MainInfoDetails(
        branchId = id,
        branchName = provider.name,
        providerImageUrl = provider.logo,
        providerDescription = "$name, ${city.name}",
        picturesCount = picturesCount,
        pictures = pictures?.map(ImageModel::toEntity) ?: listOf(
            Picture(
                url = imageUrl,
                description = ""
            )
        ),
        threeDViewUrl = threeDViewUrl.orEmpty(),
        branchAddress = BranchAddress(
            address = address.orEmpty(),
            cityId = city.id,
            cityName = city.name.orEmpty(),
            latitude = location.coordinates.getOrNull(1) ?: 0.0,
            longitude = location.coordinates.getOrNull(0) ?: 0.0
        ),
        providerRating = avgRating ?: 0.0,
        branchRating = reviewsCount ?: 0.0,
        reviewsCount = ratingsCount ?: 0.0,
        gender = genders.toBranchGenders(),
        distance = distance ?: 0.0,
        hasBooking = hasBooking,
        categories = reviewsCompiled,
        isSmartEntry = smartEntry
    )
}

fun BranchDetailsResponse.toEntity(
    isGuestUser: Boolean,
    userSubscriptionType: UserSubscriptionType,
): ProviderBranchDetails {
    // Workdays are mapped before the today lookup. The regular check-in model is mapped before the
    // general info because toMainInfo needs its hasBooking result.
    val workdays = workdays.orEmpty().map(WorkDayModel::toEntity)
    val checkInInfo = checkInInfo.toEntity(smartEntry)
    val softCheckInInfo = softCheckInInfo.toEntity(smartEntry)

    // The custom note is dropped only when both title and body are null or empty; otherwise the
    // title passes through as received and a null body becomes empty. Visit tracking is kept only
    // when maxMonthlyVisits is above zero, so a null or 0 limit yields null. Remaining visits
    // default to 0 and the reset date defaults to an empty string.
    return ProviderBranchDetails(
        branchId = id,
        name = provider.name,
        isFavorite = isFavorite,
        isBranchClosed = !isOpenNow,
        generalInfo = toMainInfo(checkInInfo.hasBooking),
        isGuestUser = isGuestUser,
        userSubscriptionType = userSubscriptionType,
        hasClasses = hasClasses,
        categories = categories.map { it.toEntity() },
        providerWorkday = workdays,
        todayWorkday = workdays.workdayForToday(),
        aboutUs = about,
        customNoteEntity = if(customNote.title.isNullOrEmpty() && customNote.body.isNullOrEmpty())
            null
        else BranchCustomNote(
            title = customNote.title,
            body = customNote.body.orEmpty()
        ),
        canAccess = canAccess,
        checkInInfo = checkInInfo,
        softCheckInInfo = softCheckInInfo,
        isSwiftCheckInEnabled = swiftCheckInEnabled,
        smartCode = GeneratedCodeType.fromValue(smartEntryCodeType),
        visitingTrackingInfo = VisitingTrackingInfo(
            maxMonthlyVisits = maxMonthlyVisits ?: 0,
            remainingMonthlyVisits = remainingVisits ?: 0,
            resetDate = visitsValidUntil.orEmpty()
        ).takeIf { (maxMonthlyVisits ?: 0) > 0 },
        branchReviewInfo = BranchReviewInfo(
            providerRating = avgRating ?: 0.0,
            branchRating = reviewsCount ?: 0.0,
            branchReviews = reviews?.map(ReviewModel::toEntity)
        ),
        classCancellationPolicy = classCancellationPolicy
    )
}

// Falls back to a placeholder workday when none is marked as today
private fun List<Workday>.workdayForToday(): Workday =
    firstOrNull { it.isToday } ?: Workday(
        imageRes = R.drawable.calendar_s,
        title = "S",
        description = "",
        periods = emptyList(),
        isToday = true
    )
