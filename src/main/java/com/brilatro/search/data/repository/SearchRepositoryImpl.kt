/*
 * Serves the search screens by combining remote search calls with locally saved preferences. Each
 * remote request adds the user's stored gender preference and selected city. Each response then
 * passes through safeDataMapper, which maps the payload into domain entities wrapped in a
 * NetworkState. Recent search terms are kept only in the preferences repository, and running a
 * search records its keyword there before the request goes out.
 */
package com.brilatro.search.data.repository

import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.home.data.mapper.toEntity
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.data.datasource.SearchDataSource
import com.brilatro.search.data.mappers.toEntity
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.search.domain.repository.SearchRepository
import com.brilatro.uicomponent.formatToServerTime

class SearchRepositoryImpl(
    private val dataSource: SearchDataSource,
    private val preferencesRepo: SavedPreferencesRepo
) : BaseDataMapper(), SearchRepository {
    /**
     * Results are narrowed by the stored gender preference and selected city, while lat and lng
     * are passed through unchanged and may be null.
     */
    override suspend fun getTrendingProviders(
        lat: Double?,
        lng: Double?
    ): NetworkState<List<BranchData>> {
        return safeDataMapper(
            dataSource.getTrendingBranches(
                preferencesRepo.getUserPrefGenderType().value,
                preferencesRepo.getSelectedCityId(),
                lat,
                lng
            )
        ) { data ->
            data.data.map { branch -> branch.toEntity() }
        }
    }

    override suspend fun getCategoryTypes(): NetworkState<List<SearchFilterTab>> {
        return safeDataMapper(dataSource.getCategoryTypes()) { data ->
            data.data?.toEntity()
        }
    }

    override suspend fun deleteRecentlySearches(newSearchTxt: String?): List<String> {
        // A null or empty term clears the whole recent-search list. Otherwise only that term goes
        // to updateRecentlySearch with the flag set to true, the same call that records a term
        // without the flag.
        return if (newSearchTxt.isNullOrEmpty())
            preferencesRepo.clearRecentlySearches()
        else
            preferencesRepo.updateRecentlySearch(newSearchTxt, true)
    }

    override suspend fun updateRecentlySearches(newSearchTxt: String): List<String> {
        return preferencesRepo.updateRecentlySearch(newSearchTxt)
    }

    override suspend fun getRecentlySearches(): List<String> {
        return preferencesRepo.getRecentlySearches()
    }

    /**
     * The keyword is saved before the request is made, so it is recorded even when the network
     * call fails.
     */
    override suspend fun getSearchResult(
        searchKey: String,
        categoryTypeId: Int?,
        categoryId: List<Int>,
        filterInfo: SearchFilterInfo?
    ): NetworkState<List<SearchResultData>> {
        //save search keyword
        updateRecentlySearches(searchKey)
        return safeDataMapper(
            dataSource.getSearchResult(
                searchKey = searchKey,
                genderId = preferencesRepo.getUserPrefGenderType().value,
                cityId = preferencesRepo.getSelectedCityId(),
                categoryTypeId = categoryTypeId,
                categoryId = categoryId,
                sortBy = filterInfo?.sortType?.value,
                openNow = if (filterInfo?.isOpenNowOnly == true) 1 else null,
                date = filterInfo?.date,
                timeFrom = filterInfo?.timeFrom?.let { formatToServerTime(it.toInt()) },
                timeTo = filterInfo?.timeTo?.let { formatToServerTime(it.toInt()) },
                minCredits = filterInfo?.getMinCredits(),
                maxCredits = filterInfo?.getMaxCredits()
            )
        ) { data ->
            data.data?.branches?.map { branch ->
                branch.toEntity()
            }
        }
    }
}
