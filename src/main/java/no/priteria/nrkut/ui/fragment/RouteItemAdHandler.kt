package no.priteria.nrkut.ui.fragment

import com.adnuntius.android.sdk.AdnuntiusAdWebView
import com.adnuntius.android.sdk.LoadAdHandler

/**
 * Any outcome without an ad blanks the web view, so earlier content never stays visible.
 */
internal class RouteItemAdHandler : LoadAdHandler {
    override fun onAdResponse(view: AdnuntiusAdWebView, info: LoadAdHandler.AdResponseInfo) {
        // Do nothing...
    }

    override fun onNoAdResponse(view: AdnuntiusAdWebView) {
        // Clear the webView when there is no ad to show.
        view.loadBlankPage()
    }

    override fun onFailure(view: AdnuntiusAdWebView, error: String) {
        // Just clear the loaded webView on error.
        view.loadBlankPage()
    }
}
