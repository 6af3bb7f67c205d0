/*
 * Drives the screens for a branch's class list, the credit check before booking, booking,
 * cancelling and a booked class's details. Each public method calls one use case and maps the
 * `NetworkState` it returns into a UI state written to a private mutable flow, which is exposed
 * read-only. Credit summary and booking results share one reset, `clearCreditSummaryUiState`. A
 * cancel result stays in its flow until `resetClassCancel` sets it back to null. Successful
 * bookings and cancellations also log an analytics event with the logged-in user's id.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.passanalytics.analytics.AnalyticsImp
import com.example.passanalytics.analytics.models.AnalyticsParameters
import com.example.passanalytics.analytics.models.PassEvents
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.mybooking.domain.entity.BookedClassDetails
import com.brilatro.mybooking.domain.usecases.BookedClassDetailsUseCase
import com.brilatro.mybooking.domain.usecases.CancelClassUseCase
import com.brilatro.providerdetails.domain.entity.BookClassValidationType
import com.brilatro.providerdetails.domain.entity.BookingError
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.BranchClassBookInfo
import com.brilatro.providerdetails.domain.usecases.BookClassUseCase
import com.brilatro.providerdetails.domain.usecases.CalculateClassBookingUseCase
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses
import com.brilatro.providerdetails.presentation.uistate.ClassCancelUiState
import com.brilatro.utils.AppUtility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes the login check, the user lookup and every network call from injected collaborators, so
 * the only state it owns is the flows below.
 */
class ClassViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val bookedClassDetailsUseCase: BookedClassDetailsUseCase,
    private val bookClassUseCase: BookClassUseCase,
    private val cancelClassUseCase: CancelClassUseCase,
    private val getBranchClasses: GetBranchClasses,
    private val calculateCredits: CalculateClassBookingUseCase
) : ViewModel() {

    /**
     * Starts as `InitialUiState` so the UI can tell "not yet requested" apart from loading.
     */
    private val _branchClasses: MutableStateFlow<DataRetrieveUiState<List<BranchClass>>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    var branchClasses: StateFlow<DataRetrieveUiState<List<BranchClass>>> =
        _branchClasses.asStateFlow()

    /**
     * Pairs the tapped class with its booking info, so a collector gets both in one value without
     * keeping the selected class itself.
     */
    private val _classCreditsSummary: MutableStateFlow<DataRetrieveUiState<Pair<BranchClass, BranchClassBookInfo>>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    var classCreditsSummary: StateFlow<DataRetrieveUiState<Pair<BranchClass, BranchClassBookInfo>>> =
        _classCreditsSummary.asStateFlow()

    private val _classBookingUiState: MutableStateFlow<DataRetrieveUiState<BranchClassBookInfo>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    var classBookingUiState: StateFlow<DataRetrieveUiState<BranchClassBookInfo>> =
        _classBookingUiState.asStateFlow()

    // Backed by a state flow so the latest cancel result is kept until reset
    private val _classCancelUiState: MutableSharedFlow<ClassCancelUiState?> = MutableStateFlow(null)
    /**
     * `StateFlow` drops an emission equal to the current value, so a second `Success` reaches
     * collectors only after `resetClassCancel` has set null in between.
     */
    var classCancelUiState: SharedFlow<ClassCancelUiState?> =
        _classCancelUiState.asSharedFlow()

    private val _bookedClassDetailsUiState: MutableStateFlow<DataRetrieveUiState<BookedClassDetails>> =
        MutableStateFlow(DataRetrieveUiState.InitialUiState)
    val bookedClassDetailsUiState: StateFlow<DataRetrieveUiState<BookedClassDetails>> =
        _bookedClassDetailsUiState.asStateFlow()

    fun getClasses(branchId: Int, date: String? = null, serviceOptionId: Int? = null) {
        // Set before `launch`, so collectors see loading at once, even before the coroutine
        // starts.
        _branchClasses.value = DataRetrieveUiState.LoadingUiState
        viewModelScope.launch {
            // `date` and `serviceOptionId` default to null and are passed on unchanged to the use
            // case.
            when (val state = getBranchClasses.invoke(branchId, date, serviceOptionId)) {
                is NetworkState.Success -> {
                    _branchClasses.value = DataRetrieveUiState.SuccessUiState(state.data)
                }

                is NetworkState.Error -> {
                    _branchClasses.value = DataRetrieveUiState.ErrorUiState(errorMsg = state.error)
                }

                else -> {
                    // Any `NetworkState` other than `Success` or `Error` becomes an error with no
                    // detail.
                    _branchClasses.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    fun calculateClassCredits(branchClass: BranchClass, branchId: Int) {
        viewModelScope.launch {
            _classCreditsSummary.value = DataRetrieveUiState.LoadingUiState
            // A logged-out user gets no network call. The result is a success whose
            // `BranchClassBookInfo` carries a `RequiredLogin` error, so the UI reads the login
            // prompt the same way it reads any other booking error.
            if (!preferencesRepo.isLoggedInUser()) {
                _classCreditsSummary.value = DataRetrieveUiState.SuccessUiState(
                    Pair(
                        branchClass, BranchClassBookInfo(
                            false,
                            null,
                            BookingError(BookClassValidationType.RequiredLogin)
                        )
                    )
                )
                // Returns so the logged-out result is not overwritten by a credit calculation.
                return@launch
            }

            when (
                val state = calculateCredits.invoke(
                    branchId,
                    branchClass.id,
                    branchClass.classDate,
                    branchClass.classTime
                )
            ) {
                is NetworkState.Success -> {
                    _classCreditsSummary.value =
                        DataRetrieveUiState.SuccessUiState(Pair(branchClass, state.data))
                }

                is NetworkState.ErrorWithBody -> {
                    // An error response that still carries a `BranchClassBookInfo` body is shown
                    // as a success, so the UI can read the booking details and error from that
                    // body.
                    _classCreditsSummary.value =
                        DataRetrieveUiState.SuccessUiState(Pair(branchClass, state.data))
                }

                is NetworkState.Error -> {
                    // A plain error has no body to show, so only the error is passed on.
                    _classCreditsSummary.value =
                        DataRetrieveUiState.ErrorUiState(errorMsg = state.error)
                }

                else -> {
                    _classCreditsSummary.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    fun clearCreditSummaryUiState() {
        // Clears both the summary and the booking result, so the next class starts from
        // `InitialUiState` rather than showing the last class's outcome.
        _classCreditsSummary.value = DataRetrieveUiState.InitialUiState
        _classBookingUiState.value = DataRetrieveUiState.InitialUiState
    }

    // Logic to book class
    fun bookClass(branchClass: BranchClass, branchId: Int) {
        viewModelScope.launch {
            _classBookingUiState.value = DataRetrieveUiState.LoadingUiState

            when (
                val state = bookClassUseCase.invoke(
                    branchId,
                    branchClass.id,
                    branchClass.classDate,
                    branchClass.classTime
                )
            ) {
                is NetworkState.Success -> {
                    _classBookingUiState.value =
                        DataRetrieveUiState.SuccessUiState(state.data)

                    // Analytics fires only on `Success`, not for `ErrorWithBody`. The event is
                    // logged after the state is set.
                    triggerBookClass(branchClass.id.toString(), branchId)
                }

                is NetworkState.ErrorWithBody -> {
                    _classBookingUiState.value =
                        DataRetrieveUiState.SuccessUiState(state.data)
                }

                is NetworkState.Error -> {
                    _classBookingUiState.value = DataRetrieveUiState.ErrorUiState(errorMsg = state.error)
                }

                else -> {
                    _classBookingUiState.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    private fun triggerBookClass(classId: String, branchId: Int) {
        // With no logged-in user, `user_id` falls back to 0 and the event is still logged.
        val user = preferencesRepo.getLoggedInUser()
        AnalyticsImp.logAnalyticsData(
            PassEvents.CLASS_BOOKED,
            AnalyticsParameters(
                userId = user?.id ?: 0,
                classId = classId,
                branchId = branchId
            )
        )
    }

    fun cancelClass(classId: Int) {
        viewModelScope.launch {
            // No loading state is emitted for cancelling. States other than `Success` and `Error`
            // emit nothing, so collectors keep whatever value was there before.
            when (val result = cancelClassUseCase.invoke(classId)) {
                is NetworkState.Success -> {
                    // The analytics event is logged before the UI is told of success.
                    triggerCancelClass()
                    _classCancelUiState.emit(ClassCancelUiState.Success)
                }

                is NetworkState.Error -> {
                    // `errorMessage` is null when the error state has no error object, so
                    // `ClassCancelUiState.Error` can carry a null message.
                    val errorMessage =
                        result.error?.let { AppUtility.errorResponseMessage(it) }
                    _classCancelUiState.emit(
                        ClassCancelUiState.Error(
                            errorMessage
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun triggerCancelClass() {
        val user = preferencesRepo.getLoggedInUser()
        // The cancel event carries only the user id, and 0 when no user is logged in.
        AnalyticsImp.logAnalyticsData(
            PassEvents.ClassCanceled,
            AnalyticsParameters(
                userId = user?.id ?: 0
            )
        )
    }

    fun resetClassCancel() {
        // `emit` is a suspend function and so needs a coroutine. On this `MutableStateFlow` it
        // sets the value without waiting.
        viewModelScope.launch { _classCancelUiState.emit(null) }
    }

    fun loadClassDetails(classId: Int) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, unlike `getClasses`, so the previous state
            // stays visible until the coroutine runs.
            _bookedClassDetailsUiState.value = DataRetrieveUiState.LoadingUiState

            when (val state = bookedClassDetailsUseCase.invoke(classId)) {
                is NetworkState.Success -> {
                    _bookedClassDetailsUiState.value = DataRetrieveUiState.SuccessUiState(state.data)
                }

                is NetworkState.Error -> {
                    _bookedClassDetailsUiState.value = DataRetrieveUiState.ErrorUiState(errorMsg = state.error)
                }

                else -> {
                    // Unmatched `NetworkState` variants end as an error with no detail, like in
                    // `getClasses`.
                    _bookedClassDetailsUiState.value = DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }
}
