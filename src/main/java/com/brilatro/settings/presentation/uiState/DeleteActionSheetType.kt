/*
 * Tells the UI which delete-account bottom sheet to show: the confirmation sheet, with its list of
 * reasons, or the account-deleted notice.
 */
package com.brilatro.settings.presentation.uiState

import com.brilatro.account.domain.entity.DeleteReason

sealed class DeleteActionSheetType{
    data class ConfirmDeleteAccount(
        val reasons: List<DeleteReason>
    ): DeleteActionSheetType()


    data object AccountDeleted: DeleteActionSheetType()
}
