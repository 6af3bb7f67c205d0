/*
 * Builds Compose pieces for a service's details view: a shimmer skeleton shown while details load,
 * and a card that shows the service image above its name. The card picks between the image and a
 * fixed-height spacer depending on whether a URL is present. bodyContentSelectedOption only reads
 * the current value of a MutableState. These pieces share no state and need no particular call
 * order.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.brilatro.providerdetails.domain.entity.ServiceProductOption
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.sizing.sizing122
import com.brilatro.uicomponent.foundation.sizing.sizing128
import com.brilatro.uicomponent.foundation.sizing.sizing224
import com.brilatro.uicomponent.foundation.sizing.sizing84
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage
import com.brilatro.uicomponent.shimmer.ShimmerBox

/**
 * Returns whichever option the state holds at call time; when called during composition, that read
 * makes the calling scope recompose once the state is given a new option.
 */
internal fun bodyContentSelectedOption(state: MutableState<ServiceProductOption>): ServiceProductOption {
    return state.value
}

/** Shimmer placeholder laid out like the service details while they load. */
@Composable
private fun loadingContent() {
    // The blocks stack from top to bottom: a full-width header band, then short title-sized boxes
    // (sizing128 by sizing048) that alternate with full-width text blocks. Zero corner radius
    // keeps every edge square.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ShimmerBox(
            Modifier.fillMaxWidth().height(sizing224),
            cornerRadius = 0.dp
        )
        // Only this first title box has top padding of spacing16 instead of spacing8, which sets
        // it further apart from the header band.
        ShimmerBox(
            Modifier
                .padding(start = spacing16, top = spacing16, end = spacing16, bottom = spacing8)
                .size(sizing128, sizing048),
            cornerRadius = 0.dp
        )
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing122),
            cornerRadius = 0.dp
        )
        ShimmerBox(
            Modifier
                .padding(horizontal = spacing16, vertical = spacing8)
                .size(sizing128, sizing048),
            cornerRadius = 0.dp
        )
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing8)
                .height(sizing128),
            cornerRadius = 0.dp
        )
    }
}

/**
 * Both arguments may be null, and each null case still renders something.
 */
@Composable
fun ServiceBaseInfoCard(
    serviceName: String?,
    imageUrl: String?
) {
    Column(
        modifier = Modifier
    ) {
        // isNullOrEmpty treats null and "" the same way, so either one gives the spacer rather
        // than an image.
        if (imageUrl.isNullOrEmpty()) {
            // Keeps the title at the same height when there is no image
            Spacer(
                modifier = Modifier.height(sizing84)
            )
        } else {
            // aspectRatio(1.7f) derives the height as width / 1.7, so a 340 dp width gives a 200
            // dp height. FillBounds stretches the picture to that box without keeping its own
            // proportions.
            NetworkImage(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(RoundedCornerShape(spacing12)),
                imageUrl,
                "",
                contentScale = ContentScale.FillBounds
            )
        }
        // A null name renders as empty text, so the padded title area still takes up space.
        Text(
            text = serviceName ?: "",
            modifier = Modifier.padding(start = spacing16, top = spacing24, end = spacing16, bottom = spacing16),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = MaterialTheme.onePassTypography.h5
        )
    }
}
