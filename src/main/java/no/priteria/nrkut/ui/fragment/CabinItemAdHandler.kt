/*
 * Handles Adnuntius ad load results by loading a blank page into the web view when no ad is
 * returned or loading fails.
 */
package no.priteria.nrkut.ui.fragment

import com.adnuntius.android.sdk.AdnuntiusAdWebView
import com.adnuntius.android.sdk.LoadAdHandler

class CabinItemAdHandler : LoadAdHandler {
    override fun onNoAdResponse(view: AdnuntiusAdWebView) {
        view.loadBlankPage()
    }

    /**
     * A successful response needs no action here.
     */
    override fun onAdResponse(view: AdnuntiusAdWebView, info: LoadAdHandler.AdResponseInfo) {}

    override fun onFailure(view: AdnuntiusAdWebView, error: String) {
        view.loadBlankPage()
    }
}
