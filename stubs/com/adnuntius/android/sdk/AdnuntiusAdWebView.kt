// Stand-in for the Adnuntius SDK's ad view: a WebView that loads no ad and reports "no ad" to the handler.
package com.adnuntius.android.sdk

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class AdnuntiusAdWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /** The second argument's meaning is not known from the app; the stand-in ignores it. */
    fun loadAd(request: AdRequest, flag: Boolean, handler: LoadAdHandler) {
        post { handler.onNoAdResponse(this) }
    }

    fun loadBlankPage() {
        loadUrl("about:blank")
    }
}
