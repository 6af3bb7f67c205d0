/*
 * Converts the domain edit form into the request model sent to the preferences endpoint.
 */
package com.brilatro.settings.data.mapper

import com.brilatro.preferences.data.model.Settings
import com.brilatro.preferences.data.model.UserPreferencesModel
import com.brilatro.settings.domain.entity.EditProfileEntity

/**
 * Copies each profile field across one to one, and nests appNotify alone inside a Settings object.
 */
fun EditProfileEntity.toUserPreferencesModel() =
    UserPreferencesModel(
        cityId = city,
        activityTypeId = gender,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        nationalId = nationalId,
        settings = Settings(
            appNotify = appNotify
        )
    )
