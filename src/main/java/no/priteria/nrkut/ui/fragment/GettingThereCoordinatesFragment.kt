/*
 * Turns a latitude, longitude and altitude from the arguments into several display formats:
 * degrees-minutes-seconds, fixed-precision decimal degrees, and a UTM zone with easting and
 * northing. All work happens once in onCreateView. The UTM zone number is computed first and is
 * also used to choose the target reference system for the proj4j transform.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentGettingThereCoordinatesBinding
import org.locationtech.proj4j.BasicCoordinateTransform
import org.locationtech.proj4j.CRSFactory
import org.locationtech.proj4j.CoordinateReferenceSystem
import org.locationtech.proj4j.ProjCoordinate
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

class GettingThereCoordinatesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGettingThereCoordinatesBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        val lat = requireArguments().getDouble("lat")
        val lng = requireArguments().getDouble("lng")
        val alt = requireArguments().getDouble("masl")

        // Degrees are the truncated whole part, and the fractional remainder is scaled by 60
        // twice. For example, 60.5 gives 60 degrees, 30 minutes and 0.0 seconds.
        val latInt = lat.toInt()
        val latDec = (lat - latInt) * 60
        val latMin = latDec.toInt()
        val latSec = (latDec - latMin) * 60

        val lngInt = lng.toInt()
        val lngDec = (lng - lngInt) * 60
        val lngMin = lngDec.toInt()
        val lngSec = (lngDec - lngMin) * 60

        binding.locationText.text = getString(
            R.string.getting_there_coordinates_location_text,
            "$latInt", "$latMin", latSec, "$lngInt", "$lngMin", lngSec
        )

        // Latitude gets 4 decimals and longitude gets 5, both padded to that exact count. The
        // decimal separator follows the device locale.
        val decFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
            maximumFractionDigits = 4
            minimumFractionDigits = 4
        }

        val decFormat2 = NumberFormat.getInstance(Locale.getDefault()).apply {
            maximumFractionDigits = 5
            minimumFractionDigits = 5
        }

        binding.decimalText.text = "${decFormat.format(lat)} / ${decFormat2.format(lng)}"

        // Six-degree zones are counted from 180°W. For example, lng 10.75 gives (190.75)/6 =
        // 31.79, which rounds up to zone 32.
        val utmZone = ceil((180 + lng) / 6).toInt()

        binding.utmHeader.text =
            getString(R.string.getting_there_coordinates_utm, "$utmZone")

        val crsFactory = CRSFactory()
        val sourceCrs: CoordinateReferenceSystem = crsFactory.createFromName("EPSG:4326")
        // EPSG:4326 is WGS 84 latitude/longitude. Appending the zone to 326 names the WGS 84 UTM
        // northern zone, for example EPSG:32632 for zone 32.
        val targetCrs: CoordinateReferenceSystem = crsFactory.createFromName("EPSG:326$utmZone")

        val coordinateTransform =
            BasicCoordinateTransform(sourceCrs, targetCrs)

        // proj4j expects x then y, so longitude goes first here, unlike the lat/lng order used
        // elsewhere.
        val srcCoord = ProjCoordinate(lng, lat)
        val dstCoord = ProjCoordinate()

        coordinateTransform.transform(srcCoord, dstCoord)

        // Easting and northing are truncated to whole metres, not rounded.
        val utmEasting = "${dstCoord.x.toInt()}"
        val utmNorthing = "${dstCoord.y.toInt()}"

        val utmText = "$utmEasting / $utmNorthing"

        binding.utmText.text = utmText

        // Altitude is shown with exactly one decimal, using the locale's separator.
        val masl = NumberFormat.getInstance(Locale.getDefault()).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }

        binding.maslText.text =
            getString(R.string.getting_there_cooordinates_masl_text, masl.format(alt))

        return root
    }
}
