package no.priteria.nrkut.ui.helpers

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.MapboxMap
import no.priteria.nrkut.R
import no.priteria.nrkut.util.DeviceUtil
import timber.log.Timber

class MapHelper : LifecycleObserver {

    fun addImagesToMap(imageNames: HashSet<String>, mapboxMap: MapboxMap, context: Context) {
        // Drawables are decoded on the calling thread. Only adding them to the style is posted to
        // the main thread.
        val handler = Handler(Looper.getMainLooper())
        imageNames.forEach { image ->
            try {
                // The image is registered under its drawable name. getIdentifier returns 0 for an
                // unknown name, and getDrawable then throws NotFoundException. That is caught
                // below, so the remaining icons are still added.
                val resourcesId = context.resources.getIdentifier(
                    image, "drawable",
                    context.packageName
                )
                val markerDrawable = context.resources.getDrawable(resourcesId)
                val bitmap = drawableToMapboxBitmap(markerDrawable, context)
                handler.post {
                    mapboxMap.styleDeprecated?.apply {
                        bitmap?.let { addImage(image, it) }
                    }
                        ?: run {
                            // This should never happen, but if it does we want to know about it
                            FirebaseCrashlytics.getInstance().apply {
                                recordException(NullPointerException("mapboxMap.getStyle was null"))
                            }
                        }
                }
            } catch (e: Resources.NotFoundException) {
                FirebaseCrashlytics.getInstance().apply {
                    recordException(IllegalStateException("Icon with name $image not found", e))
                }
                Timber.d("Resource not found")
            }
        }
    }

    fun drawableToMapboxBitmap(drawable: Drawable, context: Context): Bitmap? {
        // Bitmap drawables are returned unchanged and get no shadow.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // createBitmap throws unless both intrinsic dimensions are positive.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return addShadow(bitmap, 5f, context.resources.getColor(R.color.blaaGraa))
    }

    /**
     * @param src bitmap to draw shadow around. The returned image will be larger than this image
     * @param blurRadius radius for the shadow blur
     * @param shadowColor color for the shadow
     * @return bitmap with the shadow distributed around
     */
    private fun addShadow(src: Bitmap, blurRadius: Float, shadowColor: Int): Bitmap {
        val inPaint = Paint().apply {
            maskFilter = BlurMaskFilter(DeviceUtil.pxToDp(blurRadius), BlurMaskFilter.Blur.NORMAL)
        }
        val offsetXY = IntArray(2)
        // The blurred alpha mask is larger than src. offsetXY receives where it sits relative to
        // src, usually negative, for example (-5, -5).
        val shadowBitmap = src.extractAlpha(inPaint, offsetXY)
        // Image with both shadow and source image
        val output =
            Bitmap.createBitmap(shadowBitmap.width, shadowBitmap.height, Bitmap.Config.ARGB_8888)
        val outCanvas = Canvas(output)
        outCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Draw shadow image
        val shadowPaint = Paint().apply {
            // The mask holds only alpha, so the paint colour tints the shadow.
            color = shadowColor
        }
        outCanvas.drawBitmap(shadowBitmap, 0f, 0f, shadowPaint)
        // Draw source image on top of the shadow, shifted by the blur offset
        outCanvas.drawBitmap(src, 0f - offsetXY[0], 0f - offsetXY[1], null)
        // The mask has been drawn into output and is no longer needed.
        shadowBitmap.recycle()
        return output
    }

}
