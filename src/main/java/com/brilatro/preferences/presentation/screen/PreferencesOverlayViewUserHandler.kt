/*
 * Private no-op callback for a non-null User; the argument is ignored on every call.
 */
package com.brilatro.preferences.presentation.screen

import com.brilatro.account.domain.entity.User

private object PreferencesOverlayViewUserHandler : (User) -> Unit {
    override fun invoke(user: User) {

    }
}
