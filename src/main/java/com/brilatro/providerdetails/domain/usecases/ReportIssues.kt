/*
 * Sends an issue report to the repository on the IO dispatcher and returns the repository's
 * NetworkState response unchanged.
 */
package com.brilatro.providerdetails.domain.usecases

import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.data.model.ReportIssuesResponse
import com.brilatro.providerdetails.domain.repository.ProviderRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportIssues @Inject constructor(private val providerRepo: ProviderRepo) {
    /**
     * The body is passed through as given, with no checks here, and any exception from the
     * repository propagates to the caller.
     */
    suspend operator fun invoke(reportIssuesBody: ReportIssuesBody): NetworkState<ReportIssuesResponse> =
        withContext(Dispatchers.IO) {
            providerRepo.reportIssues(reportIssuesBody)
        }
}
