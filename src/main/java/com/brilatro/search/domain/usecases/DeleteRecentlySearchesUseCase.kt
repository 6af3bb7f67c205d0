/*
 * Removes a recent search through the injected SearchRepository. The call runs on the IO
 * dispatcher, so the caller's dispatcher is not blocked.
 */
package com.brilatro.search.domain.usecases

import com.brilatro.search.domain.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteRecentlySearchesUseCase @Inject constructor(
    private val repo: SearchRepository
) {
    suspend operator fun invoke(searchTxt: String?): List<String> = withContext(Dispatchers.IO) {
        repo.deleteRecentlySearches(searchTxt)
    }
}
