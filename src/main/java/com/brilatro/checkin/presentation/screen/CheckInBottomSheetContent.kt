/*
 * The "how check-in works" guide as the content of the check-in screen's bottom sheet; its close
 * action dismisses the sheet.
 */
package com.brilatro.checkin.presentation.screen

import androidx.compose.runtime.Composable
import com.brilatro.checkin.presentation.components.HowItWorkScreen

@Composable
fun CheckInBottomSheetContent(onDismiss: () -> Unit) {
    HowItWorkScreen(onDismiss)
}
