/*
 * Bundles a button's label, look, enabled state and click callback.
 */
package com.brilatro.overlay.data

data class OverlayButton(
    val text: String, val icon: Int? = null,
    val buttonType: ButtonType? = null,
    val isEnabled: Boolean = true,
    val action: (() -> Unit)? = null,
    // The names most screens pass for buttonType and action.
    val type: ButtonType? = buttonType,
    val onClick: (() -> Unit)? = action,
)
