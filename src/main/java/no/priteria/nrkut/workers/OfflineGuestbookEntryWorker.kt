/*
 * Sends one guestbook entry that was saved offline to the server. The entry is found by the local
 * id in the work input. If it has an image, the image is uploaded and registered as media first.
 * Each finished step (upload done, media id obtained) is written back to the local item, so a
 * retried run continues where the last one stopped and does not upload again. Any failed step
 * returns retry. A successful save deletes the local item.
 */
package no.priteria.nrkut.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.graphql.AddGuestbookResult
import no.priteria.nrkut.data.service.ClodinaryMetadata
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.data.service.ImageService

class OfflineGuestbookEntryWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        const val LOCAL_OFFLINE_CHECKIN_ID = "localOfflineCheckinId"
    }

    private val guestbookService = GuestbookService.getInstance(applicationContext)
    private val imageService = ImageService.getInstance(applicationContext)

    override suspend fun doWork(): Result {

        var success = true

        // If the key is absent, the default of 0 is used as the lookup id.
        val localOfflineCheckinId = inputData.getInt(LOCAL_OFFLINE_CHECKIN_ID, 0)
        val guestbookItem = guestbookService.getOfflineGuestbookItems(localOfflineCheckinId)
        val imageURI = guestbookItem?.imageURI
        val checkinId = guestbookItem?.checkinId

        // A missing item or check-in id counts as a failure, so this work is retried like any
        // other failed step.
        if (guestbookItem == null || checkinId == null) {
            success = false
        } else if (imageURI == null) {
            success = saveEntry(guestbookItem, checkinId, null)
        } else {
            // An earlier run already uploaded the image, so this run reuses the stored public id.
            // It only calls addMedia if no media id was saved.
            if (guestbookItem.imageIsUploaded) {
                var mediaId = guestbookItem.imageMediaId
                var imagePublicId = guestbookItem.imagePublicId

                if (mediaId == null) {
                    mediaId = imageService.addMedia(imagePublicId!!)
                }

                success = if (mediaId == null) {
                    false
                } else {
                    saveEntry(guestbookItem, checkinId, mediaId)
                }

            } else {
                val imageURIParsed = Uri.parse(imageURI)
                val metadata = ClodinaryMetadata(checkinId.toString(), "checkin")
                val imagePublicId = imageService.uploadImage(imageURIParsed, "checkins-f4jdbzo9", metadata)


                if (imagePublicId == null) {
                    success = false
                } else {
                    // The upload is recorded before addMedia, so if that call fails, the retry
                    // takes the already-uploaded branch.
                    guestbookService.setImageIsUploaded(imagePublicId, localOfflineCheckinId)
                    val mediaId = imageService.addMedia(imagePublicId)
                    if (mediaId == null) {
                        success = false
                    } else {
                        // The media id is saved so a retry after a failed save skips addMedia.
                        guestbookService.setMediaId(mediaId, localOfflineCheckinId)
                        success = saveEntry(guestbookItem, checkinId, mediaId)
                    }
                }
            }
        }

        // Retry asks WorkManager to run this work again later.
        return if (success) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    /**
     * Returns false only on an Error result. The local item is deleted only after Success, so the
     * entry stays queued until the server confirms it.
     */
    private suspend fun saveEntry(guestbookItem: OfflineGuestbookItem, checkinId: Int, mediaId: Int?) : Boolean {
        // Without a media id the service's default is used
        val result = if (mediaId == null) {
            guestbookService.addGuestbookEntry(checkinId, guestbookItem.comment)
        } else {
            guestbookService.addGuestbookEntry(checkinId, guestbookItem.comment, mediaId)
        }
        return when (result) {
            is AddGuestbookResult.Success -> {
                guestbookService.deleteOfflineGuestbookItem(guestbookItem)
                true
            }
            is AddGuestbookResult.Error -> {
                false
            }
            else -> {
                true
            }
        }
    }

}
