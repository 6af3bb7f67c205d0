/*
 * Lists the user actions the edit-profile screen sends in as intents. Most carry no data. A few
 * carry the edited profile, a picked image or the delete reason.
 */
package com.brilatro.settings.presentation.uiState

import com.brilatro.settings.domain.entity.EditProfileEntity
import okhttp3.MultipartBody

sealed class EditProfileIntent{
    data class UpdateProfile(
        val updateProfile: EditProfileEntity
    ): EditProfileIntent()

    data object DeleteAccount : EditProfileIntent()
    data object PreferencesClicked : EditProfileIntent()
    data object ChangePhotoClicked : EditProfileIntent()
    data object BackPressed : EditProfileIntent()
    data object RestartApp : EditProfileIntent()
    data object UploadProfileImage : EditProfileIntent()
    /**
     * Carries the picked image twice: as a URI string and as a ready-built multipart part for
     * upload.
     */
    data class ImageSelected(
        val imageUri : String,
        val imagePart: MultipartBody.Part
    ) : EditProfileIntent()
    /**
     * Both fields are nullable, so the reason can be sent as an id, as free text, or not at all.
     */
    data class ConfirmDeleteAccount(
        val reasonId : Int?,
        val otherReason : String?
    ) : EditProfileIntent()
}
