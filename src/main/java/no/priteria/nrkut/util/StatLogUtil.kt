/*
 * Sends Firebase Analytics events, either tagged with an "os" parameter of "android" or carrying
 * caller-supplied string parameters. Both overloads force-unwrap context and eventName, so a null
 * for either throws before anything is logged.
 */
package no.priteria.nrkut.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONException

class StatLogUtil {
    companion object {
        /**
         * Send analytics event tagged only with the OS
         */
        fun logEvent(
            context: Context?,
            eventName: String?
        ) {
            FirebaseAnalytics.getInstance(context!!).logEvent(eventName!!,
                Bundle().also {
                    it.putString("os", "android")
                });
        }

        fun logEvent(
            context: Context?,
            eventName: String?,
            properties: Map<String, String>
        ) {
            // Unlike the other overload, no "os" parameter is added here. Each map entry becomes
            // one string parameter. A JSONException from any put is recorded to Crashlytics, and
            // the remaining entries are still added.
            FirebaseAnalytics.getInstance(context!!).logEvent(eventName!!,
                Bundle().also {
                    properties.forEach { entry ->
                        try {
                            it.putString(entry.key, entry.value)
                        } catch (e: JSONException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            )
        }
    }
}
