/*
 * Fetches a city's favorited branches from the repository, switching to Dispatchers.IO so the
 * repository call never runs on the caller's dispatcher.
 */
package com.brilatro.favorites.domain.usecase

import com.brilatro.favorites.domain.repository.FavoritesRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavoritesBranchUseCase @Inject constructor(
    private val repo: FavoritesRepository
) {
    suspend operator fun invoke(cityId: Int) = withContext(Dispatchers.IO) {
        repo.getFavoritesBranches(cityId)
    }
}
