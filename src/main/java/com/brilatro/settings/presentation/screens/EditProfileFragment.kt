/*
 * Hosts EditProfileScreen in a ComposeView, opened from Settings. It feeds the screen the shared
 * account and preference states plus this screen's loading flags, passes every intent to
 * EditProfileViewModel, and turns the view model's one-off effects into fragment actions: the
 * photo picker, the updated user, error messages, the delete sheets and navigation. A picked photo
 * is read through the content resolver into a multipart "profile_picture" part for the upload.
 */
package com.brilatro.settings.presentation.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brilatro.R
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel
import com.brilatro.core.presentation.utils.showMessage
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet
import com.brilatro.settings.presentation.uiState.DeleteActionSheetType
import com.brilatro.settings.presentation.uiState.EditProfileIntent
import com.brilatro.settings.presentation.uiState.EditProfileNavRoute
import com.brilatro.settings.presentation.uiState.EditProfileUiEffect
import com.brilatro.settings.presentation.viewmodel.EditProfileViewModel
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity
import com.brilatro.uicomponent.foundation.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {

    /**
     * Scoped to the activity, so other screens in it share the account and preference states and
     * the user that ProfileUpdated pushes here.
     */
    private val accountViewModel by activityViewModels<NewAccountViewModel>()

    /**
     * Scoped to this fragment. It holds the loading flags and the temporary image, and emits the
     * one-off effects handled below.
     */
    private val editProfileViewModel by viewModels<EditProfileViewModel>()

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires. A null uri, when nothing is picked, is
     * ignored.
     */
    private val pickPhoto =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { onPhotoPicked(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed with the view's lifecycle, not the fragment's, so a rebuilt
        // view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val accountUiState by accountViewModel.accountUiState.collectAsState()
            val preferencesUiState by accountViewModel.preferencesUiState.collectAsState()
            val isUpdateProfileLoading by editProfileViewModel.isUpdateProfileLoading.collectAsState()
            val temporaryImageUri by editProfileViewModel.temporaryImageUri.collectAsState()
            val deleteAccountLoadingState by editProfileViewModel.deleteAccountLoadingState.collectAsState()
            // Held in the composition and set by ShowDeleteBottomSheet. It is passed to the screen
            // as a MutableState, so the screen can also change or clear it.
            val bottomSheet = remember { mutableStateOf<DeleteActionSheetType?>(null) }

            // With Unit as the key, the collector starts once per composition and runs until the
            // composition leaves. collectLatest drops the handling of an effect that has not
            // finished when a newer one arrives.
            LaunchedEffect(key1 = Unit) {
                editProfileViewModel.uiEffect.collectLatest { effect ->
                    when (effect) {
                        // Limits the system picker to images. The result comes back through
                        // pickPhoto.
                        EditProfileUiEffect.ShowPhotoChooser -> pickPhoto.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )

                        is EditProfileUiEffect.ProfileUpdated -> accountViewModel.updateUserState(effect.user)

                        is EditProfileUiEffect.ShowError -> showMessage(
                            effect.message ?: getString(R.string.something_went_wrong_try_again)
                        )

                        is EditProfileUiEffect.ShowDeleteBottomSheet -> bottomSheet.value = effect.type

                        is EditProfileUiEffect.NavigateToScreen -> handleNavigation(effect.route)
                    }
                }
            }

            AppTheme {
                EditProfileScreen(
                    accountUiState = accountUiState,
                    preferencesUiState = preferencesUiState,
                    isUpdateProfileLoading = isUpdateProfileLoading,
                    temporaryImageUri = temporaryImageUri,
                    deleteAccountLoadingState = deleteAccountLoadingState,
                    bottomSheet = bottomSheet,
                    onIntent = editProfileViewModel::onIntent
                )
            }
        }
    }

    private fun onPhotoPicked(uri: Uri) {
        val resolver = requireContext().contentResolver
        // The whole file is read into memory. If the stream cannot be opened, the method returns
        // without uploading and without an error message.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // The media type comes from the content resolver. An unknown or unparsable type leaves the
        // body without one.
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        // For a uri ending in "/media/42", the part's file name is "42". A uri with no path
        // segment uses "photo.jpg".
        val part = MultipartBody.Part.createFormData("profile_picture", uri.lastPathSegment ?: "photo.jpg", body)
        // Both the uri string and the ready upload part go to the view model in one intent.
        editProfileViewModel.onIntent(EditProfileIntent.ImageSelected(uri.toString(), part))
    }

    private fun handleNavigation(route: EditProfileNavRoute) {
        when (route) {
            // GoBack pops the manager that hosts this fragment, not a child back stack.
            EditProfileNavRoute.GoBack -> parentFragmentManager.popBackStack()
            EditProfileNavRoute.Preferences ->
                PreferencesBottomSheet().show(parentFragmentManager, "PreferencesBottomSheet")

            // NEW_TASK together with CLEAR_TASK removes the existing activities and starts the
            // splash screen in a new task. The current activity is then finished as well.
            EditProfileNavRoute.RestartApp -> {
                Intent(context, SplashScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(this)
                }
                activity?.finish()
            }
        }
    }
}
