/*
 * Builds a Fresco ProgressBarDrawable coloured from the app's colour resources, and each call
 * returns a fresh instance.
 */
package no.priteria.nrkut.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.facebook.drawee.drawable.ProgressBarDrawable

import no.priteria.nrkut.R

object ImageUtil {
    /**
     * Factory for producing progress bars.
     */
    @JvmStatic
    fun createDraweeProgressBar(context: Context): ProgressBarDrawable {
        val drawable = ProgressBarDrawable()
        // Both colours resolve through the given context, so they follow that context's resources.
        drawable.color = ContextCompat.getColor(context, R.color.colorGreenDarkest)
        drawable.backgroundColor =
            ContextCompat.getColor(
                context,
                R.color.cardImageBackgroundColor
            )
        return drawable
    }
}
