/*
 * Flips a branch's favorite state via the repository on Dispatchers.IO, returning its
 * NetworkState<Unit> unchanged so callers read success or failure there.
 */
package com.brilatro.favorites.domain.usecase

import com.brilatro.favorites.domain.repository.FavoritesRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleBranchFavoriteUseCase @Inject constructor(
    private val repo: FavoritesRepository
) {
    suspend operator fun invoke(branchId: Int) = withContext(Dispatchers.IO) {
        repo.toggleFavorite(branchId)
    }
}
