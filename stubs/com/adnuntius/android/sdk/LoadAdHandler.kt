// Stand-in for the Adnuntius SDK's LoadAdHandler: the callbacks the stand-in ad view reports to.
package com.adnuntius.android.sdk

interface LoadAdHandler {
    fun onAdResponse(view: AdnuntiusAdWebView, info: AdResponseInfo)

    fun onNoAdResponse(view: AdnuntiusAdWebView)

    fun onFailure(view: AdnuntiusAdWebView, error: String)

    /** Details of a delivered ad; the stand-in never delivers one. */
    class AdResponseInfo
}
