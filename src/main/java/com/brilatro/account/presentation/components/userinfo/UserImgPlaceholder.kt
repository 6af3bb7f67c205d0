/*
 * Shows a local avatar drawable stretched to fill the given modifier, chosen from guest status
 * first and gender second.
 */
package com.brilatro.account.presentation.components.userinfo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType

@Composable
fun UserImgPlaceholder(
    modifier: Modifier = Modifier,
    isGuest: Boolean = false,
    preferenceGender: GenderType = GenderType.Male
) {
    Image(
        modifier = modifier,
        painter = painterResource(
            id = when {
                // Guest is checked first, so isGuest true with a female gender still shows
                // guest_avatar.
                isGuest -> R.mipmap.guest_avatar
                preferenceGender == GenderType.Male -> R.mipmap.ic_man
                else -> R.mipmap.ic_woman
            }
        ),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
