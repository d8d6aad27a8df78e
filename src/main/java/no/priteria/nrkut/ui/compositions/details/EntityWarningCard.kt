/*
 * Renders a tappable red warning card for a Report, showing its name on one line, up to two lines
 * of its HTML description and a chevron. The description is converted from HTML on every
 * recomposition and handed to a MaterialTextView hosted through AndroidView, because that view can
 * highlight web links inside Spanned text. The same onClick is wired to the Surface, the
 * AndroidView modifier and the text view's own listener, so a tap anywhere on the card reaches the
 * caller.
 */
package no.priteria.nrkut.ui.compositions.details

import android.text.TextUtils
import android.text.util.Linkify
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

@Composable
fun EntityWarningCard(
    modifier: Modifier,
    report: Report,
    onClick: () -> Unit,
) {
    Surface(
        onClick = { onClick() },
        modifier = modifier,
        shape = Shapes.roundedMedium
    ) {

        // The paragraph flag separates paragraphs with a single line break instead of a blank
        // line, which matters when only two lines are visible.
        val formattedDescription = HtmlCompat.fromHtml(
            report.description,
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
        )

        Card(backgroundColor = Colors.dangerRed) {
            // End alignment only moves the chevron to the right edge, since the title and
            // description both fill the full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.xs, vertical = Spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Spacing.xs),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = report.name,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Colors.white,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )

                // Web links are highlighted but not followed; a tap opens the report instead
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick() },
                    factory = {
                        MaterialTextView(it).apply {
                            // The mask is set in the factory, before update assigns the text, so
                            // links are found each time the text is set.
                            autoLinkMask = Linkify.WEB_URLS
                            linksClickable = false
                            setLinkTextColor(Color.White.toArgb())
                            // Together with maxLines = 2 set in update, long descriptions end in
                            // an ellipsis after the second line.
                            ellipsize = TextUtils.TruncateAt.END
                            isClickable = true
                            // The native view handles its own touches, so this listener makes taps
                            // on the text itself call onClick as well.
                            setOnClickListener { onClick() }
                            textSize = 12f
                        }
                    },
                    update = {
                        it.maxLines = 2
                        it.text = formattedDescription
                        it.setTextColor(Color.White.toArgb())
                    },
                )
                // The chevron is decorative and has no content description, so accessibility
                // services skip it.
                Icon(
                    painter = UtIcons.chevronRight,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Colors.bomull)
                )
            }
        }
    }
}
