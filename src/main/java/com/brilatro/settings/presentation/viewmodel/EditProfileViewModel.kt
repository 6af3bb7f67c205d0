/*
 * Turns edit-profile screen intents into network calls and one-shot UI effects. onIntent routes
 * each intent to a private handler. Navigation and photo-picker requests only send an effect.
 * Profile update, image upload, delete-reason loading and account deletion each run a use case in
 * viewModelScope, switch a loading StateFlow on around the call, and map the NetworkState result
 * to a success or error effect. Picking an image must come before uploading it, because the upload
 * reads the part that image selection stores.
 */
package com.brilatro.settings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilatro.account.domain.repository.SavedPreferencesRepo
import com.brilatro.account.domain.usecases.DeleteUseCase
import com.brilatro.account.domain.usecases.GetDeleteReasonsUseCase
import com.brilatro.core.data.api.NetworkState
import com.brilatro.settings.domain.entity.EditProfileEntity
import com.brilatro.settings.domain.usecases.EditProfileUseCase
import com.brilatro.settings.domain.usecases.UploadProfileImageUseCase
import com.brilatro.settings.presentation.uiState.DeleteActionSheetType
import com.brilatro.settings.presentation.uiState.EditProfileIntent
import com.brilatro.settings.presentation.uiState.EditProfileNavRoute
import com.brilatro.settings.presentation.uiState.EditProfileUiEffect
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * The five dependencies are injected, and every handler below reports to the screen only through
 * the StateFlows and the uiEffect channel.
 */
