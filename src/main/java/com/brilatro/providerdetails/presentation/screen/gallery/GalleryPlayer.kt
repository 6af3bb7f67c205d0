/*
 * Shows a full-screen gallery of pictures on a dark background that the user swipes through
 * sideways, starting at a given page. A top bar holds a close icon that calls the back callback, a
 * centred "current/total" counter and the provider's round logo. While each pager page is composed
 * it loads its picture and writes the current page's description and the pager's page number into
 * remembered state. The counter and the bottom caption read that state when they recompose.
 */
package com.brilatro.providerdetails.presentation.screen.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilatro.R
import com.brilatro.providerdetails.domain.entity.Picture
import com.brilatro.uicomponent.foundation.sizing.sizing32
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

@Composable
fun GalleryPlayer(
    providerLogo: String,
    pictures: List<Picture>,
    initIndex: Int,
    onBackPress: () -> Unit
) {
    var selectedPic by remember { mutableStateOf(1) }
    var selectedPicDesc by remember { mutableStateOf<String?>(null) }
    // The page count is read from pictures.size through a lambda, so the pager asks for pages 0
    // until pictures.size and each page indexes the list directly.
    val pagerState =
        rememberPagerState(
            initialPage = initIndex,
            pageCount = { pictures.size }
        )
    // The Box aligns children to the top left by default, which places the top bar there. The
    // pager and caption override this with align(Center) and align(BottomStart).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.onePassColorsPalette.shade100),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16, vertical = spacing32),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the icon only calls onBackPress, so closing the screen is left to the
            // caller.
            Icon(
                painter = painterResource(id = R.drawable.components_close),
                contentDescription = "",
                modifier = Modifier.clickable { onBackPress() },
                tint = MaterialTheme.onePassColorsPalette.shade0
            )
            // weight(1f) gives the counter all the width left between the icon and the logo, so
            // its centred text sits between them, for example "3/8".
            Text(
                modifier = Modifier.weight(1f),
                text = "$selectedPic/${pictures.size}",
                style = MaterialTheme.onePassTypography.bodyDefaultBold,
                color = MaterialTheme.onePassColorsPalette.shade0,
                textAlign = TextAlign.Center
            )
            NetworkImage(
                modifier = Modifier.size(sizing32).clip(CircleShape),
                url = providerLogo,
                contentDescription = ""
            )
        }
        // wrapContentHeight lets the pager take the 220 dp height of its images, and align(Center)
        // places it in the middle of the screen.
        HorizontalPager(
            state = pagerState, modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.Center)
        ) { page ->
            NetworkImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                url = pictures[page].url,
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            selectedPicDesc = pictures[pagerState.currentPage].description
            // currentPage counts from zero, so adding one gives the counter's number: on the first
            // page currentPage is 0 and the counter reads "1/N".
            selectedPic = pagerState.currentPage + 1
        }
        // The caption is drawn only while selectedPicDesc is non-null, so a null description shows
        // no text.
        selectedPicDesc?.let {
            Text(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(horizontal = spacing16, vertical = spacing16)
                    .align(Alignment.BottomStart),
                text = it,
                style = MaterialTheme.onePassTypography.bodySmallRegular,
                color = MaterialTheme.onePassColorsPalette.shade0
            )
        }
    }
}
