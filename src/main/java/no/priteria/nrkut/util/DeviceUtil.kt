package no.priteria.nrkut.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date

import no.priteria.nrkut.R

object DeviceUtil {
    /**
     * Get device's height in pixels
     */
    fun deviceHeight(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowManager.defaultDisplay

        val size = Point()
        // getRealSize includes the system bars, so this is the full physical display height, not
        // the app window height.
        display.getRealSize(size)

        return size.y
    }

    /**
     * Get device's width in pixels
     */
    @JvmStatic
    fun deviceWidth(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowManager.defaultDisplay

        val size = Point()
        // Includes the system bars, like deviceHeight.
        display.getRealSize(size)

        return size.x
    }

    /**
     * Set the margins of given view
     */
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params carry no margins are left unchanged, without any error.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            // The new margins only take effect after a layout pass.
            v.requestLayout()
        }
    }

    /**
     * Convert dip to pixels
     */
    fun dipToPixels(dipValue: Float, context: Context): Int {
        val metrics = context.resources.displayMetrics
        // toInt truncates, so 10 dip at density 2.625 gives 26 px, not 26.25.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics).toInt()
    }

    /**
     * Convert drawable vector asset to bitmap
     */
    fun bitmapFromDrawable(context: Context?, drawableId: Int, backButtonColor: Int): Bitmap {
        // Throws if context is null or the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context!!, drawableId)

        drawable!!.setTint(backButtonColor)
        // Any drawable that is not a VectorDrawable must be a BitmapDrawable, or the cast throws.
        return if (drawable is VectorDrawable)
            bitmapFromVectorDrawable(drawable)
        else
            (drawable as BitmapDrawable?)!!.bitmap
    }

    /**
     * Bitmap from VectorDrawable
     */
    fun bitmapFromVectorDrawable(vectorDrawable: VectorDrawable): Bitmap {
        // The bitmap uses the drawable's intrinsic size; createBitmap throws if that width or
        // height is 0 or less.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    fun parseTimestampToDate(inputTimestamp: Long): String {
        val date = Date(inputTimestamp * 1000) //API gives timestamp in epoch seconds, have to multiply by 1000 to use in Date-object

        // Uses the device's default locale and time zone, so the month name and the day shown
        // follow the device settings.
        val dateFormat = SimpleDateFormat("d. MMMM yyyy") //Setting format

        return dateFormat.format(date)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics rather than a context's. The result truncates, so 10 dp
        // at density 2.625 gives 26 px.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    fun pxToDp(px: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Truncates, so 100 px at density 3 gives 33 dp.
        return (px / density).toInt()
    }

    fun pxToDp(px: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return px / density
    }

    fun openURL(url: String, context: Context) {

        //Customise animations, close button and toolbar colour
        val urlTabsIntent = CustomTabsIntent.Builder()
            .setStartAnimations(
                context,
                R.anim.slide_in_up, R.anim.still
            )
            .setExitAnimations(
                context,
                R.anim.still,
                R.anim.slide_out_down
            )
            .setCloseButtonIcon(
                DeviceUtil.bitmapFromDrawable(
                    context,
                    R.drawable.chevron_down,
                    context.resources.getColor(R.color.textColor)
                )
            )
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorGreenBase))
            .build()

        //Open custom tabs
        urlTabsIntent.intent?.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://${context.packageName}")
        )
        urlTabsIntent.launchUrl(context, Uri.parse(url))
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        //Workaround for NetworkInfo deprecation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val currNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // With no active network the capabilities are null, and this returns false. The
            // INTERNET capability says the network should reach the internet, not that it has been
            // checked.
            return currNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Below Q, the first connected network of any kind makes this true.
            connectivityManager.allNetworks.forEach { network ->
                val networkInfo = connectivityManager.getNetworkInfo(network)
                if (networkInfo != null && networkInfo.isConnected) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Used to make sections of text bold by specifying the substring that needs bolding.
     *
     * Usage example for making part of text containing a certain word bold:
     * myTextView.text = DeviceUtil.makeSectionOfTextBold("You may pay at the following website: vipps.no to get the key", "vipps", "Vipps")
     *
     * @param text: String, the String in full
     * @param textToBold: String, text to make bold
     * @return SpannableStringBuilder, text with part that needs bolding in bold format
     */
    fun makeSectionOfTextBold(text: String, vararg textToBold: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        fun findAndSetBoldPartWithIndexes(part: String) {
            // skip empty and whitespace-only parts
            if (part.isNotEmpty() && part.trim() != "") {
                // indexOf is case-sensitive and finds only the first match. That is why the usage
                // example passes both "vipps" and "Vipps".
                val startIndex = text.indexOf(part)
                val endIndex = startIndex + part.length

                // only bold parts that were found in the text
                if (startIndex >= 0 && endIndex >= 0) {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        0
                    )
                }
            }
        }

        // The text must be in the builder before spans are set, because setSpan needs the range to
        // exist.
        builder.append(text)

        //Bold the first occurrence of each part
        textToBold.forEach { part ->
            findAndSetBoldPartWithIndexes(part)
        }

        return builder
    }
}
