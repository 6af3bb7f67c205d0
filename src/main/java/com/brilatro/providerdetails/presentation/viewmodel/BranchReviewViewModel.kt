/*
 * Loads a branch's paged reviews and submits issue reports. Loading and page data are exposed as
 * StateFlows, and report outcomes are sent as one-shot events. getBranchReviews turns the loading
 * flag on, then each paging emission, cached in viewModelScope, turns it off and replaces the page
 * data. reportIssues maps the network result to a success or error side effect through a buffered
 * channel, and logs analytics only on success.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.providerdetails.data.model.BranchReviews
import com.brilatro.providerdetails.data.model.ReportIssuesBody
import com.brilatro.providerdetails.domain.usecases.GetBranchReviews
import com.brilatro.providerdetails.domain.usecases.ReportIssues
import com.brilatro.providerdetails.presentation.uistate.ReportIssuesSideEffect
import com.brilatro.utils.AppUtility

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import kotlinx.coroutines.Job

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BranchReviewViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val getReviewsUseCase: GetBranchReviews,
    private val reportIssues: ReportIssues,
) : ViewModel() {

    /**
     * Set to true when a load starts and to false on every page emission, so it stays false after
     * the first emission arrives.
     */
    private val _reviewsLoadingState = MutableStateFlow(false)
    var reviewsLoadingState: StateFlow<Boolean> = _reviewsLoadingState.asStateFlow()

    private val _branchReviews = MutableStateFlow<PagingData<BranchReviews>>(PagingData.empty())
    var branchReviews: StateFlow<PagingData<BranchReviews>> = _branchReviews.asStateFlow()

    /**
     * With BUFFERED capacity, send returns without waiting for a collector until the buffer is
     * full. receiveAsFlow delivers each event to only one collector and never replays it.
     */
    private val _reportIssuesSideEffect = Channel<ReportIssuesSideEffect>(Channel.BUFFERED)
    val reportIssuesSideEffect: Flow<ReportIssuesSideEffect> = _reportIssuesSideEffect.receiveAsFlow()

    private var reviewsJob: Job? = null

    fun getBranchReviews(branchId: Int) {
        reviewsJob?.cancel()
        reviewsJob = viewModelScope.launch {
            _reviewsLoadingState.value = true
            // cachedIn shares the paging data within this collection's scope, so collecting it
            // again does not restart loading from the use case. A new call replaces the collection.
            getReviewsUseCase.invoke(branchId).cachedIn(this).collect {
                _reviewsLoadingState.value = false
                _branchReviews.value = it
            }
        }
    }

    fun reportIssues(reportIssuesBody: ReportIssuesBody) {
        viewModelScope.launch {
            when (val state = reportIssues.invoke(reportIssuesBody)) {
                is NetworkState.Success -> {
                    _reportIssuesSideEffect.send(ReportIssuesSideEffect.ShowSuccessSheet)
                    // Sections are joined with a comma and a space, so a list holding Price and
                    // Staff is logged as "Price, Staff".
                    triggerFeedBack(reportIssuesBody.sections)
                }
                is NetworkState.Error -> {
                    // A null error gives a null message, so the UI receives the same
                    // ShowErrorMessage with no text as any other non-success state.
                    val errorResponse = state.error?.let {
                        AppUtility.errorResponseMessage(it)
                    }
                    _reportIssuesSideEffect.send(
                        ReportIssuesSideEffect.ShowErrorMessage(
                            errorMsg = errorResponse
                        )
                    )
                }
                else -> _reportIssuesSideEffect.send(ReportIssuesSideEffect.ShowErrorMessage())
            }
        }
    }

    /**
     * Falls back to user id 0 when no logged-in user is stored.
     */
    private fun triggerFeedBack(sections: List<String>) {
        AnalyticsImp.logAnalyticsData(
            PassEvents.FEEDBACK_SUBMITTED, AnalyticsParameters(
                userId = preferencesRepo.getLoggedInUser()?.id ?: 0,
                data = sections.joinToString(", ")
            )
        )
    }
}
