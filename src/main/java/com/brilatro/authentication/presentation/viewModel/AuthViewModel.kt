/*
 * Drives phone-number login, OTP verification, email checking and profile registration for the
 * authentication screens. Each action starts a coroutine in viewModelScope, calls a use case and
 * maps the returned NetworkState to a UI state. One-off results go out through shared flows, and
 * values the screen must keep reading are held in state flows. The signature saved by login is
 * sent back by validateOTP, so a successful login must come before verification. Registration
 * fields build up in registrationFilledData through onTriggerEvent, and the Register event submits
 * them all in one request.
 */
package com.brilatro.authentication.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.data.model.UserProfile
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.application.BrilaTroApplication
import com.brilatro.authentication.data.model.RegistrationData
import com.brilatro.authentication.data.model.RegistrationModel
import com.brilatro.authentication.data.model.SendOtpRequestBody
import com.brilatro.authentication.data.model.SendOtpResponse
import com.brilatro.authentication.data.model.VerifyOtpRequestBody
import com.brilatro.authentication.domain.usecases.RegisterUserUseCase
import com.brilatro.authentication.domain.usecases.SendOtpUseCase
import com.brilatro.authentication.domain.usecases.ValidateEmailUseCase
import com.brilatro.authentication.domain.usecases.VerifyOtpUseCase
import com.brilatro.authentication.presentation.uiSates.LoginUiState
import com.brilatro.authentication.presentation.uiSates.OtpVerificationUiState
import com.brilatro.authentication.presentation.uiSates.RegistrationUiEvent
import com.brilatro.authentication.presentation.uiSates.RegistrationUiState
import com.brilatro.core.data.api.NetworkState
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.presentation.uiStates.DataRetrieveUiState
import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Also implements LoginViewModelCallback, so another component can push OTP, profile and
 * one-device results, which are passed on through the LiveData fields below.
 */
