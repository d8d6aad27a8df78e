/*
 * Shows a trip's elevation profile in a combined chart and marks the user's live position on it.
 * When the activity-scoped view model emits the trip, its GeoJSON path becomes line entries: x is
 * the running distance along the path, y is altitude, and each entry carries its source point.
 * Each location update snaps the user onto the same path with JTS and, when close enough, draws
 * one scatter dot at the matching distance and interpolated altitude. Both layers share one
 * CombinedData, and the dot can only appear after a trip path has arrived. Tapping the profile
 * posts the tapped point's coordinates on the default EventBus.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.databinding.FragmentTripChartBinding
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.events.ChartHighlightedLocation
import no.priteria.nrkut.ui.models.LocationModel
import no.priteria.nrkut.ui.viewmodel.TripViewModel
import no.priteria.nrkut.util.DistanceCalculator
import no.priteria.nrkut.util.DistanceValueFormatter
import no.priteria.nrkut.util.MaslValueFormatter
import org.greenrobot.eventbus.EventBus
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.distance.DistanceOp
import org.locationtech.spatial4j.distance.DistanceUtils
import org.wololo.geojson.GeoJSONFactory
import org.wololo.jts2geojson.GeoJSONReader

/**
 * Fragment for displaying the trip chart
 */
@AndroidEntryPoint
class TripChartFragment : Hilt_TripChartFragment(), OnChartValueSelectedListener {

    private var trip: TripEntity? = null
    /**
     * Raw GeoJSON of the most recently emitted trip path, set before any validity check;
     * updateUserPositionInChart parses it on every location update and does nothing while it is
     * null or empty.
     */
    private var tripPath: String? = null
    private lateinit var binding: FragmentTripChartBinding
    /**
     * One container for both layers: line data for the elevation profile and scatter data for the
     * user dot. Each setData call replaces only its own layer, so a trip reload keeps the dot and
     * a dot update keeps the profile.
     */
    private val data = CombinedData()
    /**
     * Scoped to the activity, so this fragment reads the same trip and location streams as the
     * activity's other observers.
     */
    private val tripViewModel: TripViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripChartBinding.inflate(inflater, container, false)
        val view = binding.root
        // Both arguments are required: requireArguments throws when the fragment has no arguments,
        // and the cast throws if "item" is absent or of another type.
        val item = requireArguments().getSerializable("item") as TripListShortItem
        val sheetHeight = requireArguments().getInt("sheetHeight")
        binding.elevation.layoutParams.height = sheetHeight

        // Location updates may arrive before the trip; they are ignored until tripPath is set by
        // the trip observer below.
        tripViewModel.getLocation().observe(viewLifecycleOwner) { gpsLocation ->
            gpsLocation?.let { updateUserPositionInChart(it) }
        }

