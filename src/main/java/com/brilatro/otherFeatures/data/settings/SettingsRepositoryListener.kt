/*
 * Receives settings request outcomes, each a Kotlin Result passed as Any.
 */
package com.brilatro.otherFeatures.data.settings

interface SettingsRepositoryListener {
    fun updateIcon(result: Any)
    fun updatePersonalInfo(success: Any)
    fun sendVerificationMail(result: Any)
}
