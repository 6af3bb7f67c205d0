/*
 * Private no-op callback for a nullable User; any value, null included, is ignored.
 */
package com.brilatro.preferences.presentation.screen

import com.brilatro.account.domain.entity.User

private object PreferencesBottomSheetUserHandler : (User?) -> Unit {
    override fun invoke(user: User?) {

    }
}
