/*
 * Draws the action area of a branch service details sheet. A primary button closes the sheet, and
 * an outlined button asks the view model to cancel the booking of one product. Both mutable states
 * come from the caller, so changes made elsewhere show up here when the code recomposes.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brilatro.providerdetails.presentation.screen.classes.model.ServiceDetailsSheetType
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette

/**
 * The cancel button reads cancelClassLoading.value here, so it recomposes when the caller flips
 * that value. It stays disabled while the value is true. A click sets it to true and forwards
 * productId to cancelClass.
 */
@Composable
internal fun BranchServiceDetailsColumnContent(
    sheetType: MutableState<ServiceDetailsSheetType?>,
    cancelClassLoading: MutableState<Boolean>,
    classViewModel: ClassViewModel,
    productId: Int,
){
    // Top and horizontal padding are set in two separate calls, which gives 16 on the top and both
    // sides and none at the bottom. spacedBy puts 12 between the two buttons.
    Column(
        modifier = Modifier
            .padding(
                top = spacing16,
            )
            .padding(
                horizontal = spacing16,
            ),
        verticalArrangement = Arrangement.spacedBy(spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Closes the sheet by setting the shared sheet state to null through dismissSheet.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            onClick = {
                      sheetType.dismissSheet()
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.onePassColorsPalette.primary500,
            ),
            content = {
                Text(text = "Back to Pick-Dates Screen")
            }
        )
        //button cancel
        OnePassOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing048),
            onClick = {
                cancelClassLoading.value = true
                classViewModel.cancelClass(productId)
            },
            enabled = !cancelClassLoading.value,
            contentColor = MaterialTheme.onePassColorsPalette.error500,
            content = { Text(text = "Cancel") },
        )
    }
}
