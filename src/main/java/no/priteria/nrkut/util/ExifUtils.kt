package no.priteria.nrkut.util

import android.content.Context
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

object ExifUtils {
    /**
     * Degrees (0, 90, 180 or 270) the image at uri must be turned clockwise to stand upright, read
     * from its EXIF orientation. An image without EXIF data, or one that cannot be read, gives 0.
     */
    @JvmStatic
    fun getRotation(context: Context, uri: Uri): Int {
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input).rotationDegrees
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
