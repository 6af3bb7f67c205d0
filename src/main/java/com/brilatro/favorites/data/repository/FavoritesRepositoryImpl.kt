/*
 * Connects the favorites data source to the domain: toggles pass straight through, while fetched
 * branches are unwrapped from ApiResponse and mapped to BranchData through safeDataMapper.
 */
package com.brilatro.favorites.data.repository

import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.domain.BaseDataMapper
import com.brilatro.favorites.data.datasource.FavoritesDataSource
import com.brilatro.favorites.domain.repository.FavoritesRepository
import com.brilatro.home.data.mapper.toEntity
import com.brilatro.home.domain.entity.BranchData

class FavoritesRepositoryImpl(
    private val dataSource: FavoritesDataSource
) : BaseDataMapper(), FavoritesRepository {

    override suspend fun toggleFavorite(branchId: Int): NetworkState<Unit> {
        return dataSource.toggleFavorite(branchId)
    }
    override suspend fun getFavoritesBranches(cityId: Int): NetworkState<List<BranchData>> {
        return safeDataMapper(dataSource.getFavoritesBranches(cityId)) {
            // When data is null this lambda returns null, and an empty list maps to an empty list.
            it.data?.map { branchApi -> branchApi.toEntity() }
        }
    }
}
