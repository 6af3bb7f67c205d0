/*
 * Maps search API models to domain entities: a branch result becomes a SearchResultData with
 * flattened branch fields plus only its first class and first product, and category types become
 * filter tabs. Each tab's category list starts with a blank FilterCategory, and the tab list gets
 * an extra first tab merging every tab's categories.
 */
package com.brilatro.search.data.mappers

import com.brilatro.home.domain.entity.BranchData
import com.brilatro.providerdetails.data.mapper.toBranchClass
import com.brilatro.providerdetails.data.mapper.toBranchService
import com.brilatro.search.data.models.CategoryModel
import com.brilatro.search.data.models.CategoryTypeModel
import com.brilatro.search.data.models.SearchBranchModel
import com.brilatro.search.domain.entity.FilterCategory
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData

/**
 * branchClass and product are null when their list is null or empty.
 */
fun SearchBranchModel.toEntity(): SearchResultData = SearchResultData(
    branchData = toGymData(this),
    branchClass = classes?.firstOrNull()?.toBranchClass(),
    product = products?.firstOrNull()?.toBranchService()
)

/**
 * Missing text becomes "", a missing id 0 and a missing rating 0.0; counts and flags pass through
 * as they are. Categories "Gym" and "Yoga" give "Gym, Yoga", and a null name leaves an empty slot,
 * as in "Gym, ".
 */
fun toGymData(model: SearchBranchModel) = BranchData(
    gymId = model.id ?: 0,
    image = model.provider?.image ?: "",
    providerLogo = model.provider?.logo ?: "",
    providerName = model.provider?.name ?: "",
    branchName = model.name ?: "",
    type = model.categories?.firstOrNull()?.name ?: "",
    categories = model.categories?.takeIf { it.isNotEmpty() }
        ?.joinToString(separator = ", ") { it.name ?: "" } ?: "",
    rate = model.avgRating ?: 0.0,
    ratingsCount = model.ratingsCount,
    credits = model.fixedVisitCredit,
    classes = model.todayClassesCount,
    services = model.servicesCount,
    canAccess = model.canAccess,
    smartEntry = model.smartEntry,
    maxMonthlyVisits = model.maxMonthlyVisits,
    remainingVisits = model.remainingVisits,
    gender = model.genders?.firstOrNull()?.name
)

fun List<CategoryTypeModel>.toEntity(): List<SearchFilterTab> {
    // The per-tab lists must be mapped first, because the merged tab is built by flattening them.
    // Two types with 3 and 2 categories give 3 tabs, the first at index 0.
    val filterTabs = map { it.toEntity() }.toMutableList()
    // Leading "all" tab holding every category with an id, preceded by an empty entry
    filterTabs.add(0, SearchFilterTab(
        categories = filterTabs.flatMap { it.categories }. filter { it.id != null }.toMutableList().apply { add(0, FilterCategory()) })
    )
    return filterTabs
}

/**
 * The blank entry at index 0 shifts every real category up by one position.
 */
fun CategoryTypeModel.toEntity(): SearchFilterTab = SearchFilterTab(
    id = id,
    name = name,
    categories = categories.map { it.toEntity() }.toMutableList().apply { add(0, FilterCategory()) }

)

fun CategoryModel.toEntity(): FilterCategory = FilterCategory(
    id = id,
    name = name,
    imageUrl = image
)
