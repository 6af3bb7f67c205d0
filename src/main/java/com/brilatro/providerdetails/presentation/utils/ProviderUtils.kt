/*
 * Picks the app Locale from the saved language setting, where a value of 1 gives Arabic and any
 * other value gives English.
 */
package com.brilatro.providerdetails.presentation.utils

import android.content.Context

import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals

import java.util.Locale

fun getAppLocale(context: Context): Locale {
    return if (Appsharedpref.getInstance(context).language == Globals.ARABIC_LANGUAGE_ID) Locale("ar") else Locale("en")
}
