package no.priteria.nrkut.jobs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Crash reporting for the map tests: this build configures no Firebase project (no google-services values, no merged
 * Firebase providers), so FirebaseCrashlytics.getInstance() would throw; reports are kept in memory instead.
 * Use with @Config(shadows = [MapShadowCrashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"]).
 */
@Implements(FirebaseCrashlytics::class)
class MapShadowCrashlytics {
    companion object {
        val reported = mutableListOf<Throwable>()

        // Made through its (instrumented) constructor so that it has this shadow; it holds no reporting core
        private val reporter: FirebaseCrashlytics by lazy {
            Shadow.newInstance(FirebaseCrashlytics::class.java, arrayOf(CrashlyticsCore::class.java), arrayOf(null))
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = reporter
    }

    @Implementation
    fun recordException(throwable: Throwable) {
        reported += throwable
    }

    @Implementation
    fun log(message: String) {
    }
}
