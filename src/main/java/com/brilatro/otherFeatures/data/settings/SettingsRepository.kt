/*
 * Sits between callers and SettingsDataSource. Each public method stores the caller's listener,
 * then passes itself to the data source as the listener. The overrides forward each result
 * unchanged to the stored listener. The field holds one listener at a time, so a result goes to
 * whichever caller set it most recently.
 */
package com.brilatro.otherFeatures.data.settings

import com.brilatro.otherFeatures.model.login.UpdateUserProfileRequestBody

class SettingsRepository(private val settingsDataSource: SettingsDataSource) : SettingsRepositoryListener {
    private lateinit var settingsRepositoryListener: SettingsRepositoryListener

    fun updateIcon(encodedImage: String, settingsRepositoryListener: SettingsRepositoryListener) {
        // Must be assigned before the request starts, because the data source calls back into this
        // object, which reads the field.
        this.settingsRepositoryListener = settingsRepositoryListener
        settingsDataSource.updateIcon(encodedImage, this)
    }

    fun updatePersonalInfo(profileRequestBody: UpdateUserProfileRequestBody, settingsRepositoryListener: SettingsRepositoryListener) {
        this.settingsRepositoryListener = settingsRepositoryListener
        settingsDataSource.updatePersonalInfo(profileRequestBody, this)
    }

    fun sendVerificationMail(settingsRepositoryListener: SettingsRepositoryListener) {
        this.settingsRepositoryListener = settingsRepositoryListener
        settingsDataSource.sendVerificationMail(this)
    }

    override fun updateIcon(result: Any) {
        settingsRepositoryListener.updateIcon(result)
    }

    override fun updatePersonalInfo(success: Any) {
        settingsRepositoryListener.updatePersonalInfo(success)
    }

    override fun sendVerificationMail(result: Any) {
        settingsRepositoryListener.sendVerificationMail(result)
    }

    companion object {
        @Volatile
        private var instance: SettingsRepository? = null
        /**
         * The data source argument is used only on the first call; later calls return the existing
         * repository and ignore it.
         */
        fun getInstance(settingsDataSource: SettingsDataSource): SettingsRepository {
            return instance ?: synchronized(this) {
                instance ?: SettingsRepository(settingsDataSource).also {
                    instance = it
                }
            }
        }
    }
}