class EditProfileViewModel @Inject constructor(
    private val preferencesRepo: SavedPreferencesRepo,
    private val editProfileUseCase: EditProfileUseCase,
    private val uploadProfileImageUseCase: UploadProfileImageUseCase,
    private val deleteReasonsUseCase: GetDeleteReasonsUseCase,
    private val deleteAccountUseCase: DeleteUseCase,
) : ViewModel() {

    private val _isUpdateProfileLoading = MutableStateFlow(false)
    val isUpdateProfileLoading = _isUpdateProfileLoading.asStateFlow()

    private val _isUploadImageLoading = MutableStateFlow(false)
    val isUploadImageLoading: StateFlow<Boolean> = _isUploadImageLoading.asStateFlow()

    private val _deleteAccountLoadingState = MutableStateFlow(false)
    /**
     * Shared by loadDeleteReasons and deleteUserAccount, so it covers both the reason fetch and
     * the deletion call.
     */
    val deleteAccountLoadingState : StateFlow<Boolean> = _deleteAccountLoadingState

    private val _temporaryImageUri = MutableStateFlow<String?>(null)
    /**
     * Set as soon as an image is picked, before the upload starts. The upload outcome does not
     * change it.
     */
    val temporaryImageUri: StateFlow<String?> = _temporaryImageUri

    /**
     * Holds the most recently selected image part. While it is null, an UploadProfileImage intent
     * does nothing.
     */
    private val _imagePart = MutableStateFlow<MultipartBody.Part?>(null)

    /**
     * With a buffered channel, send suspends only when the buffer is full. Through receiveAsFlow,
     * each effect reaches one collector once and is not replayed to later collectors.
     */
    private val _uiEffect = Channel<EditProfileUiEffect>(Channel.BUFFERED)

    val uiEffect: Flow<EditProfileUiEffect> = _uiEffect.receiveAsFlow()


    /**
     * Single entry point from the UI. The when is exhaustive over EditProfileIntent, so adding an
     * intent type needs a branch here.
     */
    fun onIntent(intent: EditProfileIntent) {
        when (intent) {
            is EditProfileIntent.ChangePhotoClicked -> openImagePicker()
            is EditProfileIntent.ImageSelected -> onImageSelected(intent.imageUri, intent.imagePart)
            is EditProfileIntent.PreferencesClicked -> navigateToPreferences()
            is EditProfileIntent.BackPressed -> handleBackNavigation()
            is EditProfileIntent.UpdateProfile -> handleUpdateProfile(intent.updateProfile)
            is EditProfileIntent.UploadProfileImage -> uploadImage()
            is EditProfileIntent.DeleteAccount -> loadDeleteReasons()
            is EditProfileIntent.ConfirmDeleteAccount -> deleteUserAccount(intent.reasonId, intent.otherReason)
            is EditProfileIntent.RestartApp -> {
                // send is a suspending call, so even this plain navigation effect needs a
                // coroutine.
                viewModelScope.launch {
                    _uiEffect.send(EditProfileUiEffect.NavigateToScreen(EditProfileNavRoute.RestartApp))
                }
            }
        }
    }

    private fun handleUpdateProfile(editProfile: EditProfileEntity) {
        // When the user is not logged in, nothing happens: no loading state and no effect.
        if (preferencesRepo.isLoggedInUser()) {
            viewModelScope.launch {
                _isUpdateProfileLoading.value = true

                val result = editProfileUseCase(editProfile)

                // The flag is cleared before the result is examined, so it resets on both success
                // and error.
                _isUpdateProfileLoading.value = false

                when (result) {
                    is NetworkState.Success -> {
                        _uiEffect.send(EditProfileUiEffect.ProfileUpdated(result.data))
                    }

                    is NetworkState.Error -> {
                        _uiEffect.send(EditProfileUiEffect.ShowError(result.error))
                    }

                    else -> {
                        // Covers any NetworkState other than Success and Error, reported as an
                        // error with no message.
                        _uiEffect.send(EditProfileUiEffect.ShowError())
                    }
                }


            }
        }
    }


    private fun uploadImage() {
        // The part is captured before launching, so a later selection does not change the image
        // this coroutine uploads.
        _imagePart.value?.let { imagePart ->
            viewModelScope.launch {
                _isUploadImageLoading.value = true
                val result = uploadProfileImageUseCase(imagePart)
                _isUploadImageLoading.value = false
                when (result) {
                    is NetworkState.Success -> {
                        _uiEffect.send(EditProfileUiEffect.ProfileUpdated(result.data))
                    }

                    is NetworkState.Error -> {
                        // Unlike the other handlers, a null error message is replaced before it is
                        // passed to ShowError.
                        _uiEffect.send(EditProfileUiEffect.ShowError(result.error ?: ""))
                    }

                    else -> {
                        _uiEffect.send(EditProfileUiEffect.ShowError())
                    }
                }
            }
        }
    }

    private fun openImagePicker() {
        viewModelScope.launch {
            _uiEffect.send(EditProfileUiEffect.ShowPhotoChooser)
        }
    }

    private fun navigateToPreferences() {
        viewModelScope.launch {
            _uiEffect.send(EditProfileUiEffect.NavigateToScreen((EditProfileNavRoute.Preferences)))
        }
    }

    private fun handleBackNavigation() {
        viewModelScope.launch {
            _uiEffect.send(EditProfileUiEffect.NavigateToScreen(EditProfileNavRoute.GoBack))
        }
    }

    private fun onImageSelected(uri: String, imagePart: MultipartBody.Part) {
        _temporaryImageUri.value = uri
        _imagePart.value = imagePart
        // The upload starts right after selection, with no separate confirmation. Going through
        // onIntent reaches the same uploadImage handler.
        onIntent(EditProfileIntent.UploadProfileImage)
    }

    /**
     * The DeleteAccount intent deletes nothing. It fetches the reasons and shows a confirmation
     * sheet that carries them. The actual deletion comes later from ConfirmDeleteAccount.
     */
    private fun loadDeleteReasons() {
        viewModelScope.launch {
            _deleteAccountLoadingState.value = true

            val result = deleteReasonsUseCase()

            _deleteAccountLoadingState.value = false

            when (result) {
                is NetworkState.Success -> {
                    _uiEffect.send(EditProfileUiEffect.ShowDeleteBottomSheet(
                        DeleteActionSheetType.ConfirmDeleteAccount(result.data)
                    ))
                }
                is NetworkState.Error -> {
                    _uiEffect.send(EditProfileUiEffect.ShowError(result.error))
                }
                else -> {
                    _uiEffect.send(EditProfileUiEffect.ShowError())
                }
            }
        }
    }

    /**
     * Both arguments may be null and are passed to the use case unchanged.
     */
    private fun deleteUserAccount(reasonId: Int?, otherReason: String?) {
        viewModelScope.launch {
            _deleteAccountLoadingState.value = true

            val result = deleteAccountUseCase(reasonId, otherReason)

            _deleteAccountLoadingState.value = false

            when (result) {
                is NetworkState.Success -> {
                    // The local session is logged out before the AccountDeleted sheet is sent. On
                    // error or any other result, the user stays logged in.
                    preferencesRepo.logOutUser()
                    _uiEffect.send(EditProfileUiEffect.ShowDeleteBottomSheet(
                        DeleteActionSheetType.AccountDeleted)
                    )
                }
                is NetworkState.Error -> {
                    _uiEffect.send(EditProfileUiEffect.ShowError(result.error))
                }
                else -> {
                    _uiEffect.send(EditProfileUiEffect.ShowError())
                }
            }
        }
    }
}
