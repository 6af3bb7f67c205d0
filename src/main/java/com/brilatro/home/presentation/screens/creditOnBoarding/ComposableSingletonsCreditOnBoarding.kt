/*
 * Keeps a single shared composable lambda for row content, stored once in a singleton object. Any
 * caller that needs this arrow image can reuse the same instance.
 */
package com.brilatro.home.presentation.screens.creditOnBoarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing8

/**
 * The lambda takes RowScope as its receiver, so it fits only slots that expect row content, and it
 * ignores that scope. It shows the arrow_right drawable with an empty content description and
 * vertical padding of spacing8.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsCreditOnBoarding {
    // Composable lambda held under a fixed group key
    internal var lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1432022494, false, @Composable { _: RowScope ->
            Image(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = "",
                modifier = Modifier.padding(vertical = spacing8),
            )
        }) as @Composable RowScope.() -> Unit
}
