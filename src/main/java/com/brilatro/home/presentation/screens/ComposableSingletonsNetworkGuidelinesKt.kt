/*
 * Holds shared composable lambdas for the network guidelines screen: one label for a row slot and
 * two list-item headers. Their text comes from string resources, so it follows the device locale.
 */
package com.brilatro.home.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassTypography

object ComposableSingletonsNetworkGuidelinesKt {
    /**
     * Row-scoped content, which fits a button slot, showing the switch_now text in the small
     * regular body style.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.switch_now),
            style = MaterialTheme.onePassTypography.bodySmallRegular,
        )
    }

    /**
     * List item made of a section title and then a spacer. Because the spacer has no size of its
     * own, its height is spacing12 plus spacing8 from the padding.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = @Composable {
        SectionTitle(text = stringResource(id = R.string.you_can_visit))
        Spacer(modifier = Modifier.padding(top = spacing12, bottom = spacing8))
    }

    /**
     * Same layout as lambda2, but with the visit_daily title.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = @Composable {
        SectionTitle(text = stringResource(id = R.string.visit_daily))
        Spacer(modifier = Modifier.padding(top = spacing12, bottom = spacing8))
    }
}
