/*
 * Shows a button that opens the place's coordinates in a maps viewer. It reads lat and lng from
 * the arguments when the view is created and captures them in the click listener.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import no.priteria.nrkut.databinding.FragmentGettingThereGoogleMapsBinding

class GettingThereGoogleMapsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGettingThereGoogleMapsBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        val lat = requireArguments().getDouble("lat")
        val lng = requireArguments().getDouble("lng")

        binding.googleMapsButton.setOnClickListener {
            // Kotlin's Double-to-string always uses a dot, whatever the locale, so the coordinates
            // in the query stay machine-readable.
            val uri = "http://maps.google.com/maps?q=loc:$lat,$lng"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }

        return root
    }
}
