/*
 * Drives a search screen: on creation it starts loading recent searches, category tabs and
 * trending branches, each into its own StateFlow, and it runs queries on demand. Each remote call
 * maps its NetworkState to a DataRetrieveUiState: Loading first, then Success with the data, Error
 * with the error, or an Error with no detail for any other state. Recent searches are a plain
 * list, replaced wholesale by whatever the load or delete use case returns, and a successful
 * search reloads them. onClearSearch resets only the result flow to its initial state.
 */
package com.brilatro.search.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.home.domain.entity.BranchData
import com.brilatro.search.domain.entity.SearchFilterInfo
import com.brilatro.search.domain.entity.SearchFilterTab
import com.brilatro.search.domain.entity.SearchResultData
import com.brilatro.search.domain.usecases.DeleteRecentlySearchesUseCase
import com.brilatro.search.domain.usecases.GetCategoryTypesUseCase
import com.brilatro.search.domain.usecases.GetRecentlySearchesUseCase
import com.brilatro.search.domain.usecases.GetSearchResultUseCase
import com.brilatro.search.domain.usecases.GetTrendingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val getTrendingUseCase: GetTrendingUseCase,
    private val getCategoryTypesUseCase: GetCategoryTypesUseCase,
    private val getRecentlySearchesUseCase: GetRecentlySearchesUseCase,
    private val deleteRecentlySearchesUseCase: DeleteRecentlySearchesUseCase,
    private val getSearchResultUseCase: GetSearchResultUseCase
) : ViewModel() {

    /**
     * Always set from a use case's return value and never edited locally; it is empty until the
     * first load completes.
     */
    private val _recentlySearches: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    val recentlySearches: StateFlow<List<String>> = _recentlySearches.asStateFlow()

    private val _searchResultUiState: MutableStateFlow<DataRetrieveUiState<List<SearchResultData>>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    val searchResultUiState: StateFlow<DataRetrieveUiState<List<SearchResultData>>> =
        _searchResultUiState.asStateFlow()

    private var searchJob: Job? = null

    private val _trendingUiState: MutableStateFlow<DataRetrieveUiState<List<BranchData>>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    val trendingUiState: StateFlow<DataRetrieveUiState<List<BranchData>>> = _trendingUiState.asStateFlow()

    private val _categoriesUiState: MutableStateFlow<DataRetrieveUiState<List<SearchFilterTab>>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    val categoriesUiState: StateFlow<DataRetrieveUiState<List<SearchFilterTab>>> = _categoriesUiState.asStateFlow()


    /**
     * The three loads run as separate coroutines that do not wait for one another, so they may
     * finish in any order.
     */
    init {
        loadRecentlySearches()
        loadCategoryTypes()
        loadTrendingProviders()
    }

    /**
     * Reads the saved preferences synchronously; when no city name is stored, an empty string is
     * returned in its place.
     */
    fun loadGenderCityInfo(): Pair<GenderType, String> =
        Pair(
            preferencesRepo.getUserPrefGenderType(),
            preferencesRepo.getSelectedCityName() ?: ""
        )

    private fun loadTrendingProviders() {
        viewModelScope.launch {
            _trendingUiState.value = DataRetrieveUiState.LoadingUiState
            // The else branch covers any NetworkState other than Success and Error and reports it
            // as an error with no detail.
            when (val categoryResponse = getTrendingUseCase.invoke()) {
                is NetworkState.Success -> _trendingUiState.value =
                    DataRetrieveUiState.SuccessUiState(categoryResponse.data)

                is NetworkState.Error -> _trendingUiState.value =
                    DataRetrieveUiState.ErrorUiState(categoryResponse.error)

                else -> _trendingUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }

    private fun loadCategoryTypes() {
        viewModelScope.launch {
            _categoriesUiState.value = DataRetrieveUiState.LoadingUiState
            when (val categoryResponse = getCategoryTypesUseCase.invoke()) {
                is NetworkState.Success -> _categoriesUiState.value =
                    DataRetrieveUiState.SuccessUiState(categoryResponse.data)

                is NetworkState.Error -> _categoriesUiState.value =
                    DataRetrieveUiState.ErrorUiState(categoryResponse.error)

                else -> _categoriesUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }

    private fun loadRecentlySearches() {
        viewModelScope.launch {
            _recentlySearches.value = getRecentlySearchesUseCase.invoke()
        }
    }

    /**
     * A null argument is passed to the use case as is, and the list it returns replaces the
     * current one.
     */
    fun deleteRecentSearch(searchTxt : String?) {
        viewModelScope.launch {
            _recentlySearches.value = deleteRecentlySearchesUseCase.invoke(searchTxt)
        }
    }

    fun getSearchResults(
        searchTxt: String,
        categoryTypeId: Int?,
        categoryId: List<Int>?,
        filterInfo: SearchFilterInfo?
    ) {
        // Queries shorter than three characters are ignored
        if (searchTxt.trim().length < 3) return
        // For example, "  ab " trims to "ab" with length 2, so no coroutine is launched and the
        // previous result state stays. Longer queries are also sent trimmed.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _searchResultUiState.value = DataRetrieveUiState.LoadingUiState
            // Each call cancels the previous search coroutine, so only the latest query sets the
            // final state.
            when (val serviceResponse =
                getSearchResultUseCase.invoke(
                    searchTxt.trim(),
                    categoryTypeId,
                    categoryId.orEmpty(),
                    filterInfo
                )) {
                is NetworkState.Success -> {
                    _searchResultUiState.value = DataRetrieveUiState.SuccessUiState(
                        serviceResponse.data
                    )
                    // Recent searches are reloaded only after a successful search, so a failed
                    // query leaves the list unchanged.
                    loadRecentlySearches()
                }
                is NetworkState.Error -> _searchResultUiState.value =
                    DataRetrieveUiState.ErrorUiState(serviceResponse.error)
                else -> _searchResultUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }

    fun onClearSearch() {
        // A search coroutine that is already running is cancelled, then the state is reset.
        searchJob?.cancel()
        _searchResultUiState.value = DataRetrieveUiState.InitialUiState
    }
}
