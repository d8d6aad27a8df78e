/*
 * Shows the details of a Report in a dialog: a header whose title depends on the report type, then
 * the name, the published-by line, an optional image gallery and an HTML description with tappable
 * links. The description is parsed from HTML once and kept. On each view update it is passed
 * through linkWebUrls and shown in a platform TextView, which lets its link spans handle taps.
 * Both the back press or outside tap and the header's close icon call the same onDismiss, so the
 * caller decides whether the dialog goes away. Header is private and used here and by the preview.
 */
package no.priteria.nrkut.ui.compositions.details

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat

import no.priteria.nrkut.R
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.ui.compositions.ImageGallery
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.util.linkWebUrls

@Composable
fun WarningDialog(report: Report, onDismiss: () -> Unit) {
    // remember has no key, so the HTML is parsed on the first composition only and recompositions
    // reuse the same Spanned.
    val descriptionSpanned by remember { mutableStateOf(
        HtmlCompat.fromHtml(report.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    ) }
    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the Card's own
    // modifiers set its size.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Takes 90% of the height the dialog window offers, leaving a margin above and below.
        Card(
            modifier = Modifier.fillMaxHeight(0.9f),
            shape = Shapes.roundedMedium
        ) {
            // Every section is a lazy item, so the whole dialog scrolls as one list, with
            // Spacing.xs between items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.s),
                verticalArrangement = Arrangement.spacedBy(Spacing.xs)
            ) {
                item {
                    Header(
                        title = if (report.type == ReportType.Condition) {
                            stringResource(id = R.string.condition_dialog_title)
                        } else {
                            stringResource(id = R.string.observation_dialog_title)
                        },
                        onDismiss = onDismiss)
                }
                item {
                    SubHeader(
                        text = stringResource(R.string.details_section_info)
                    )
                }
                item {
                    Text(
                        text = report.name,
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold
                    )
                }
                item {
                    // Kept to one line and ellipsized, so a long publisher text never pushes the
                    // content down.
                    Text(
                        text = report.getPublishedByText(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                item {
                    // With null media no gallery is drawn, but the divider in the same item is
                    // still shown.
                    report.media?.let { media ->
                        ImageGallery(pictures = media)
                    }
                    Divider(modifier = Modifier.padding(vertical = Spacing.xs))
                }
                item {
                    // factory builds the TextView once. update runs on recomposition and sets the
                    // linked text and the black text colour again each time.
                    AndroidView(
                        factory = {
                            TextView(it).apply {
                                // LinkMovementMethod sends taps on link spans to those spans;
                                // without it the links would only be coloured text.
                                movementMethod = LinkMovementMethod.getInstance()
                                linksClickable = true
                                setLinkTextColor(Color.Blue.toArgb())
                                isFocusable = true
                                // The LazyColumn does the scrolling, so the TextView shows no
                                // scroll bar of its own.
                                isVerticalScrollBarEnabled = false
                            }
                        },
                        update = {
                            it.text = linkWebUrls(descriptionSpanned)
                            it.setTextColor(Color.Black.toArgb())
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(title: String, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.s),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters: the clip comes before clickable and background, so the ripple
        // and fill are circular. The padding comes last, so the glyph sits inset inside the 32dp
        // circle.
        Icon(
            painter = UtIcons.close,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable { onDismiss() }
                .background(Colors.bomull)
                .align(Alignment.CenterEnd)
                .padding(Spacing.xs)
        )
        // The title fills the full width and is centred, so it is centred on the whole row rather
        // than on the space left of the icon.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Only the Header is previewed, because WarningDialog needs a Report.
 */
@Preview
@Composable
private fun Preview() {
    Header(title = "Title", onDismiss = {})
}
