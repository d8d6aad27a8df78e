/*
 * Extension functions that pass the receiver string to the Cloudinary MediaManager URL generator,
 * optionally adding a radius-20 rounding transformation.
 */
package no.priteria.nrkut.ui.helpers

import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager

fun String.getFullUrl(): String {
    return MediaManager.get().url().generate(this)
}

fun String.getFullUrlRounded(): String {
    return MediaManager.get().url()
        .transformation(Transformation<Transformation<*>>().radius(20))
        .generate(this)
}
