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
    type = MainCategoryType.fromValue(classType)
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
        image = WeekUtils.calendarImageResId(name, id),
        dayName = name,
        time = periods.joinToString(" &"),
        slots = periods,
        isToday = isToday,
        isOpen = isOpenNow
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
        smartEntry = isSmartEntry,
        hasBooking = errorType == CheckInErrorType.HasActiveBooking,
        checkInErrorMsg = checkInMessage,
        checkInErrorType = errorType
    )
}

fun ReviewModel.toEntity(): BranchReview =
    BranchReview(
        id = id,
        reviewName = reviewerName,
        comments = comment,
        rating = rating,
        creationDate = creationDate
    )


/**
 * An empty list and a list of two or more genders both give the mixed tag. With exactly one
 * gender, id 1 selects the men tag and any other id selects the women tag.
 */
fun List<Gender>.toBranchGenders(): GenderTag {
    return when {
        isEmpty() -> GenderTag(
            image = R.mipmap.mixed,
            gender = R.string.provider_mixed,
            genderText = R.string.provider_men_and_Women,
            isMixedGender = true
        )

        size > 1 -> GenderTag(
            image = R.mipmap.mixed,
            gender = R.string.provider_mixed,
            genderText = R.string.provider_men_and_Women,
            isMixedGender = true
        )

        first().id == 1 -> GenderTag(
            image = R.mipmap.ic_man,
            gender = R.string.men,
            genderText = R.string.only,
            isMixedGender = false
        )

        else -> GenderTag(
            image = R.mipmap.ic_woman,
            gender = R.string.women,
            genderText = R.string.only,
            isMixedGender = false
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
        id = id,
        providerName = provider.name,
        providerLogo = provider.logo,
        branchName = "$name, ${city.name}",
        picturesCount = picturesCount,
        pictures = pictures?.map(ImageModel::toEntity) ?: listOf(
            Picture(
                url = imageUrl,
                description = ""
            )
        ),
        image3DUrl = threeDViewUrl.orEmpty(),
        address = BranchAddress(
            fullAddress = address.orEmpty(),
            cityId = city.id,
            cityName = city.name.orEmpty(),
            lat = location.coordinates.getOrNull(1) ?: 0.0,
            lng = location.coordinates.getOrNull(0) ?: 0.0
        ),
        rating = avgRating ?: 0.0,
        reviewsCount = reviewsCount ?: 0.0,
        ratingsCount = ratingsCount ?: 0.0,
        gender = genders.toBranchGenders(),
        distance = distance ?: 0.0,
        hasBooking = hasBooking,
        categoriesNames = reviewsCompiled,
        smartEntry = smartEntry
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
        id = id,
        providerName = provider.name,
        isFavorite = isFavorite,
        isClosed = !isOpenNow,
        mainDetails = toMainInfo(checkInInfo.hasBooking),
        isGuestMode = isGuestUser,
        userSubscriptionType = userSubscriptionType,
        hasClasses = hasClasses,
        providedCategories = categories.map { it.toEntity() },
        workdays = workdays,
        todayWorkDay = workdays.workdayForToday(),
        about = about,
        customNote = if(customNote.title.isNullOrEmpty() && customNote.body.isNullOrEmpty())
            null
        else BranchCustomNote(
            title = customNote.title,
            desc = customNote.body.orEmpty()
        ),
        canAccess = canAccess,
        checkInInfo = checkInInfo,
        softCheckInInfo = softCheckInInfo,
        canSwiftCheckIn = swiftCheckInEnabled,
        generatedCodeType = GeneratedCodeType.fromValue(smartEntryCodeType),
        visitingTrackingInfo = VisitingTrackingInfo(
            maxVisits = maxMonthlyVisits ?: 0,
            remainingVisits = remainingVisits ?: 0,
            validUntilDate = visitsValidUntil.orEmpty()
        ).takeIf { (maxMonthlyVisits ?: 0) > 0 },
        reviewInfo = BranchReviewInfo(
            rating = avgRating ?: 0.0,
            reviewsCount = reviewsCount ?: 0.0,
            reviews = reviews?.map(ReviewModel::toEntity)
        ),
        cancellationPolicy = classCancellationPolicy
    )
}

// Falls back to a placeholder workday when none is marked as today
private fun List<Workday>.workdayForToday(): Workday =
    firstOrNull { it.isToday } ?: Workday(
        image = R.drawable.calendar_s,
        dayName = "S",
        time = "",
        slots = emptyList(),
        isToday = true
    )
