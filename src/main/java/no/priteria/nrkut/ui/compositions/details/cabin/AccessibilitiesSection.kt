/*
 * Renders a cabin's accessibility block as a bold heading above two tabs. One tab lists
 * accessibility points with an expandable HTML description, and the other shows an image gallery.
 * AccessibilitySection builds the tab items and hands them to UTTabs, which decides which tab
 * content is shown. The description tab keeps its own expanded flag in remembered state. Every
 * input may be null, and a null or empty value just leaves its part out.
 */
package no.priteria.nrkut.ui.compositions.details.cabin

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.textview.MaterialTextView
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.models.Accessibility
import no.priteria.nrkut.ui.compositions.ImageGallery
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.components.TabItem
import no.priteria.nrkut.ui.compositions.core.components.UTTabs
import no.priteria.nrkut.util.linkWebUrls

@Composable
fun AccessibilitySection(
    modifier: Modifier,
    description: String?,
    accessibilities: List<Accessibility>?,
    images: List<MediaEntity>?
) {
    // The tab list is rebuilt on every recomposition, and each content lambda captures the current
    // parameters, so new data shows without extra state.
    val tabs = listOf(

        TabItem(
            title = stringResource(id = R.string.cabin_description),
            content = {
                AccessibilityDescriptionContent(
                    accessibilities = accessibilities,
                    description = description
                )
            }
        ),
        TabItem(
            title = stringResource(id = R.string.cabin_pictures),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Spacing.m),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The spacer is added even without images, so a null or empty list leaves a
                    // short blank tab instead of the gallery.
                    Spacer(Modifier.height(Spacing.s))
                    if (!images.isNullOrEmpty()) {
                        ImageGallery(pictures = images)
                    }
                }
            }
        )
    )
    // Spacing.m separates the heading from the tabs. Both children fill the width, so the centring
    // has little visible effect.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.cabin_accessibility),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        UTTabs(
            modifier = Modifier.fillMaxWidth(),
            items = tabs
        )
    }
}

/**Lists the accessibility points followed by the HTML description, which is cut to
 * seven lines until the user expands it.**/
@Composable
private fun AccessibilityDescriptionContent(
    accessibilities: List<Accessibility>?,
    description: String?
) {
    // Starts collapsed. The flag chooses which text view branch runs and which button label is
    // shown.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.m), verticalArrangement = Arrangement.spacedBy(
            Spacing.s
        )
    ) {
        Spacer(Modifier.height(Spacing.s))
        // A null list adds no rows. Each entry becomes one dotted row, in list order.
        accessibilities?.forEach { accessibility ->
            AccessibilityPointRow(text = accessibility.name)
        }
        // With no description, neither the text view nor the toggle button appears, so only the
        // points are listed.
        if (description != null) {
            // Parsed on every recomposition, including each toggle. Legacy mode separates block
            // elements with blank lines.
            val spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (!isExpanded) {
                // Collapsed and expanded are separate AndroidView calls, so toggling drops one
                // view and runs the other factory. A single view would keep the settings from its
                // first factory call, such as the seven-line limit.
                AndroidView(factory = {
                    MaterialTextView(it).apply {
                        // No movement method is set, so links show only as styled text and taps on
                        // them do nothing while collapsed.
                        linksClickable = false
                        setLinkTextColor(Color.Black.toArgb())
                        ellipsize = TextUtils.TruncateAt.END
                        isClickable = true
                        maxLines = 7
                    }
                }, modifier = Modifier.fillMaxWidth(), update = {
                    it.text = linkWebUrls(spanned)
                    it.setTextColor(Color.Black.toArgb())
                })
            } else {
                AndroidView(factory = {
                    MaterialTextView(it).apply {
                        // LinkMovementMethod lets taps reach the link spans. Leaving maxLines
                        // unset shows the whole description.
                        movementMethod = LinkMovementMethod.getInstance()
                        linksClickable = true
                        setLinkTextColor(Color.Black.toArgb())
                        ellipsize = TextUtils.TruncateAt.END
                        isClickable = true
                    }
                }, modifier = Modifier.fillMaxWidth(), update = {
                    it.text = linkWebUrls(spanned)
                    it.setTextColor(Color.Black.toArgb())
                })
            }

            // Flipping the flag recomposes this function, which swaps the view branch and the
            // label below.
            TextButton(
                onClick = {
                    isExpanded = !isExpanded
                }
            ) {
                Text(
                    if (isExpanded) stringResource(R.string.cabin_show_less) else stringResource(
                        R.string.cabin_show_more
                    )
                )
            }
        }
    }
}

@Composable
private fun Preview() {
    MdcTheme {
    }
}

@Composable
private fun AccessibilityPointRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 6 dp black dot, rounded by the clip shape, serves as the bullet.
        Box(
            Modifier
                .size(6.dp)
                .clip(Shapes.roundedLarge)
                .background(Color.Black)
        )
        // The text fills the rest of the row, starting Spacing.xxs after the dot, and long names
        // wrap onto further lines.
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.xxs)
        )
    }
}
