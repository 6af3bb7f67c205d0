/*
 * Reads the stored recent-search strings through the repository, moving the call onto the IO
 * dispatcher and returning the list as given.
 */
package com.brilatro.search.domain.usecases

import com.brilatro.search.domain.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRecentlySearchesUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    suspend operator fun invoke(): List<String> = withContext(Dispatchers.IO) {
        repo.getRecentlySearches()
    }
}
