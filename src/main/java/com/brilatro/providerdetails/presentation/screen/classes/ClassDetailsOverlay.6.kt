/*
 * Composable pieces for a class details card. ClassBaseInfoCard stacks an image area above an
 * optional title, choosing between a bundled drawable and a remote image by whether a URL is
 * present. The two RowScope helpers render h6 labels that differ in color and width behaviour.
 * Their receiver means they can only be called inside a Row.
 */
package com.brilatro.providerdetails.presentation.screen.classes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.brilatro.uicomponent.foundation.sizing.sizing96
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing24
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

// Shows the class image, or a placeholder graphic when there is no image URL,
// followed by the class name when it is present.
@Composable
fun ClassBaseInfoCard(
  className: String?,
  imageUrl: String?
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Null and "" both count as missing, so an empty URL never reaches NetworkImage, and the else
    // branch sees imageUrl smart-cast to a non-null String.
    if (imageUrl.isNullOrEmpty()) {
      Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        // Weights 1f and 3f split the row so the placeholder fills the right three quarters after
        // a blank quarter; a 400dp row gives a 100dp gap and a 300dp image.
        Spacer(Modifier.weight(1f))
        Image(
          painterResource(com.brilatro.R.drawable.class_details_bg),
          "",
          modifier = Modifier
            .weight(3f)
            .height(sizing96),
          contentScale = ContentScale.FillBounds
        )
      }
    } else {
      // The height follows from the full width through the 1.7 ratio, so 340dp wide gives 200dp
      // tall. FillBounds stretches the picture to that box rather than cropping it.
      NetworkImage(
        imageUrl = imageUrl,
        contentDescription = "",
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.7f)
          .clip(RoundedCornerShape(spacing12)),
        contentScale = ContentScale.FillBounds
      )
    }
    // The negated check smart-casts className to String for Text, and it skips the title for both
    // null and empty names.
    if (!className.isNullOrEmpty()) {
      Text(
        text = className,
        style = MaterialTheme.onePassTypography.h4,
        color = MaterialTheme.onePassColorsPalette.neutral900,
        modifier = Modifier.padding(
          top = spacing24,
          start = spacing16,
          end = spacing16,
          bottom = spacing16
        )
      )
    }
  }
}


/**
 * Weight 1f gives this label the row's leftover width, pushing unweighted siblings such as
 * TextStyle2 to the row's end.
 */
@Composable
fun RowScope.TextStyle1(text: String) {
  Text(
    text = text,
    color = MaterialTheme.onePassColorsPalette.neutral500,
    style = MaterialTheme.onePassTypography.h6,
    modifier = Modifier.weight(1f)
  )
}

/**
 * With no weight, this text is measured at its own content width before weighted siblings share
 * the remaining space.
 */
@Composable
fun RowScope.TextStyle2(text: String) {
  Text(
    text = text,
    color = MaterialTheme.onePassColorsPalette.neutral700,
    style = MaterialTheme.onePassTypography.h6
  )
}
