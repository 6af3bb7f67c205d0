/*
 * Draws a fixed-size avatar square with a rounded border, showing a remote image when a non-empty
 * URL is given and otherwise falling back to UserImgPlaceholder. Both branches get the same
 * decorated modifier, so size, border, corners and background look the same either way. Gender
 * picks the local drawable in both paths, while the guest flag only matters when there is no URL.
 */
package com.brilatro.account.presentation.components.userinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilatro.R
import com.brilatro.account.domain.entity.GenderType
import com.brilatro.uicomponent.foundation.sizing.sizing1
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.images.NetworkImage

@Composable
fun UserImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    isGuest: Boolean = false,
    preferenceGender: GenderType = GenderType.Male,
    backgroundColor: Color = Color.White,
    borderColor: Color = MaterialTheme.onePassColorsPalette.neutral100
) {
    // Background comes after clip, so the fill is cut to the same rounded corners as the border.
    val modifier = modifier.size(sizing96)
        .border(
            sizing1,
            borderColor,
            RoundedCornerShape(spacing16)
        )
        .clip(
            RoundedCornerShape(
                spacing16
            )
        )
        .background(backgroundColor)
    // An empty string is treated like null, so "" shows the local placeholder.
    if (!imageUrl.isNullOrEmpty()) {
        NetworkImage(
            modifier = modifier,
            url = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            error = painterResource(
                if (preferenceGender == GenderType.Male) {
                    // Any gender other than Male falls through to the woman drawable.
                    R.mipmap.ic_man
                } else {
                    R.mipmap.ic_woman
                }
            )
        )
    } else {
        UserImgPlaceholder(
            modifier = modifier,
            isGuest = isGuest,
            preferenceGender = preferenceGender
        )
    }
}

@Preview
@Composable
fun prevUserImage() {
    AppTheme {
        // All defaults apply here, so the preview shows the male placeholder.
        UserImage()
    }
}
