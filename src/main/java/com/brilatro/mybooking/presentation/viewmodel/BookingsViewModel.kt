/*
 * Backs the booking screens with four streams of state: upcoming booked classes, past booked
 * classes, the list of booked services and a generated check-in code. Each is a private
 * MutableStateFlow that is exposed read-only. loadUserBookings first waits for the services
 * request and only then starts paging upcoming classes. getBookingsHistory pages past classes into
 * a separate flow. Both paths share isRefreshing, which they raise when they start and lower when
 * paged data first arrives. Services and check-in results map NetworkState Success to a success
 * state, Error to an error state carrying its message, and any other state to an error state with
 * no message.
 */
package com.brilatro.mybooking.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.checkin.domain.usecases.GenerateCheckInCodeUseCase
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClass
import com.brilatro.mybooking.domain.usecases.BookedClassesUseCase
import com.brilatro.mybooking.domain.usecases.GetBookedServicesUseCase
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BookingsViewModel @Inject constructor(
    preferencesRepo: SavedPreferencesRepo,
    private val bookingsUseCase: BookedClassesUseCase,
    private val bookedServicesUseCase: GetBookedServicesUseCase,
    private val generateCheckInCodeUseCase: GenerateCheckInCodeUseCase
) : ViewModel() {

    private val _upcomingBookingClasses =
        MutableStateFlow<PagingData<BookedClass>>(PagingData.empty())
    var upcomingBookingClasses: StateFlow<PagingData<BookedClass>> =
        _upcomingBookingClasses.asStateFlow()

    private val _bookedClasses = MutableStateFlow<PagingData<BookedClass>>(PagingData.empty())
    var bookedClasses: StateFlow<PagingData<BookedClass>> = _bookedClasses.asStateFlow()

    /**
     * This flag is shared by both loading paths, so whichever paging collector emits first clears
     * it for both.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private var userBookingsJob: Job? = null
    private var upcomingClassesJob: Job? = null
    private var historyJob: Job? = null

    private val _history = MutableStateFlow(0)
    val history: StateFlow<Int> = _history.asStateFlow()

    /**
     * The city name is read once, when the ViewModel is built.
     */
    var city = preferencesRepo.getSelectedCityName()

    private val _generatedCheckInCode =
        MutableStateFlow<DataRetrieveUiState<CheckInGeneratedCode>>(DataRetrieveUiState.InitialUiState)
    val generatedCheckInCode: StateFlow<DataRetrieveUiState<CheckInGeneratedCode>> =
        _generatedCheckInCode.asStateFlow()

    private val _bookedServicesUiState =
        MutableStateFlow<DataRetrieveUiState<List<BookedClass>>>(DataRetrieveUiState.InitialUiState)
    val bookedServicesUiState: StateFlow<DataRetrieveUiState<List<BookedClass>>> =
        _bookedServicesUiState.asStateFlow()

    /**
     * loadBookedServices suspends until the services request finishes, so class paging starts only
     * after that request.
     */
    fun loadUserBookings(isRefresh: Boolean = false) {
        _isRefreshing.value = isRefresh
        userBookingsJob?.cancel()
        userBookingsJob = viewModelScope.launch {
            loadBookedServices(isRefresh)
            loadBookedClasses()
        }
    }

    private fun loadBookedClasses() {
        upcomingClassesJob?.cancel()
        upcomingClassesJob = viewModelScope.launch {
            // cachedIn keeps loaded pages alive while this job runs, so a new collector reuses them
            // instead of reloading.
            val flow = bookingsUseCase.invoke().cachedIn(this)
            flow.collect {
                // This runs on every emission, so the first page delivered ends the refresh
                // indicator.
                _isRefreshing.value = false
                _upcomingBookingClasses.value = it
            }
        }
    }

    fun getBookingsHistory(isRefresh: Boolean = false) {
        _isRefreshing.value = isRefresh
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            // The delay runs only on refresh: 500 ms pass before the query starts.
            if (isRefresh) delay(500)
            // With the argument true, the results go to bookedClasses rather than the upcoming
            // list.
            val flow = bookingsUseCase.invoke(true).cachedIn(this)
            flow
                .collect {
                    _isRefreshing.value = false
                    _bookedClasses.value = it
                }
        }
    }

    /**
     * isRefresh keeps its default of false here, so isRefreshing is set to false and the services
     * state switches to loading.
     */
    fun refresh(history: Boolean = false) {
        if (history) getBookingsHistory()
        else loadUserBookings()
    }

    fun generateCheckInCode(branchId: Int, bookedClassId: Int) {
        viewModelScope.launch {
            _generatedCheckInCode.value = DataRetrieveUiState.LoadingUiState
            // Only bookedClassId is set on the request model sent with the branch id.
            val code = PendingBookingModel(classId = bookedClassId)
            val apiResult = generateCheckInCodeUseCase.invoke(branchId, bookingItem = code)
            when (apiResult) {
                is NetworkState.Success -> {
                    _generatedCheckInCode.value =
                        DataRetrieveUiState.SuccessUiState(data = apiResult.data)
                }
                is NetworkState.Error -> {
                    _generatedCheckInCode.value =
                        DataRetrieveUiState.ErrorUiState(errorMsg = apiResult.error)
                }
                else -> {
                    // Any NetworkState other than Success or Error ends in an error state with no
                    // message.
                    _generatedCheckInCode.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    private suspend fun loadBookedServices(isRefresh: Boolean = false) {
        // On refresh the previous services state stays visible until the new result replaces it.
        if (!isRefresh) _bookedServicesUiState.value = DataRetrieveUiState.LoadingUiState
        when (val apiResult = bookedServicesUseCase.invoke()) {
            is NetworkState.Success -> {
                _bookedServicesUiState.value =
                    DataRetrieveUiState.SuccessUiState(data = apiResult.data)
            }
            is NetworkState.Error -> {
                _bookedServicesUiState.value =
                    DataRetrieveUiState.ErrorUiState(errorMsg = apiResult.error)
            }
            else -> {
                _bookedServicesUiState.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }
}
