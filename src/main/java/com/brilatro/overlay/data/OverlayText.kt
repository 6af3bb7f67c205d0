/*
 * Pairs required text with optional style and alignments, where each null leaves that choice
 * unset.
 */
package com.brilatro.overlay.data

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class OverlayText(
    val text: String,
    val textStyle: TextStyle? = null,
    val textAlign: TextAlign? = null,
    val alignment: Alignment? = null,
)
