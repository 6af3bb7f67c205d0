/*
 * A generic, read-only dropdown field built on Material3's exposed dropdown menu, plus its
 * trailing icons and a preview. The component keeps only whether the menu is open. The shown value
 * comes from the caller's currentSelectedItem, or from the first item when selectedByDefault is
 * set. Picks are reported through onItemSelected and not stored, so the caller must pass the chosen
 * value back as currentSelectedItem for the field text to change.
 */
package com.brilatro.core.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing2
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * getLabelText turns each item of type T into the text used both in the field and in every menu
 * row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T>DropDownComponent(
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    items: List<T>,
    getLabelText: (T) -> String,
    currentSelectedItem: T? = null,
    selectedByDefault: Boolean = false,
    onItemSelected: (T) -> Unit = {},
    isLoading:Boolean = false
){
    // Open state lives in remember, so it survives recomposition but not a configuration change.
    var expanded by remember {
        mutableStateOf(false)
    }

    // An explicit currentSelectedItem wins. Otherwise, with items ["Food", "Outing"], selectedByDefault
    // true gives "Food" and false gives null. An empty list gives null either way, and the field
    // then shows an empty string.
    val selectedOption = currentSelectedItem ?: items.firstOrNull().takeIf { selectedByDefault }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The label is drawn only when non-null, padded above and below.
        label?.let {
            Text(
                text = label,
                modifier = Modifier
                   .padding(vertical = spacing16),
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = MaterialTheme.onePassTypography.h6
            )
        }
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded },
                modifier = Modifier.fillMaxWidth()
            ) {

                // With readOnly and a no-op onValueChange, the text can only change through
                // selectedOption. menuAnchor ties the menu's position to this field.
                OutlinedTextField(
                    value = selectedOption?.let{getLabelText(it)} ?: "",
                    onValueChange ={},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    readOnly = true,
                    label = hint?.let { { Text(it) } },
                    trailingIcon = {
                        if(isLoading){
                            // While loading, the spinner replaces the arrow, but taps still open
                            // the menu over the current items.
                            LoadingIcon()
                        } else {
                        TrailingIcon(expanded)
                        }
                    },
                    isError = false,
                    shape = RoundedCornerShape(spacing8),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                        unfocusedTextColor = MaterialTheme.onePassColorsPalette.neutral900,
                        cursorColor = MaterialTheme.onePassColorsPalette.secondary300,
                        focusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                        unfocusedBorderColor = MaterialTheme.onePassColorsPalette.neutral100,
                        errorBorderColor = MaterialTheme.onePassColorsPalette.error500
                    ),
                )
                 // A tap outside the menu closes it without reporting any selection.
                 ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                    modifier = Modifier.fillMaxWidth()
                        .background(color = MaterialTheme.onePassColorsPalette.shade0),
                ) {
                    // Each row reports its option first and then closes the menu. The field only
                    // shows the new value once the caller recomposes with it as currentSelectedItem.
                    items.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(getLabelText(option)) },
                            onClick = {
                                onItemSelected(option)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }
    }

/**
 * The arrow is rotated 180 degrees while the menu is open, so it points up.
 */
@Composable
fun TrailingIcon(expanded: Boolean){
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        modifier = Modifier
            .rotate( if(expanded) 180f else 0f),
        tint = MaterialTheme.onePassColorsPalette.neutral900
    )

}

@Composable
fun LoadingIcon(){
    // A small fixed-size spinner with a thin stroke, drawn in the same colour as the arrow it
    // replaces.
    CircularProgressIndicator(
    modifier = Modifier.size(sizing16),
    color = MaterialTheme.onePassColorsPalette.neutral900,
    strokeWidth = sizing2
)
}

@DevicePreviews
@Composable
fun prevDropDownComponent(){

    val options = listOf("Food", "Bill Payment", "Recharges", "Outing", "Other")
    AppTheme {
        // No currentSelectedItem and selectedByDefault left false, so the preview shows an empty field
        // under the "Categories" label. The default onItemSelected does nothing with a pick.
        DropDownComponent(
            label = "Categories",
            items = options,
            getLabelText = { item -> item},

            )
    }

}
