/*
 * Renders a titled description block that turns an HTML string into styled text with tappable
 * links inside a classic Android text view. The HTML is parsed into a Spanned, passed through
 * linkWebUrls, and pushed into the view from the AndroidView update block, which also picks the
 * line limit. A local expanded flag starts collapsed at eight lines. The "Vis mer" button flips
 * it, and the recomposition that follows both reruns update with no line limit and drops the
 * button.
 */
package no.priteria.nrkut.ui.compositions.details

import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.textview.MaterialTextView
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.util.linkWebUrls

@Composable
fun DescriptionSection(
    modifier: Modifier,
    description: String,
    isExpanded: Boolean,
) {
    // Kept per composition and not keyed on the description, so a new description does not
    // collapse the text again; nothing sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    // Parsed once per description and kept across recompositions, so the HTML is not re-parsed each
    // time the text view updates.
    val spanned: Spanned = remember(description) { HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.s, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // Overskrift for beskrivelses segmentet
        Text(
            "Beskrivelse",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        // AndroidView for å vise HTML fra beskrivelsen
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.s),
            horizontalAlignment = Alignment.End
        ) {
            // The factory builds the view once; update runs after it and again whenever expanded
            // or spanned changes, so text and line limit must be set there rather than in the
            // factory.
            AndroidView(
                factory = { context ->
                    MaterialTextView(context).apply {
                        // Links in the description, bare URLs included (linkWebUrls), are tappable.
                        movementMethod = LinkMovementMethod.getInstance()
                        linksClickable = true
                        setLinkTextColor(Color.Blue.toArgb())
                        isFocusable = true
                        isVerticalScrollBarEnabled = false
                        // With the collapsed limit of eight lines, text that runs longer is cut
                        // with an ellipsis at the end.
                        ellipsize = TextUtils.TruncateAt.END
                        // setTextSize with a bare float is in sp units.
                        textSize = 16f
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 0.dp),
                update = { view ->
                    view.text = linkWebUrls(spanned)
                    view.maxLines = if (expanded) Int.MAX_VALUE else 8
                    view.setTextColor(Color.Black.toArgb())
                }
            )
            // Shown only while collapsed; tapping it sets expanded, which hides this button on the
            // next recomposition.
            if (!expanded) {
                TextButton(
                    onClick = {
                        expanded = true
                    },
                    modifier = Modifier.padding(
                        vertical = 0.dp,
                        horizontal = Spacing.xs
                    )
                ) {
                    Text("Vis mer")
                }
            }
        }
    }
}

/**
 * Previews the collapsed state with text long enough to pass eight lines, wrapped in MdcTheme so
 * the Material Components view picks up a theme.
 */
@Composable
@Preview
private fun Preview() {
    MdcTheme {
        Surface {
            DescriptionSection(
                Modifier,
                "Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Tesst Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Tesst Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Tesst Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Tesst Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test ",
                false
            )
        }
    }
}
