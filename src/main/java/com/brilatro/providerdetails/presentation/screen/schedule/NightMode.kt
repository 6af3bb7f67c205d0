/*
 * Preview annotation that renders a composable preview in night mode.
 */
package com.brilatro.providerdetails.presentation.screen.schedule

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class NightMode