class AuthViewModel @Inject constructor(
    private val savedPreferencesRepo: SavedPreferencesRepo,
    private val sendOtpUseCase: SendOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
) : ViewModel(), LoginViewModelCallback {

    /**
     * Stays null until validateOTP succeeds, then holds the verified user.
     */
    var userInfo: User? = null

    var otpVerificationResult: MutableLiveData<Result<Boolean>> = MutableLiveData()
    var updateProfileResult: MutableLiveData<Result<UserProfile>> = MutableLiveData()
    var oneDevice: MutableLiveData<OneDeviceResponse> = MutableLiveData()

    /**
     * Built with no replay, so a login result emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _loginUIState = MutableSharedFlow<LoginUiState>()
    val loginUIState get() = _loginUIState.asSharedFlow()

    private val _otpVerificationUiState = MutableSharedFlow<OtpVerificationUiState>()
    val otpVerificationUiState get() = _otpVerificationUiState.asSharedFlow()

    private val _switchAccountError = MutableStateFlow<OneDeviceResponse?>(null)
    val switchAccountError get() = _switchAccountError.asStateFlow()
    private val _switchAccountWarning = MutableStateFlow<OneDeviceResponse?>(null)
    val switchAccountWarning get() = _switchAccountWarning.asStateFlow()

    /**
     * Public and mutable. onTriggerEvent replaces the whole value with a copy for each field edit,
     * so collectors see every change.
     */
    val registrationFilledData = MutableStateFlow(RegistrationData())
    private val _isLoading = MutableStateFlow(false)
    val isLoading get() = _isLoading.asStateFlow()
    private val _registrationUIState = MutableSharedFlow<RegistrationUiState>()
    val registrationUiState get() = _registrationUIState.asSharedFlow()

    /**
     * A StateFlow, so the last validation result stays visible to new collectors until
     * clearValidateUiState resets it.
     */
    private val _validateEmailUiState =
        MutableStateFlow<DataRetrieveUiState<Boolean>>(DataRetrieveUiState.InitialUiState)
    val validateEmailUiState = _validateEmailUiState.asStateFlow()


    /**
     * Built from the application context and read only for the language code sent with
     * registration.
     */
    val appSharedPref = Appsharedpref(BrilaTroApplication.context)

    var phoneNumber = ""
    /**
     * Set by login from the send-OTP response and sent with the code in validateOTP. A null
     * response gives the text "null" through toString.
     */
    var signature = ""
    var otp = ""

    /**
     * Starts at 60 and is counted down once per second by startTimer.
     */
    private val _timer = MutableStateFlow(60L)
    val timer: StateFlow<Long> get() = _timer.asStateFlow()
    private var timerJob: Job? = null
    fun startTimer() {
        // Resets the count before the loop starts, so a restart counts down again from 60.
        timerJob?.cancel()
        _timer.value = 60L // 60 seconds countdown
        timerJob = viewModelScope.launch {
            // From 60 the loop runs 60 times, about 60 seconds, and the coroutine ends at 0.
            while ( _timer.value > 0) {
                delay(1000)
                _timer.value -= 1
            }
        }
    }

    fun login(mobileNumber: String) {
        _isLoading.value = true
        viewModelScope.launch {
            val result = sendOtpUseCase.invoke(SendOtpRequestBody(mobileNumber))
            _isLoading.value = false
            // NetworkState results other than Success and Error leave loginUIState unchanged.
            when (result) {
                is NetworkState.Success -> {
                    // Only the nested data payload is cast. A null payload leaves signature as
                    // "null" but still emits Success.
                    val response = result.data.data as SendOtpResponse?
                    signature = response?.signature.toString()
                    _loginUIState.emit(LoginUiState.Success)
                }

                is NetworkState.Error -> {
                    _loginUIState.emit(LoginUiState.Error(result.error))
                }

                else -> {}
            }
        }
    }

    /**
     * Delegates to savedPreferencesRepo.logOutUser, so the saved session goes away with the
     * abandoned registration.
     */
    fun cancelUserRegistration() {
        savedPreferencesRepo.logOutUser()
    }

    /**
     * code must parse as an Int, because it is converted with toInt before the request is built.
     */
    fun validateOTP(mobileNumber: String, code: String) {
        _isLoading.value = true
        viewModelScope.launch {
            val result = verifyOtpUseCase.invoke(
                VerifyOtpRequestBody(
                    phoneNumber = mobileNumber,
                    signature = signature,
                    otp = code.toInt()
                )
            )
            _isLoading.value = false
            when (result) {
                is NetworkState.Success -> {
                    // On success the User payload is cached in userInfo before the state is
                    // emitted.
                    val user = result.data
                    userInfo = user
                    // The flag is true when the trimmed first name is empty: "  " gives true,
                    // "Ann" gives false.
                    _otpVerificationUiState.emit(OtpVerificationUiState.Success(user.firstName.trim().isEmpty(), user))
                }

                is NetworkState.ErrorWithBody -> {
                    // errors with a body emit no state
                }

                is NetworkState.HttpErrors.BadRequest -> {
                    // 400: past the one-device switch limit; the error screen reads the body from
                    // switchAccountError.
                    val response = Gson().fromJson(result.responseBody, OneDeviceResponse::class.java)
                    _switchAccountError.value = response
                    _otpVerificationUiState.emit(OtpVerificationUiState.SwitchDeviceError(response))
                }

                is NetworkState.HttpErrors.RetryWith -> {
                    // 449: the account is signed in on another device, whose details the body
                    // carries; the warning screen reads them from switchAccountWarning.
                    val response = Gson().fromJson(result.responseBody, OneDeviceResponse::class.java)
                    _switchAccountWarning.value = response
                    _otpVerificationUiState.emit(OtpVerificationUiState.SwitchDeviceWarning(response))
                }

                is NetworkState.Error -> {
                    // A null error message becomes an empty string, so Error always carries text.
                    _otpVerificationUiState.emit(OtpVerificationUiState.Error(result.error ?: ""))
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    fun validateEmail(email: String) {
        viewModelScope.launch {
            // Loading is set inside the coroutine before the call, so collectors see Loading, then
            // a result.
            _validateEmailUiState.value =
                DataRetrieveUiState.LoadingUiState
            when (val result = validateEmailUseCase.invoke(email)) {
                is NetworkState.Success -> {
                    _validateEmailUiState.value =
                        DataRetrieveUiState.SuccessUiState(result.data)
                }

                is NetworkState.Error -> {
                    _validateEmailUiState.value =
                        DataRetrieveUiState.ErrorUiState(result.error)
                }

                else -> {
                    // Any other NetworkState variant becomes an error state with no message.
                    _validateEmailUiState.value =
                        DataRetrieveUiState.ErrorUiState()
                }
            }
        }
    }

    /**
     * Returns validation to its initial state so a stale result is not shown again.
     */
    fun clearValidateUiState() {
        _validateEmailUiState.value = DataRetrieveUiState.InitialUiState
    }

    // Function to handle events
    fun onTriggerEvent(registrationUiEvent: RegistrationUiEvent) {
        when (registrationUiEvent) {
            is RegistrationUiEvent.EnterUserName -> {
                // copy keeps every other entered field, so the events can arrive in any order.
                registrationFilledData.value = registrationFilledData.value.copy(
                    firstName = registrationUiEvent.firstName,
                    lastName = registrationUiEvent.lastName
                )
            }

            is RegistrationUiEvent.EnterUserEmail -> {
                registrationFilledData.value = registrationFilledData.value.copy(
                    email = registrationUiEvent.email
                )
            }

            is RegistrationUiEvent.EnterUserBirthday -> {
                registrationFilledData.value = registrationFilledData.value.copy(
                    birthday = registrationUiEvent.birthday
                )
            }

            is RegistrationUiEvent.EnterUserGender -> {
                // Male maps to 1 and every other GenderType maps to 2. The number is later sent as
                // text, for example "1".
                registrationFilledData.value = registrationFilledData.value.copy(
                    gender = if (registrationUiEvent.gender == GenderType.Male) 1 else 2  // Set gender
                )
            }

            is RegistrationUiEvent.Register -> {
                // Submits the fields collected so far. Fields never entered keep the defaults from
                // RegistrationData().
                updateUserProfile()
            }
        }
    }

    override fun otpResponse(result: Result<Boolean>) {
        // postValue lets the callback run off the main thread. If several posts arrive before
        // delivery, observers get only the last one.
        otpVerificationResult.postValue(result)
    }

    override fun updateProfileResult(result: Result<UserProfile>) {
        updateProfileResult.postValue(result)
    }


    override fun oneDeviceResponse(oneDeviceResponse: OneDeviceResponse) {
        // Posts the response so observers of oneDevice receive it on the main thread.
        oneDevice.postValue(oneDeviceResponse)
    }

    fun updateUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            // The body takes a snapshot of registrationFilledData when the coroutine runs. A null
            // gender stays null, and the language is sent as text.
            val body = RegistrationModel(
                firstName = registrationFilledData.value.firstName,
                lastName = registrationFilledData.value.lastName,
                email = registrationFilledData.value.email,
                birthday = registrationFilledData.value.birthday,
                gender = registrationFilledData.value.gender?.toString(),
                language = appSharedPref.language.toString()
            )
            val result = registerUserUseCase.invoke(registrationModel = body)
            // Cleared only after the response arrives, so isLoading stays true for the whole
            // request.
            _isLoading.value = false
            when (result) {
                is NetworkState.Success -> {
                    // A successful response's OldUserProfile is emitted to the registration
                    // screen.
                    _registrationUIState.emit(RegistrationUiState.Success(result.data))
                }

                is NetworkState.Error -> {
                    _registrationUIState.emit(RegistrationUiState.Error(result.error))
                }

                else -> {}
            }
        }
    }


}
