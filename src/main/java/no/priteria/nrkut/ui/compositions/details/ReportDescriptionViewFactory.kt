/*
 * Supplies the factory that Compose's AndroidView calls to create each report description view, so
 * every description gets the same text view settings before its HTML content is set.
 */
package no.priteria.nrkut.ui.compositions.details

import android.content.Context
import android.text.TextUtils
import android.text.util.Linkify
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.textview.MaterialTextView

// Builds the text view that shows a report's HTML description, limited to four lines.
internal object ReportDescriptionViewFactory : (Context) -> MaterialTextView {
    override fun invoke(it: Context): MaterialTextView {
        return MaterialTextView(it).apply {
            autoLinkMask = Linkify.WEB_URLS
            // Web addresses are found and coloured black when text is set, but tapping them does
            // not follow the link.
            setLinksClickable(false)
            setLinkTextColor(Color.Black.toArgb())
            ellipsize = TextUtils.TruncateAt.END
            isClickable = true
            maxLines = 4
            textSize = 16f
        }
    }
}
