/*
 * Shows a user's avatar centred above their name. A preview renders it inside the app theme with
 * sample data. The image URL and gender preference go straight to UserImage. The name takes its
 * colour and text style from the theme.
 */
package com.brilatro.account.presentation.components.userinfo

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography

@Composable
fun UserInfo(
    modifier: Modifier = Modifier,
    userName: String,
    imageUrl: String? = null,
    preferenceGender: GenderType = GenderType.Male
) {
    // This runs on every recomposition, so it may log the same name and URL many times.
    Log.v("UpdateProfileImage", "userInfo, $userName, $imageUrl")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserImage(imageUrl = imageUrl, preferenceGender = preferenceGender)

        Text(
            text = userName,
            modifier = Modifier.padding(top = spacing12),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            textAlign = TextAlign.Center,
            style = MaterialTheme.onePassTypography.h6
        )
    }
}

@Preview(showBackground = true)
@Composable
fun prevUserInfo() {
    AppTheme {
        // The preview passes Female rather than the Male default, with no image URL, so it shows
        // the gender-based avatar.
        UserInfo(
            userName = "John Doe",
            imageUrl = null,
            preferenceGender = GenderType.Female
        )
    }
}
