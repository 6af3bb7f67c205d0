/*
 * Holds the reusable composable content for a phone-number login form: a grey hint text, a leading
 * prefix row and a send-code label. Each block is built once and kept in a field, so every use
 * shares the same lambda instance instead of creating a new one on each recomposition. All three
 * read colours and text styles through the MaterialTheme extensions, and they resolve their
 * wording from string resources when they are composed.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.spacing.spacing1
import com.brilatro.uicomponent.foundation.spacing.spacing20
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Internal fields keep these lambdas visible only within this module; callers pass them as slot
 * content rather than invoking them directly.
 */
object ComposableSingletonsLoginScreenKt {
    /**
     * Has no receiver or parameters, so it fits any plain composable slot; the lighter neutral500
     * colour sets the hint apart from entered text.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.phone_placeholder),
                color = MaterialTheme.onePassColorsPalette.neutral500,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
        }

    internal val lambda2: @Composable () -> Unit =
        @Composable {
            // The end padding and spacedBy both use spacing8, so the divider sits 8 units from
            // whatever follows this row, the same gap as between the flag, the code and the
            // divider.
            Row(
                modifier = Modifier.padding(end = spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.Top,
            ) {
                // Has no size modifier, so the flag is drawn at the drawable's own size.
                Image(
                    painterResource(R.drawable.flag_sa),
                    contentDescription = "",
                )
                Text(
                    text = stringResource(R.string.ksaCode),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.onePassColorsPalette.neutral900,
                    style = MaterialTheme.onePassTypography.bodySmallRegular,
                )
                // A 1-wide, 20-tall line that separates the prefix from the content beside it.
                VerticalDivider(
                    modifier = Modifier
                        .width(spacing1)
                        .height(spacing20),
                    color = MaterialTheme.onePassColorsPalette.neutral100,
                )
            }
        }

    /**
     * The RowScope receiver means it can only be supplied where content is composed inside a Row.
     */
    internal val lambda3: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.login_send_code),
                style = MaterialTheme.onePassTypography.bodySmallRegular,
            )
        }
}
