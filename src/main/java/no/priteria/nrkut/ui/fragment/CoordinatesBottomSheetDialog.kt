/*
 * Shows a bottom sheet with the coordinates of a map point and offers to share them, open
 * directions, or open a feedback article. A caller builds the fragment through newInstance, which
 * puts latitude and longitude into the arguments bundle. onCreateView reads them back into a
 * Mapbox Point and draws the sheet with Compose. The click handlers get that same Point, so
 * sharing and directions use the coordinates the sheet shows, though at different precision.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import zendesk.support.guide.ViewArticleActivity

class CoordinatesBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Passes the theme style to the dialog so the sheet uses that style instead of the default
     * bottom sheet look.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * Stores the coordinates as two plain doubles under "lat" and "lon" because the arguments
     * bundle survives recreation of the fragment. onCreateView must read the same keys.
     */
    fun newInstance(point: Point): CoordinatesBottomSheetDialog {
        val args = bundleOf(
            "lat" to point.latitude(),
            "lon" to point.longitude()
        )
        return CoordinatesBottomSheetDialog().apply {
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to longitude 0, latitude 0 when the fragment has no arguments. A key missing
        // from existing arguments also reads as 0.0 from the bundle.
        var point = Point.fromLngLat(0.0, 0.0)
        arguments?.apply {
            // fromLngLat takes longitude first, so "lon" is passed first here even though
            // newInstance wrote "lat" first.
            point = Point.fromLngLat(getDouble("lon"), getDouble("lat"))
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    Text(
                        text = "Koordinater til valgt punkt",
                        modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.kullsvart)
                    )

                    // Rounds to five decimals using the default locale, so 10.752245 becomes
                    // "10.75225", or "10,75225" where the locale uses a decimal comma.
                    // shareCoordinate repeats the same format so the shared text matches what is
                    // shown, and both must be changed together.
                    val lon = String.format("%.5f", point.longitude())
                    val lat = String.format("%.5f", point.latitude())

                    // Puts longitude before latitude, the reverse of the order used in the
                    // directions query.
                    val coords = "Lengdegrad: $lon | Breddegrad: $lat"
                    Text(
                        text = coords,
                        modifier = Modifier.padding(bottom = 16.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = colorResource(id = R.color.kullsvart)
                    )

                    Divider(color = colorResource(id = R.color.bomull), thickness = 1.dp)
                    // Padding comes before clickable in the chain, so only the text itself
                    // responds to taps, not the 16 dp of padding around it.
                    Text(text = "Del koordinater", modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clickable { shareCoordinate(point) },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.klorofyll)
                    )
                    Divider(color = colorResource(id = R.color.bomull), thickness = 1.dp)
                    Text(text = "Veibeskrivelse", modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clickable { getDirections(point) },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.klorofyll)
                    )

                    // Feedback section
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.bomull)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Divider(color = colorResource(id = R.color.lyseGraa), thickness = 1.dp)
                        Text(
                            text = stringResource(R.string.feedback_text),
                            modifier = Modifier.padding(top = 40.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(id = R.color.kullsvart),
                        )
                        // Zero elevation in all three states and a background matching the
                        // section's colour keep the button flat against its section, with only the
                        // border outlining it.
                        OutlinedButton(
                            onClick = { openFeedback() },
                            modifier = Modifier
                                .height(44.dp)
                                .padding(vertical = 4.dp),
                            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                            border = BorderStroke(1.dp, colorResource(id = R.color.klorofyll)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(
                                    id = R.color.bomull
                                )
                            ),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                            content = feedbackButtonLabel
                        )
                        // Leaves 40 dp below the button, matching the 40 dp of top padding above
                        // the feedback text.
                        Spacer(Modifier.height(40.dp))
                    }
                }
            }
        }
    }

    private fun shareCoordinate(point: Point) {
        val lon = String.format("%.5f", point.longitude())
        val lat = String.format("%.5f", point.latitude())

        val coords = "Lengdegrad: $lon | Breddegrad: $lat"

        // Sends plain text through a chooser titled "Del koordinat", so the user picks the
        // receiving app each time. The text is the same longitude-first, five-decimal string shown
        // on the sheet.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            coords
        )
        startActivity(Intent.createChooser(sendIntent, "Del koordinat"))
    }

    private fun getDirections(point: Point) {
        // Builds a maps query with latitude first, then longitude, joined by a comma.
        // Concatenating the doubles uses their full string form rather than the five-decimal
        // rounding, so 59.9139 and 10.7522 give loc:59.9139,10.7522.
        val gmmIntentUri = Uri.parse(
            "http://maps.google." +
                    "com/maps?q=loc:"
                    + point.latitude() + "," + point.longitude()
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Hands the address to whichever app the system picks to view it. startActivity fails if
        // the fragment is no longer attached.
        startActivity(mapIntent)
    }

    private fun copyCoordinate(point: Point) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = "text" as CharSequence
        val longitude = String.format("%.5f", point.longitude())
        val latitude = String.format("%.5f", point.latitude())
        val clipData = ClipData.newPlainText(
            clip,
            "Lengdegrad: $longitude | Breddegrad: $latitude"
        )
        clipboard.setPrimaryClip(clipData)
    }

    private fun openFeedback() {
        // Opens a help-centre article by its fixed id with the contact-us button hidden.
        // requireContext throws if the fragment is detached when the button is tapped.
        ViewArticleActivity.builder(8739789520018)
                .withContactUsButtonVisible(false)
                .show(requireContext())
    }
}
