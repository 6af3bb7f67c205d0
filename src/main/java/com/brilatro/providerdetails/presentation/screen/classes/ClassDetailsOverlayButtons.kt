/*
 * Renders the two actions of the cancel-class bottom sheet in a padded column. The filled primary
 * button only closes the sheet, and the outlined error-bordered button starts the cancellation.
 * The Compose states are shared with the overlay. The cancel button turns loading on, and
 * ClassDetailsOverlayCancelCollector turns it off and closes the sheet when the result arrives.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilatro.providerdetails.domain.entity.BranchClass
import com.brilatro.providerdetails.presentation.screen.classes.model.ClassDetailsBottomSheet
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

// Buttons of the cancel-class sheet: dismiss the sheet, or cancel the class.
@Suppress("MaxLineLength", "FunctionNaming")
internal class ClassDetailsOverlayButtons(private val sheetType: MutableState<ClassDetailsBottomSheet?>, private val cancelClassLoading: MutableState<Boolean>, private val classViewModel: ClassViewModel, private val branchClass: BranchClass) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(top = spacing16).padding(horizontal = spacing16),
            verticalArrangement = Arrangement.spacedBy(spacing12),
            horizontalAlignment = Alignment.Start,
        ) {
            // Setting sheetType to null only hides the sheet; no view model call is made, so
            // nothing is cancelled.
            OnePassButton(
                modifier = Modifier.fillMaxWidth().height(sizing048),
                onClick = { sheetType.value = null },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.onePassColorsPalette.primary500,
                ),
                content = {
                    Text(
                        text = localization(id = "class_overview_early_sign_cta"),
                    )
                },
            )
            // Loading is set before cancelClass is called, so the spinner shows at once.
            // cancelClass receives only the class id. The flag is read back through isLoading, so
            // the button recomposes when the collector clears it.
            OnePassOutlinedButton(
                modifier = Modifier.fillMaxWidth().height(sizing048),
                onClick = {
                    cancelClassLoading.value = true
                    classViewModel.cancelClass(branchClass.id)
                },
                content = {
                    Text(
                        text = localization(id = "class_overview_join_waitlist_sheet_cancel_cta"),
                    )
                },
                borderColor = MaterialTheme.onePassColorsPalette.error500,
                isLoading = cancelClassLoading.value,
            )
        }
    }
}
