/*
 * Handles Adnuntius ad-load callbacks for an ad web view. A delivered ad is left showing as is. An
 * empty response or a failure blanks the page, so no ad space stays filled with stale content.
 */
package no.priteria.nrkut.ui.fragment

import com.adnuntius.android.sdk.AdnuntiusAdWebView
import com.adnuntius.android.sdk.LoadAdHandler

class TripItemAdHandler : LoadAdHandler {

    /**
     * Empty on purpose: the web view keeps displaying the ad it just loaded.
     */
    override fun onAdResponse(
        view: AdnuntiusAdWebView,
        info: LoadAdHandler.AdResponseInfo
    ) {
    }

    override fun onNoAdResponse(view: AdnuntiusAdWebView) {
        // Hides advertisement from view
        view.loadBlankPage()
    }

    override fun onFailure(view: AdnuntiusAdWebView, error: String) {
        // Hides advertisement from view
        view.loadBlankPage()
    }
}
