/*
 * Suspending contract that checks a permission, requests it when missing, and reports the grant.
 */
package com.brilatro.core.permissions

import androidx.fragment.app.FragmentActivity

interface PermissionsManager {

    suspend fun checkAndRequestPermission(
        permission: String,
        rationale: String,
        activity: FragmentActivity
    ): Boolean
}
