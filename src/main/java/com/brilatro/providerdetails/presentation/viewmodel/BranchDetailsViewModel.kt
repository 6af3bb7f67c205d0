/*
 * Loads one provider branch by the id taken from saved navigation state, exposes it as a state
 * flow, and then loads booking options for the branch's first provided category. Screen events
 * come in through handleIntent and turn into one-shot side effects: navigation routes, bottom
 * sheets or messages. These are sent through a buffered channel, while longer-lived results such
 * as booking options, the generated check-in code and the check-in loading flag are kept in
 * separate state flows. Every use-case call is keyed by the shared branchId and runs in
 * viewModelScope, so work stops when the view model is cleared.
 */
package com.brilatro.providerdetails.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.R
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.checkin.domain.usecases.GenerateCheckInCodeUseCase
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.favorites.domain.usecase.ToggleBranchFavoriteUseCase
import com.brilatro.providerdetails.data.model.PendingBookingModel
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.domain.entity.CheckInGeneratedCode
import com.brilatro.providerdetails.domain.entity.GeneratedCodeType
import com.brilatro.providerdetails.domain.entity.MainCategoryType
import com.brilatro.providerdetails.domain.entity.ProviderBranchDetails
import com.brilatro.providerdetails.domain.usecases.FetchCategoryServices
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses
import com.brilatro.providerdetails.domain.usecases.GetBranchDetails
import com.brilatro.providerdetails.presentation.uistate.BookingOptionUiState
import com.brilatro.providerdetails.presentation.uistate.BranchDetailsUiState
import com.brilatro.providerdetails.presentation.uistate.ProviderBranchDetailsIntentEvent
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsRoute
import com.brilatro.providerdetails.presentation.uistate.ProviderDetailsSheetType
import com.brilatro.providerdetails.presentation.uistate.ProviderSideEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Work starts in init, which fetches the branch at once. Each public or internal entry point
 * launches its own coroutine. Calls are therefore not awaited by their callers, and their results
 * arrive only through the flows below.
 */
