/*
 * Lists the supported languages, each holding its lowercase code string in value.
 */
package com.brilatro.settings.presentation.uiState

enum class LanguageCode(val value: String) {
    AR("ar"),
    EN("en")
}
