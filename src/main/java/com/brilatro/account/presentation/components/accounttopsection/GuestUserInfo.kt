/*
 * Shows the account area for a user who is not signed in: an avatar picked by gender, a centred
 * heading and subtitle, and a full-width login or register button. The caller owns the click
 * handling through onLoginRegisterClicked. The gender value is only passed on to UserImage.
 */
package com.brilatro.account.presentation.components.accounttopsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.account.presentation.components.userinfo.UserImage
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

/**
 * Every parameter has a default, so it can be called with no arguments. The default click handler
 * does nothing.
 */
@Composable
fun GuestUserInfo(
    modifier: Modifier = Modifier,
    preferenceGender: GenderType = GenderType.Male,
    onLoginRegisterClicked: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(vertical = spacing32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arguments are positional and must keep UserImage's parameter order. Only
        // preferenceGender comes from the caller.
        UserImage(
            Modifier,
            null,
            true,
            preferenceGender
        )

        // The 12 spacing above separates the heading from the image. The 4 spacing below keeps it
        // close to the subtitle.
        Text(
            stringResource(R.string.let_adventure_begin),
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h6,
            color = MaterialTheme.onePassColorsPalette.neutral900,
            modifier = Modifier.padding(

                top = spacing12,
                bottom = spacing4,
            )
        )
        Text(
            stringResource(R.string.login_explore),
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.bodyDefaultRegular,
            color = MaterialTheme.onePassColorsPalette.neutral700
        )
        // Padding comes before height, so sizing048 sets the button's own height. The padded slot
        // is sizing048 plus spacing16 above and below.
        OnePassButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    spacing16
                )
                .height(sizing048),
            onClick = onLoginRegisterClicked,
            content = {Text("Login or create account")}
        )

    }
}

@Preview
@Composable
fun prevGuestUserInfo() {
    // AppTheme wraps the preview so the MaterialTheme typography and colour lookups resolve as
    // they do in the app.
    AppTheme {
        GuestUserInfo()
    }
}
