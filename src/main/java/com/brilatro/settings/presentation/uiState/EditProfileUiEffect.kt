/*
 * Lists the one-off effects sent to the edit-profile screen: showing a bottom sheet, an error or
 * the photo chooser, returning the updated user, and navigating.
 */
package com.brilatro.settings.presentation.uiState

import com.brilatro.account.domain.entity.User

sealed class EditProfileUiEffect {
    data class ShowDeleteBottomSheet(
        val type: DeleteActionSheetType
    ) : EditProfileUiEffect()
    data class ProfileUpdated(
        val user: User
    ): EditProfileUiEffect()

    data object ShowPhotoChooser: EditProfileUiEffect()
    /**
     * The message defaults to null, so an error can be raised without any text.
     */
    data class ShowError(
        val message: String? = null
    ): EditProfileUiEffect()

    data class NavigateToScreen(
        val route : EditProfileNavRoute
    ) : EditProfileUiEffect()
}
