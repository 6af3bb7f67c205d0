/*
 * One-shot events for the UI after an issue report: an error with an optional message, or a
 * success sheet.
 */
package com.brilatro.providerdetails.presentation.uistate

sealed class ReportIssuesSideEffect {
    data class ShowErrorMessage(val errorMsg: String? = null) : ReportIssuesSideEffect()
    data object ShowSuccessSheet : ReportIssuesSideEffect()
}