@HiltViewModel
class BranchDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val preferencesRepo: SavedPreferencesRepo,
    internal val getBranchDetails: GetBranchDetails,
    private val toggleBranchFavoriteUseCase: ToggleBranchFavoriteUseCase,
    private val calculateCheckInUseCase: GetCheckInInfoUseCase,
    private val generateCheckInCodeUseCase: GenerateCheckInCodeUseCase,
    private val getPendingCheckInsUseCase: GetPendingCheckInsUseCase,

    private val getBranchClasses: GetBranchClasses,
    private val fetchCategoryServices: FetchCategoryServices,
) : ViewModel() {

    /**
     * Set only when a branch fetch succeeds. Reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var branchDetails: ProviderBranchDetails

    /**
     * Written by OnPictureClick just before the gallery route is sent, so the gallery can read
     * which picture to open first.
     */
    var initPictureIndex = 0

    /**
     * Falls back to 0 when the saved state has no "branchId" entry. Every use-case call in this
     * class sends this value.
     */
    var branchId = savedStateHandle["branchId"] ?: 0

    /**
     * Starts as Loading, so the first screen frame shows a loader until init's fetch finishes.
     */
    internal val _branchDetailsUIState =
        MutableStateFlow<BranchDetailsUiState>(BranchDetailsUiState.Loading)

    /**
     * True only while fetchPendingCheckIns waits for its response. Every result branch resets it
     * to false.
     */
    private val _checkInLoadingUiState = MutableStateFlow(false)
    val checkInLoadingUiState = _checkInLoadingUiState.asStateFlow()

    /**
     * Goes InitialUiState, then LoadingUiState, then a success or error state on each
     * generateCheckInCode call. The code sheet sent by handleIntent observes this flow instead of
     * receiving the code directly.
     */
    private val _generatedCheckInCode =
        MutableStateFlow<DataRetrieveUiState<CheckInGeneratedCode>>(DataRetrieveUiState.InitialUiState)
    val generatedCheckInCode: StateFlow<DataRetrieveUiState<CheckInGeneratedCode>> =
        _generatedCheckInCode.asStateFlow()

    /**
     * Holds either classes or service options, whichever getBookingOption last requested. When two
     * requests overlap, whichever response lands last wins.
     */
    private val _bookingOptionUiState =
        MutableStateFlow<BookingOptionUiState>(BookingOptionUiState.InitialUiState)
    val bookingOptionUiState: StateFlow<BookingOptionUiState> =
        _bookingOptionUiState.asStateFlow()

    /**
     * Stays null here, because getClasses writes its results into bookingOptionUiState instead.
     */
    private val _branchClasses = MutableStateFlow<List<BranchClass>?>(null)
    var branchClasses = _branchClasses.asStateFlow()

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each effect to one collector only, so an effect is consumed once, not
     * replayed.
     */
    internal val _effect: Channel<ProviderSideEffect> = Channel(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()

    val branchDetailsUIState = _branchDetailsUIState.asStateFlow()

    /**
     * The call has no argument, so it resolves to the private method with isLoading = true.
     */
    init {
        getBranchDetails()
    }

    /**
     * Saves the location first, so the following branch fetch runs after it is stored, with the
     * loader shown.
     */
    fun updateUserLocation(lat: Double, lng: Double) {
        preferencesRepo.setUserLatLng(Pair(lat, lng))
        getBranchDetails()
    }

    /**
     * isLoading = false keeps the current content on screen while reloading. refresh uses this.
     */
    private fun getBranchDetails(isLoading: Boolean = true) {
        viewModelScope.launch {

            if (isLoading) {
                _branchDetailsUIState.emit(BranchDetailsUiState.Loading)
            }

            // branchId is an Int, so this call does not match the Boolean parameter of the
            // enclosing method. It resolves to the injected GetBranchDetails use case.
            when (val response = getBranchDetails(branchId)) {
                is NetworkState.Success -> {
                    // Keeps the loaded branch in branchDetails as well as in the emitted state, so
                    // later code can use branchDetails directly.
                    branchDetails = response.data
                    _branchDetailsUIState.emit(BranchDetailsUiState.Success(branchDetails))

                    // Only the first category preloads its options. A branch with no categories
                    // leaves bookingOptionUiState at its initial value.
                    val category = branchDetails.providedCategories.firstOrNull()
                    if (category != null) {
                        getBookingOption(type = category.type, categoryId = category.id)
                    }
                }
                is NetworkState.Error -> _branchDetailsUIState.emit(
                    BranchDetailsUiState.Error(response.error ?: "")
                )
                else -> _branchDetailsUIState.emit(BranchDetailsUiState.Error(""))
            }
        }
    }

    /**
     * Reloads without emitting Loading. A failure still replaces the shown content with Error.
     */
    fun refresh() {
        getBranchDetails(false)
    }

    /**
     * Class goes to the classes endpoint with no date filter, and Service goes to the services
     * endpoint. Any other type starts no request and leaves bookingOptionUiState unchanged.
     */
    internal fun getBookingOption(type: MainCategoryType, categoryId: Int) {
        when (type) {
            MainCategoryType.Class -> getClasses(categoryId = categoryId)
            MainCategoryType.Service -> getServiceBookingOption(categoryId)
            else -> {}
        }
    }

    private fun getServiceBookingOption(serviceTypeId: Int) {

        viewModelScope.launch {
            // Set before the request, so the UI shows a loader even when it already holds results
            // from an earlier category.
            _bookingOptionUiState.value = BookingOptionUiState.LoadingUiState

            // A Success fills only serviceOptions. A result that is neither Success nor Error
            // becomes an ErrorUiState with no message.
            when (val response =
                fetchCategoryServices(branchId = branchId, categoryId = serviceTypeId)
            ) {
                is NetworkState.Success -> _bookingOptionUiState.value = BookingOptionUiState.Success(service = response.data)
                is NetworkState.Error -> _bookingOptionUiState.value =
                    BookingOptionUiState.ErrorUiState(response.error)

                else -> _bookingOptionUiState.value = BookingOptionUiState.ErrorUiState()
            }
        }
    }

    /**
     * date defaults to null. The only caller in this class, getBookingOption, never passes a date.
     */
    private fun getClasses(date: String? = null, categoryId: Int?) {

        viewModelScope.launch {

            _bookingOptionUiState.value = BookingOptionUiState.LoadingUiState

            when (val response = getBranchClasses(
                branchId = branchId,
                date = date,
                categoryId = categoryId
            )) {
                is NetworkState.Success -> _bookingOptionUiState.value = BookingOptionUiState.Success(classes = response.data)
                is NetworkState.Error -> _bookingOptionUiState.value =
                    BookingOptionUiState.ErrorUiState(response.error)

                else -> _bookingOptionUiState.value = BookingOptionUiState.ErrorUiState()
            }
        }
    }

    /**
     * Without a booking item, the code is requested for the branch as a whole. With one, for
     * example a booking chosen from the pending list, the code is tied to that booking.
     */
    internal fun generateCheckInCode(bookingItem: PendingBookingModel? = null) {

        viewModelScope.launch {
            _generatedCheckInCode.value = DataRetrieveUiState.LoadingUiState

            when (val response = generateCheckInCodeUseCase(branchId, bookingItem)) {
                is NetworkState.Success -> _generatedCheckInCode.value = DataRetrieveUiState.SuccessUiState(response.data)

                is NetworkState.Error -> _generatedCheckInCode.value =
                    DataRetrieveUiState.ErrorUiState(response.error)

                else -> _generatedCheckInCode.value = DataRetrieveUiState.ErrorUiState()
            }
        }
    }

    /**
     * Decides which sheet to show when smart entry is not yet allowed. An Error response sends a
     * message effect with the error text.
     */
    internal fun calculateCheckIn() {
        viewModelScope.launch {
            when (val response = calculateCheckInUseCase(branchId)) {
                is NetworkState.Success -> {

                    // When entry is allowed, a confirmation sheet shows the credits summary.
                    // Confirming it then goes through the ConfirmSmartEntry intent.
                    if (response.data.canCheckIn) {
                        _effect.send(
                            ProviderSideEffect.ShowBottomSheet(
                                ProviderDetailsSheetType.ConfirmSmartEntry(
                                    response.data.info.creditsSummary
                                )
                            )
                        )
                    } else {

                        // A specific booking error gets its own validation sheet. Without one, a
                        // message with a null text is shown.
                        if (response.data.checkInBookError != null) {
                            _effect.send(
                                ProviderSideEffect.ShowBottomSheet(
                                    ProviderDetailsSheetType.ValidationSheet(
                                        response.data.checkInBookError
                                    )
                                )
                            )
                        } else _effect.send(ProviderSideEffect.ShowMessage(null))
                    }
                }

                is NetworkState.Error -> {
                    _effect.send(
                        ProviderSideEffect.ShowMessage(
                            response.error,
                            messageResId = R.string.something_went_wrong_try_again
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * This parameter shadows the branchId property, so a caller may pass null here. handleIntent
     * passes the property value.
     */
    internal fun fetchPendingCheckIns(
        branchId: Int? = null,
        generatedCodeType: GeneratedCodeType
    ) {

        viewModelScope.launch {
            _checkInLoadingUiState.value = true
            when (val response = getPendingCheckInsUseCase(branchId)) {
                is NetworkState.Success -> {

                    _checkInLoadingUiState.value = false
                    val pendingBookings = response.data.pendingBookingModel

                    // Exactly one pending booking generates a code for it straight away. The code
                    // sheet sent below then fills in from generatedCheckInCode.
                    if (pendingBookings.size == 1) generateCheckInCode(pendingBookings.first())

                    // Zero bookings show a message telling the user to book first. One booking
                    // opens its code sheet. Two or more, for example three, open a list holding
                    // all three, and no code is generated until one is chosen.
                    _effect.send(
                        if (pendingBookings.isEmpty()) {
                            ProviderSideEffect.ShowMessage(
                                message = null,
                                messageResId = R.string.no_schedule_booking_available_book_class_service
                            )
                        } else {
                            ProviderSideEffect.ShowBottomSheet(
                                if (pendingBookings.size == 1) {
                                    ProviderDetailsSheetType.DisplayCheckInCode(
                                        codeType = generatedCodeType,
                                        pendingBookings.first()
                                    )
                                } else {
                                    ProviderDetailsSheetType.DisplayPendingCheckIns(
                                        pendingBookings
                                    )
                                }
                            )
                        }
                    )
                }

                is NetworkState.Error -> {
                    // The error text and a fallback resource id are both passed on to the message
                    // effect.
                    _checkInLoadingUiState.value = false
                    _effect.send(
                        ProviderSideEffect.ShowMessage(
                            response.error,
                            messageResId = R.string.something_went_wrong_try_again
                        )
                    )
                }

                else -> {
                    _checkInLoadingUiState.value = false
                    _effect.send(
                        ProviderSideEffect.ShowMessage(
                            message = null,
                            R.string.something_went_wrong_try_again
                        )
                    )
                }
            }
        }
    }

    /**
     * Flips the favorite flag from the toggle response alone, without fetching the branch again.
     */
    fun toggleFavorite() {
        viewModelScope.launch {

            when (val response = toggleBranchFavoriteUseCase(branchId)) {
                is NetworkState.Success -> {

                    // Only a Success state is edited; Loading or Error is left as is. The local
                    // val shadows the branchDetails property, so only the flow receives the
                    // flipped copy.
                    if (_branchDetailsUIState.value is BranchDetailsUiState.Success) {
                        val branchDetails =
                            (_branchDetailsUIState.value as BranchDetailsUiState.Success).branchDetails
                        _branchDetailsUIState.value =
                            BranchDetailsUiState.Success(branchDetails.copy(isFavorite = !branchDetails.isFavorite))
                    }
                }

                is NetworkState.Error -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Maps each screen event to a side effect or a state-changing call. All sends run in one
     * coroutine launched per event.
     */
    fun handleIntent(event: ProviderBranchDetailsIntentEvent) {

        viewModelScope.launch {
            when (event) {
                ProviderBranchDetailsIntentEvent.GoBack -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(ProviderDetailsRoute.GoBack)
                )

                ProviderBranchDetailsIntentEvent.OnCustomNoteSeeMore -> _effect.send(
                    ProviderSideEffect.ShowBottomSheet(
                        ProviderDetailsSheetType.CustomNotes
                    )
                )

                ProviderBranchDetailsIntentEvent.ShowAllReviews -> _effect.send(
                    ProviderSideEffect.ShowBottomSheet(
                        ProviderDetailsSheetType.Reviews
                    )
                )

                ProviderBranchDetailsIntentEvent.OnAboutSeeMore -> _effect.send(
                    ProviderSideEffect.ShowBottomSheet(
                        ProviderDetailsSheetType.AboutInfo
                    )
                )

                ProviderBranchDetailsIntentEvent.LogInOrRegister -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(
                        ProviderDetailsRoute.LogInOrRegister
                    )
                )

                ProviderBranchDetailsIntentEvent.GoToBookings -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(
                        ProviderDetailsRoute.GoToBookings
                    )
                )

                // Guests get the login-required sheet, and no favorite request is made.
                ProviderBranchDetailsIntentEvent.ToggleFavClick -> {

                    if (preferencesRepo.isLoggedInUser()) toggleFavorite()
                    else _effect.send(ProviderSideEffect.ShowBottomSheet(ProviderDetailsSheetType.RequiredLogIn))
                }

                is ProviderBranchDetailsIntentEvent.ShowAllOptions -> {
                    // Service categories open the full services list. Every other type opens the
                    // calendar for event.id.
                    _effect.send(
                        ProviderSideEffect.NavigateToScreen(
                            if (event.type == MainCategoryType.Service) ProviderDetailsRoute.AllServices
                            else ProviderDetailsRoute.CalendarSlots(event.id)
                        )
                    )
                }

                is ProviderBranchDetailsIntentEvent.ShowServiceSlots -> {
                    _effect.send(
                        ProviderSideEffect.NavigateToScreen(
                            ProviderDetailsRoute.CalendarSlots(
                                durationId = event.durationId
                            )
                        )
                    )
                }

                ProviderBranchDetailsIntentEvent.OnDistanceClick -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(
                        ProviderDetailsRoute.CheckLocationPermission
                    )
                )

                ProviderBranchDetailsIntentEvent.GenderInfo -> _effect.send(
                    ProviderSideEffect.ShowBottomSheet(
                        ProviderDetailsSheetType.GenderInfo
                    )
                )

                is ProviderBranchDetailsIntentEvent.CheckIn -> {

                    // Non-smart entry just navigates to the check-in screen. Smart entry either
                    // lists pending bookings, when check-in is already known to be allowed, or
                    // asks the server first through calculateCheckIn.
                    if (event.isSmartEntry) {

                        if (event.canCheckIn) {
                            fetchPendingCheckIns(
                                branchId,
                                generatedCodeType = event.generatedCodeType
                            )
                        } else calculateCheckIn()

                    } else {
                        _effect.send(ProviderSideEffect.NavigateToScreen(ProviderDetailsRoute.CheckIn))
                    }
                }

                is ProviderBranchDetailsIntentEvent.ConfirmSmartEntry -> {
                    // generateCheckInCode only launches its own coroutine, so the sheet is sent at
                    // once. The sheet then shows Loading until the code arrives.
                    generateCheckInCode()
                    _effect.send(
                        ProviderSideEffect.ShowBottomSheet(
                            ProviderDetailsSheetType.DisplayCheckInCode(event.generatedCodeType)
                        )
                    )
                }

                is ProviderBranchDetailsIntentEvent.ItemSmartCheckIn -> {
                    // Behaves the same as ConfirmSmartEntry: a branch-wide code without a booking
                    // item, and the sheet is sent right away.
                    generateCheckInCode()
                    _effect.send(
                        ProviderSideEffect.ShowBottomSheet(
                            ProviderDetailsSheetType.DisplayCheckInCode(event.generatedCodeType)
                        )
                    )
                }

                is ProviderBranchDetailsIntentEvent.RefreshItemCheckInCode -> {
                   // Requests a new code for the same booking. The open sheet updates through
                   // generatedCheckInCode, so no new effect is sent.
                   generateCheckInCode(event.bookingItem)
                }

                ProviderBranchDetailsIntentEvent.ShowWorkingHours -> _effect.send(
                    ProviderSideEffect.ShowBottomSheet(
                        ProviderDetailsSheetType.WorkingHours
                    )
                )

                ProviderBranchDetailsIntentEvent.ShareProviderBranch -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(ProviderDetailsRoute.Share)
                )

                is ProviderBranchDetailsIntentEvent.LocationClick -> {
                    // With navigateToMaps set, the coordinates are handed to the map route.
                    // Without it, a sheet offers navigation choices instead.
                    if (event.navigateToMaps) {
                        _effect.send(
                            ProviderSideEffect.NavigateToScreen(
                                ProviderDetailsRoute.MapLocation(
                                    event.lat,
                                    event.lng
                                )
                            )
                        )
                    } else {
                        _effect.send(
                            ProviderSideEffect.ShowBottomSheet(
                                ProviderDetailsSheetType.MapNavigation
                            )
                        )
                    }
                }

                is ProviderBranchDetailsIntentEvent.GetBookingOptions -> {
                    // event.serviceTypeId is passed as the category id, which getBookingOption
                    // routes by type as it does after the branch loads.
                    getBookingOption(event.type, event.serviceTypeId)
                }

                ProviderBranchDetailsIntentEvent.AddTopUpNow -> _effect.send(
                    ProviderSideEffect.NavigateToScreen(ProviderDetailsRoute.TopUps)
                )

                is ProviderBranchDetailsIntentEvent.OnPictureClick -> {
                    // Stored before the route is sent, so the gallery screen finds the index
                    // already set when it opens.
                    initPictureIndex = event.index
                    _effect.send(ProviderSideEffect.NavigateToScreen(ProviderDetailsRoute.GalleryPlayer))
                }
            }
        }
    }
}
