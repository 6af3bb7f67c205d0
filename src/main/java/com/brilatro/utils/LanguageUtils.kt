/*
 * Tracks whether the app language is Arabic and switches the app's locale. On construction the
 * flag is first set from the JVM default locale, then a main-thread coroutine reads the stored
 * language once and may overwrite it. setAppLanguage saves the choice, applies the new locale to a
 * fresh configuration context, and only then refreshes the flag. Callers must use the returned
 * context to see the new language.
 */
package com.brilatro.utils

import android.content.Context
import android.content.res.Configuration
import com.brilatro.utils.localstore.LocalStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LanguageUtils constructor(
    private val context: Context,
    private val datastore: LocalStore
) {
    var isCurrentLangArabic = false

    init {
        // Applies the first cached language, then stops listening
        CoroutineScope(Dispatchers.Main).launch {
            cachedLanguage.collectLatest {
                this@LanguageUtils.whenLanguageUpdated(it)
                // cancel() ends the launched coroutine, so later writes to the store do not reach
                // this flag; only setAppLanguage updates it after that.
                cancel()
            }
        }

        isCurrentLangArabic = Locale.getDefault().language.equals(LANGUAGE_AR)
    }

    internal fun whenLanguageUpdated(language: String?) {
        // A null value means nothing is stored, so the device locale decides. Any stored code
        // other than "ar", such as "en" or "fr", gives false.
        isCurrentLangArabic=
            language?.equals(LANGUAGE_AR) ?: getDefaultLocalLanguage().equals(LANGUAGE_AR)
    }

    companion object {
        const val APP_LANG_PREFS_KEY = "APP_LANG"

        const val LANGUAGE_AR_INT = 1
        const val LANGUAGE_EN_INT = 0

        const val LANGUAGE_AR = "ar"
        const val LANGUAGE_EN = "en"

        const val COUNTRY_US = "US"
    }

    /**
     * Arabic maps to a bare "ar" locale; every other case maps to en-US.
     */
    fun getCurrentLanguageLocale(): Locale =
        if (isCurrentLangArabic) Locale(LANGUAGE_AR) else Locale(LANGUAGE_EN, COUNTRY_US)

    fun getLanguageInt(): Int = if (isCurrentLangArabic) LANGUAGE_AR_INT else LANGUAGE_EN_INT

    /**
     * The language is persisted before the locale is applied, so it is stored even if the caller
     * discards the returned context.
     */
    suspend fun setAppLanguage(language: String): Context {
        saveLanguageToCache(language)
        val context = setLocalConfiguration(language)
        whenLanguageUpdated(language)
        return context
    }

    private fun setLocalConfiguration(language: String): Context {
        val locale = Locale(language)
        // Changing the JVM default also changes what init reads from Locale.getDefault() in later
        // instances.
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    private suspend fun saveLanguageToCache(language: String) {
        datastore.storeString(APP_LANG_PREFS_KEY, language)
    }

    private val cachedLanguage get() = datastore.fetchString(APP_LANG_PREFS_KEY)

    private fun getDefaultLocalLanguage(): String {
        // Only the first locale in the device list counts, and a contains check is used. For
        // example, "ar" gives Arabic, while anything else falls back to English.
        val default = context.resources.configuration.locales[0].language.lowercase(Locale.getDefault())

        return if(default.contains(LANGUAGE_AR)) LANGUAGE_AR else LANGUAGE_EN
    }
}
