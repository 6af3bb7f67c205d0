/*
 * Shows a check-in barcode card only for values that pass the CODE_128 check of the compose
 * barcodes library. The card is a bordered box holding a column. The column shows the barcode
 * image that AppUtility builds from the raw value, then a row with that value as text beside the
 * branch name. No state is kept, so each recomposition reads both parameters again.
 */
package com.brilatro.providerdetails.presentation.screen.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing32
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.AppUtility
import com.simonsickle.compose.barcodes.BarcodeType

/**
 * branchName is never checked, so an empty name leaves the right-hand text blank.
 */
@Composable
fun BarcodeView(barcodeValue: String, branchName: String) {
    // Nothing is shown when the value cannot be encoded as CODE_128
    if (BarcodeType.CODE_128.isValueValid(barcodeValue)) {
        // Modifier order matters here: padding comes first, so the spacing32 top gap sits outside
        // the border and background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing32)
                .border(BorderWidthDefault, MaterialTheme.onePassColorsPalette.secondary400, RoundedCornerShape(spacing12))
                .background(MaterialTheme.onePassColorsPalette.shade0)
                .clip(RoundedCornerShape(spacing4)),
            contentAlignment = Alignment.TopStart
        ) {
            // Centres children horizontally, so the text row sits under the middle of the barcode.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bitmap is built right in composition with no remember, so it is made again
                // on every recomposition. It uses black bars on white at the fixed sizes 1000 and
                // 200, and fillMaxWidth scales it to the card.
                Image(
                    bitmap = AppUtility.createBarcodeBitmap(barcodeValue, Color.Black.toArgb(), Color.White.toArgb(), 1000, 200).asImageBitmap(),
                    contentDescription = "barcode",
                    modifier = Modifier
                        .padding(top = spacing16)
                        .fillMaxWidth()
                )

                Row(
                    modifier = Modifier
                        .padding(start = spacing16, end = spacing8, bottom = spacing8, top = spacing8),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The end padding keeps the value apart from the branch name, and with no line
                    // limit a long value may wrap.
                    Text(
                        text = barcodeValue,
                        modifier = Modifier
                            .padding(
                                end = spacing8
                            ),
                        color = MaterialTheme.onePassColorsPalette.shade100,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                    // maxLines = 1 keeps a long branch name from making the row taller.
                    Text(
                        text = branchName,
                        color = MaterialTheme.onePassColorsPalette.shade100,
                        maxLines = 1,
                        style = MaterialTheme.onePassTypography.bodySmallRegular
                    )
                }
            }
        }
    }
}