        // Every emission rebuilds the profile and reapplies the chart settings, so a reloaded trip
        // replaces the previous line data.
        tripViewModel.getTrip(item.shortId, item.isMyTrip).observe(viewLifecycleOwner) { trip: UTTrip ->
            tripPath = trip.path
            // Without both a path and a distance the chart is never given data and stays empty.
            if (!trip.path.isNullOrEmpty() && trip.distance != null) {
                val lineString = LineString.fromJson(trip.path)
                val entries = mutableListOf<Entry>()
                var distance = 0F
                for (i in 0 until lineString.coordinates().size) {
                    // The first point anchors the profile at x = 0.
                    if (i == 0) {
                        entries.add(
                            Entry(
                                0F,
                                lineString.coordinates()[i].altitude().toFloat(),
                                lineString.coordinates()[i]
                            )
                        )
                    } else {
                        if (i == lineString.coordinates().size) {
                            entries.add(
                                Entry(
                                    (trip.distance.toInt() / 1000).toFloat(),
                                    lineString.coordinates()[i].altitude().toFloat(),
                                    lineString.coordinates()[i]
                                )
                            )
                        } else {
                            // The x value is cumulative: with legs d1 and d2 between three points,
                            // the entries sit at 0, d1 and d1 + d2. The scatter dot's x comes from
                            // the same calculator, so both layers share one scale.
                            distance += DistanceCalculator.distFromExact(
                                lineString.coordinates()[i - 1].latitude().toFloat(),
                                lineString.coordinates()[i - 1].longitude().toFloat(),
                                lineString.coordinates()[i].latitude().toFloat(),
                                lineString.coordinates()[i].longitude().toFloat()
                            )
                            // The Point is stored as the entry's data so onValueSelected can
                            // recover the coordinates of a tapped position.
                            entries.add(
                                Entry(
                                    distance,
                                    lineString.coordinates()[i].altitude().toFloat(),
                                    lineString.coordinates()[i]
                                )
                            )
                        }
                    }
                }

                val dataSet = LineDataSet(entries, "")
                dataSet.setDrawFilled(true)
                dataSet.color = ContextCompat.getColor(requireContext(), R.color.colorGreenBase)
                dataSet.fillColor = ContextCompat.getColor(requireContext(), R.color.colorGreenBase)
                // Circles and value labels are turned off so only the filled outline is drawn,
                // even for dense paths.
                dataSet.setDrawCircles(false)
                dataSet.setDrawValues(false)
                val lineData = LineData(dataSet)
                data.setData(lineData)

                // Description
                val description = Description()
                description.text = ""
                binding.elevation.description = description

                // Y-axis
                val yRight = binding.elevation.axisRight
                yRight.isEnabled = false
                val yLeft = binding.elevation.axisLeft
                // Passing false lets the chart choose about three evenly rounded labels instead of
                // forcing exactly three.
                yLeft.setLabelCount(3, false)
                yLeft.valueFormatter = MaslValueFormatter(" moh")
                yLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yLeft.spaceTop = 15f
                yLeft.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)

                // X-axis
                val xAxis = binding.elevation.xAxis
                xAxis.setLabelCount(4, false)
                xAxis.valueFormatter = DistanceValueFormatter(" km")
                xAxis.setDrawAxisLine(false)
                xAxis.setDrawGridLines(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)

                // Misc
                binding.elevation.legend.isEnabled = false
                // Touch stays on so taps can highlight entries, while scaling and zooming are off,
                // keeping the full profile visible.
                binding.elevation.setTouchEnabled(true)
                binding.elevation.isScaleEnabled = false
                binding.elevation.setPinchZoom(false)
                binding.elevation.isDoubleTapToZoomEnabled = false

                // Value selected line on chart
                dataSet.highlightLineWidth = 1F
                // Only this line set is highlightable; the scatter set turns highlighting off, so
                // selected entries are expected to carry a Point.
                dataSet.isHighlightEnabled = true
                dataSet.highLightColor = ContextCompat.getColor(requireContext(),
                    R.color.tripChartHighlight
                )
                binding.elevation.setOnChartValueSelectedListener(this)

                // Assigned after configuration so the chart picks up the rebuilt line layer
                // together with any existing scatter dot.
                binding.elevation.data = data
                binding.elevation.invalidate()
            }
        }
        return view
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Receives the Point attached to the line entry when it was built; the non-null assertion
        // throws if the chart reports a null entry.
        val value = e!!.data as Point
        EventBus.getDefault().post(ChartHighlightedLocation(value.latitude(), value.longitude()))
    }

    override fun onNothingSelected() {}

    //---------- Update user position and distance done in chart ----------

    private fun updateUserPositionInChart(gpsLocation: LocationModel) {
        val geometryFactory = GeometryFactory()

        if (tripPath.isNullOrEmpty()) {
            return
        }

        // JTS uses x for longitude and y for latitude, which is why the distance call below passes
        // y before x.
        val position = geometryFactory.createPoint(Coordinate(gpsLocation.userLon, gpsLocation.userLat))
        val geoJson = GeoJSONFactory.create(tripPath) as org.wololo.geojson.LineString
        val line = GeoJSONReader().read(geoJson) as org.locationtech.jts.geom.LineString
        // The result holds two coordinates: index 0 lies on the user's point and index 1 is the
        // closest point on the path.
        val nearestPositions = DistanceOp.nearestPoints(position, line)
        val positionToLine = DistanceCalculator.distFromExact(
            position.y,
            position.x,
            nearestPositions[1].y,
            nearestPositions[1].x
        )

        // If user position is less than 50 away from the line, user is considered to be on the trip
        if (positionToLine < 50) {
            // The dot is placed at the snapped position on the path, not the raw GPS fix, so it
            // always sits on the profile.
            val distanceDone = calculateDistanceDone(line, nearestPositions[1])
            val altitude = altitudeAtPoint(line, nearestPositions[1])
            val values = listOf(Entry(distanceDone.toFloat(), altitude.toFloat()))
            // A fresh single-entry set replaces any previous dot instead of accumulating points.
            val dataSet = ScatterDataSet(values, "")
            dataSet.scatterShapeSize = 40F
            dataSet.color = ContextCompat.getColor(requireContext(), R.color.gpsColor)
            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            dataSet.setDrawValues(false)
            dataSet.isHighlightEnabled = false
            val scatterData = ScatterData(dataSet)
            data.setData(scatterData)
            binding.elevation.notifyDataSetChanged()
        } else {
            // Away from the path the dot is removed if one exists; when there is no scatter layer,
            // nothing changes.
            if (data.scatterData != null) {
                data.scatterData.removeDataSet(0)
                binding.elevation.notifyDataSetChanged()
            }
        }

        // Reassigning the same CombinedData makes the chart recompute its bounds after the scatter
        // layer changed.
        binding.elevation.data = data
        binding.elevation.invalidate()
    }

    /**
     * Returns accumulated distance until point on line
     */
    private fun calculateDistanceDone(
        theLine: org.locationtech.jts.geom.LineString,
        coordinateOnTheLine: Coordinate
    ): Double {
        // Walks the segments in order, adding full segment lengths until one passes within the
        // buffer of the point, then adds only the part from that segment's start to the point. The
        // first matching segment wins, so on a path that passes near the same spot twice the
        // earlier pass is used. If no segment matches, the full path length is returned.
        val geometryFactory = GeometryFactory()
        val point = geometryFactory.createPoint(coordinateOnTheLine)
        var distance = 0.0
        val coordinates = theLine.coordinates

        for (i in 1 until coordinates.size) {
            val coordinatePair = arrayOf(coordinates[i - 1], coordinates[i])
            val line = geometryFactory.createLineString(coordinatePair)
            // dist2Degrees turns 10 into degrees of arc on a sphere of the given radius: 10 /
            // 6371008.7714 ≈ 1.57e-6 radians, about 0.00009 degrees. This tolerance lets a segment
            // match a snapped point that is off the segment only by floating-point error.
            if (line.intersects(point.buffer(DistanceUtils.dist2Degrees(10.0, 6371008.7714)))) {
                return distance + DistanceCalculator.distFromExact(
                    coordinates[i - 1].y,
                    coordinates[i - 1].x,
                    coordinateOnTheLine.y,
                    coordinateOnTheLine.x
                )
            } else {
                distance += DistanceCalculator.distFromExact(
                    coordinates[i - 1].y,
                    coordinates[i - 1].x,
                    coordinates[i].y,
                    coordinates[i].x
                )
            }
        }
        return distance
    }

    /**
     * Returns altitude at given point on line
     */
    private fun altitudeAtPoint(
        theLine: org.locationtech.jts.geom.LineString,
        coordinateOnTheLine: Coordinate
    ): Double {
        // Finds the first segment within the same buffer as calculateDistanceDone and linearly
        // interpolates the z values of its end points.
        val geometryFactory = GeometryFactory()
        val point = geometryFactory.createPoint(coordinateOnTheLine)

        val coordinates = theLine.coordinates

        for (i in 1 until coordinates.size) {
            val coordinatePair = arrayOf(coordinates[i - 1], coordinates[i])
            val line = geometryFactory.createLineString(coordinatePair)
            if (line.intersects(point.buffer(DistanceUtils.dist2Degrees(10.0, 6371008.7714)))) {
                // Calculate distance of new point in fraction of line-segment
                val distance = geometryFactory.createLineString(
                    arrayOf(
                        coordinates[i - 1],
                        coordinateOnTheLine
                    )
                ).length
                // The fraction uses planar lengths in degrees, which is fine for a ratio along one
                // short segment. For example, with end altitudes 100 and 120 and a fraction of
                // 0.25, the result is 100 + 0.25 × 20 = 105.
                val fraction = distance / line.length
                return coordinates[i - 1].z + fraction * (coordinates[i].z - coordinates[i - 1].z)
            }
        }
        // No segment matched, so the dot would be drawn at altitude zero.
        return 0.0
    }
}
