/*
 * Shows a composable preview on a phone and on a tablet screen.
 */
package com.brilatro.core.presentation.component

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "phone", device = "spec:width=360dp,height=640dp,dpi=480")
@Preview(name = "tablet", device = "spec:width=1280dp,height=800dp,dpi=240")
annotation class DevicePreviews
