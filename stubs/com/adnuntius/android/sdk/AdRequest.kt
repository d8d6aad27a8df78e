// Stand-in for the Adnuntius SDK's AdRequest (ad service not served here): the ad unit and the key-values the app asks with.
package com.adnuntius.android.sdk

class AdRequest(private val adUnitId: String) {
    private val keyValues = LinkedHashMap<String, String>()

    fun addKeyValue(key: String, value: String) = apply { keyValues[key] = value }
}
