// Stand-in for the Mapbox SDK's MapboxOptions (Maps SDK not served here): keeps the access token the app sets.
package com.mapbox.common

object MapboxOptions {
    @Volatile
    var accessToken: String? = null
}
