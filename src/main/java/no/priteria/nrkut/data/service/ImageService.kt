/*
 * Uploads images to Cloudinary and registers media with the backend over GraphQL. uploadImage
 * shrinks, rotates and re-encodes the picture on the device, then sends it unsigned under a
 * preset. It suspends until the upload callback reports back. addMedia sends a public id, with the
 * signed-in user's id token, through an authorized Apollo client.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.cloudinary.android.preprocess.BitmapDecoder
import com.cloudinary.android.preprocess.BitmapEncoder
import com.cloudinary.android.preprocess.DimensionsValidator
import com.cloudinary.android.preprocess.ImagePreprocessChain
import com.cloudinary.android.preprocess.Limit
import com.cloudinary.android.preprocess.Rotate
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ImageClient
import no.priteria.nrkut.util.ExifUtils

class ImageService private constructor(private val applicationContext: Context) {
    private val userService: UserService = UserService.getInstance(applicationContext)

    suspend fun addMedia(publicId: String): Int? {
        // Without a user id token no request is made and null is returned.
        val token = userService.getUserIdToken() ?: return null
        val client = Apollo.apolloClientAuthorized(token)
        return ImageClient.addMedia(client, publicId)
    }

    suspend fun uploadImage(uri: Uri, uploadPreset: String, metadata: ClodinaryMetadata): String? {
        // suspendCoroutine turns Cloudinary's callback API into a suspend call that resumes from
        // the success or error callback.
        return suspendCoroutine { continuation ->
            val requestExtraData = HashMap<String, Any?>().apply {
                // The entity id and type travel with the upload as Cloudinary context metadata.
                put("ut_entity_id", metadata.utEntityId)
                put("ut_entity_type", metadata.utEntityType)
            }
            // Connect and read timeouts are 10000 each. The chain decodes the image at no more
            // than 1024x1024 and limits it to that size. It then applies the EXIF rotation and
            // rejects results outside 10x10 to 1024x1024. Last, it saves as JPEG at quality 80.
            MediaManager.get().upload(uri)
                    .unsigned(uploadPreset)
                    .option("connect_timeout", 10000)
                    .option("read_timeout", 10000)
                    .option("context", requestExtraData)
                    .preprocess(
                            ImagePreprocessChain()
                                    .loadWith(BitmapDecoder(1024, 1024))
                                    .addStep(Limit(1024, 1024))
                                    .addStep(Rotate(ExifUtils.getRotation(applicationContext, uri)))
                                    .addStep(DimensionsValidator(10, 10, 1024, 1024))
                                    .saveWith(BitmapEncoder(BitmapEncoder.Format.JPEG, 80)))
                    .callback(object : UploadCallback {
                        override fun onStart(requestId: String) {}
                        override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}
                        override fun onSuccess(requestId: String, resultData: Map<*, *>?) {
                            // Resumes with the string form of the result's public_id entry.
                            continuation.resume(resultData?.get("public_id").toString())
                        }

                        override fun onError(requestId: String, error: ErrorInfo) {
                            // Upload errors resume with null, so callers get no error details.
                            continuation.resume(null)
                        }

                        override fun onReschedule(requestId: String, error: ErrorInfo) {}
                    })
                    .startNow(applicationContext)
        }
    }

    companion object : SingletonHolder<ImageService, Context>(::ImageService)
}
