package no.priteria.nrkut

import android.content.Context
import androidx.work.Configuration
import com.cloudinary.android.MediaManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import no.priteria.nrkut.data.service.CompactDataService
import timber.log.Timber

/**
 * The application: Hilt's root, the static context the data layer reads, and the start-up work
 * nothing else does (logging, image SDKs, the daily compact-data refresh).
 */
@HiltAndroidApp
class UtApplication : Hilt_UtApplication(), Configuration.Provider {

    companion object {
        private lateinit var instance: UtApplication

        /** The application context; valid from onCreate on. */
        val context: Context
            @JvmName("context") get() = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = context
    }

    // WorkManager starts on first use with this configuration (no library manifest adds its start-up provider);
    // its in-process scheduler runs work in the app's main process
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        // Analytics and crash reports (StatLogUtil, FirebaseCrashlytics) need the default app
        FirebaseApp.initializeApp(this)
        // Image pipeline for the drawee views and the offline tile prefetch; its buffers in Java memory and its JPEG
        // transcoder in Java, since its native libraries for native memory and transcoding can't be loaded on the JVM
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        // Cloudinary reads its account from the manifest's CLOUDINARY_URL meta-data; the setting nrkut.images.url
        // points uploads and image URLs at another host
        // MediaManager is one per process: an application created again in the same process keeps it
        try {
            System.getProperty("nrkut.images.url")?.let {
                MediaManager.init(this, mapOf("cloud_name" to "your-cloud-name", "upload_prefix" to it, "cname" to it.removePrefix("http://")))
                // init turns secure on after reading the map, and secure URLs ignore the cname
                MediaManager.get().cloudinary.config.secure = false
            } ?: MediaManager.init(this)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        CompactDataService.getInstance(this).downloadCompactDataIfNecessary()
    }
}
