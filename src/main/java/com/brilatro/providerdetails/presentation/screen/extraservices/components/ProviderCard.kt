/*
 * Renders one provider row: the logo on the left, then the branch name above the provider name,
 * and an arrow badge on the right when the row is clickable. The single isClickable flag controls
 * both the click handler and the arrow, so the two always appear together.
 */
package com.brilatro.providerdetails.presentation.screen.extraservices.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.brilatro.R
import com.brilatro.uicomponent.foundation.sizing.sizing16
import com.brilatro.uicomponent.foundation.sizing.sizing40
import com.brilatro.uicomponent.foundation.sizing.sizing8
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.uicomponent.images.NetworkImage

@Composable
fun ProviderCard(
    modifier: Modifier = Modifier,
    providerLogo: String,
    providerName: String,
    branchName: String,
    isClickable: Boolean,
    onClick: (() -> Unit)? = null
) {
    // The click handler is added on top of the caller's modifier only when isClickable is true.
    // onClick is called with a safe call, so a clickable row with a null callback does nothing
    // when tapped.
    val modifierWithClickable = if (isClickable) modifier.clickable { onClick?.invoke() } else modifier

    Row(
        modifier = modifierWithClickable,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The logo is a fixed 40-size square with rounded corners, so every row keeps the same
        // height and alignment whatever image the URL loads.
        NetworkImage(
            modifier = Modifier
                .size(sizing40)
                .clip(RoundedCornerShape(sizing8)),
            url = providerLogo,
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(sizing16))

        // weight(1f) gives the text column all the width left over by the logo, spacers and arrow.
        // Long names then wrap inside the column instead of pushing the arrow off the row.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // The branch name comes first, in a smaller and lighter style, with the provider name
            // in bold below it.
            Text(
                text = branchName,
                style = MaterialTheme.onePassTypography.footnoteRegular,
                color = MaterialTheme.onePassColorsPalette.neutral500
            )
            Text(
                text = providerName,
                style = MaterialTheme.onePassTypography.bodySmallBold,
                color = MaterialTheme.onePassColorsPalette.neutral900
            )
        }

        // This spacer is drawn even when the arrow is hidden, so non-clickable rows keep a gap at
        // the end.
        Spacer(modifier = Modifier.size(sizing16))
        if (isClickable){
            // The background is drawn before the padding, so the circle fills the padded area
            // around the arrow drawable.
            Image(
                painter = painterResource(R.drawable.arrow_top_right),
                contentDescription = "",
                modifier = Modifier
                    .background(
                        color = MaterialTheme.onePassColorsPalette.base,
                        shape = CircleShape
                    )
                    .padding(spacing8)
            )
        }
    }
}
