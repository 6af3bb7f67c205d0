/*
 * Renders an HTML string as Compose text in which only the links are styled and tappable. The HTML
 * is parsed into an annotated string once per html value. Each link range gets a style and a "URL"
 * annotation. ClickableText looks up that annotation at the tapped offset and opens its URL with a
 * view intent.
 */
package com.brilatro.uicomponent.text

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat
import com.brilatro.uicomponent.R
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.typography.fontSize400
import com.brilatro.uicomponent.foundation.theme.typography.LineHeight200

@Composable
fun HtmlText(
    text: String,
    linkColor: Color = MaterialTheme.onePassColorsPalette.primary500,
    textColor: Color = MaterialTheme.onePassColorsPalette.neutral500,
    fontSize: TextUnit = fontSize400,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    val context = LocalContext.current

    // Only recomputed when the html text, link color or font size changes
    val annotatedString = remember(text, linkColor, fontSize) {
        buildAnnotatedString {

            // Legacy mode parses the markup into a Spanned whose text has the tags removed, with
            // each link held as a URLSpan over a character range.
            val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val annotatedString = spanned.toString()


            // The plain text must be appended first, at position zero, because the span offsets
            // below index into this same text; "<a href="x">Go</a> now" gives "Go now" with the
            // link covering 0 to 2.
            this.append(annotatedString)

            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                val url = span.url


                addStyle(
                    style = SpanStyle(
                        color = linkColor,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        fontSize = fontSize,
                    ),
                    start = start,
                    end = end
                )

                // This tag must match the one queried in onClick, or taps find nothing.
                addStringAnnotation(
                    tag = "URL",
                    annotation = url,
                    start = start,
                    end = end
                )
            }
        }
    }

    // A zero-width query at the tap offset returns the annotations covering it: in the "Go now"
    // example, a tap at offset 1 opens x, and a tap at offset 4 does nothing.
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link; the tap does nothing.
                }
            }
        },
        style = TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(R.font.sf_regular)),
            fontWeight = fontWeight,
            lineHeight = LineHeight200
        )
    )
}
