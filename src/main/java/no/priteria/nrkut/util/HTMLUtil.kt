package no.priteria.nrkut.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import no.priteria.nrkut.R

/**
 * The HTML text with its bare web URLs linked, as a TextView's autoLinkMask links them, and with the links of its
 * anchor tags, which that pass would remove.
 */
fun linkWebUrls(html: Spanned): Spannable = SpannableString(html).also { text ->
    Linkify.addLinks(text, Linkify.WEB_URLS)
    html.getSpans(0, html.length, URLSpan::class.java).forEach { text.setSpan(it, html.getSpanStart(it), html.getSpanEnd(it), html.getSpanFlags(it)) }
}

class HTMLUtil(private val context: Context) {
    /**
     * Set HTML in TextView, as well as making anchor tags clickable with Custom Tabs.
     */
    fun setTextViewHTML(text: TextView, html: String) {
        val sequence: CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(sequence)
        // Spans are copied into an array first, so replacing them in the loop is fine.
        val urls = builder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(builder, span)
        }
        text.text = builder
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        // Clicks go to Custom Tabs instead of the URLSpan's default intent.
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Log.d("Clicked link", span.url)
                openURL(span.url)
            }
        }
        // Reusing the same start, end and flags keeps the link's exact range and behaviour.
        strBuilder.setSpan(clickable, start, end, flags)
        // The URLSpan is removed so a click is not handled twice.
        strBuilder.removeSpan(span)
    }

    /**
     * Open a given URL in a Chrome Custom Tab, with a custom colour set.
     */
    internal fun openURL(url: String) {
        //Customise toolbar colour
        val urlTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorGreenBase))
            .build()

        //Open custom tabs
        urlTabsIntent.intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://${context.packageName}")
        )
        // Uses the context given at construction.
        urlTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
