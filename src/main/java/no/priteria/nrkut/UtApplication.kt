package no.priteria.nrkut

import android.content.Context
import com.cloudinary.android.MediaManager
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.hilt.android.HiltAndroidApp
import no.priteria.nrkut.data.service.CompactDataService
import timber.log.Timber

/**
 * The application: Hilt's root, the static context the data layer reads, and the start-up work
 * nothing else does (logging, image SDKs, the daily compact-data refresh).
 */
@HiltAndroidApp
class UtApplication : Hilt_UtApplication() {

    companion object {
        private lateinit var instance: UtApplication

        /** The application context; valid from onCreate on. */
        val context: Context
            @JvmName("context") get() = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        // Image pipeline for the drawee views and the offline tile prefetch
        Fresco.initialize(this)
        // Cloudinary reads its account from the manifest's CLOUDINARY_URL meta-data; the setting nrkut.images.url
        // points uploads and image URLs at another host
        System.getProperty("nrkut.images.url")?.let {
            MediaManager.init(this, mapOf("cloud_name" to "YOUR_CLOUD_NAME", "secure" to false, "upload_prefix" to it, "cname" to it.removePrefix("http://")))
        } ?: MediaManager.init(this)
        CompactDataService.getInstance(this).downloadCompactDataIfNecessary()
    }
}
