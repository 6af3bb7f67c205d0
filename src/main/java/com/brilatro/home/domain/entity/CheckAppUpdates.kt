/*
 * Parcelable update-check result: an UpdatesType with its title, message and redirect URL.
 */
package com.brilatro.home.domain.entity

import android.os.Parcelable
import com.brilatro.home.data.model.UpdatesType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckAppUpdates(
    val updatesType: UpdatesType,
    val title: String,
    val message: String,
    val redirectUrl: String
) : Parcelable
