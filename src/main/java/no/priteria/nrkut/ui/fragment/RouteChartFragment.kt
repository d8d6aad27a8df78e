/*
 * Shows a route's elevation profile as a filled line chart and marks the user's current position
 * on it. When the route observer delivers a non-empty GeoJSON path, the fragment stores the route
 * and turns each path point into an entry: x is the accumulated distance and y is the altitude.
 * These entries go into the shared CombinedData field. Each later location update from the trip
 * view model snaps the user onto that path with JTS and, when the user is close enough, draws a
 * single scatter marker at the computed distance and altitude. Tapping the profile posts the
 * tapped point's coordinates on the EventBus.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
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
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.databinding.FragmentTripChartBinding
import no.priteria.nrkut.events.ChartHighlightedLocation
import no.priteria.nrkut.ui.models.LocationModel
import no.priteria.nrkut.ui.viewmodel.RouteViewModel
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

@AndroidEntryPoint
class RouteChartFragment : Hilt_RouteChartFragment(), OnChartValueSelectedListener {
    private lateinit var binding: FragmentTripChartBinding
    /**
     * Set only when the route observer receives a non-empty path. Until then
     * updateUserPositionInChart does nothing, so location updates that arrive before the route are
     * dropped.
     */
    private var route: RouteEntity? = null
    /**
     * Holds both the elevation line data and the position marker's scatter data. Each setData call
     * replaces only its own kind, so the chart has at most one line set and one scatter set.
     */
    private val data = CombinedData()

    /**
     * Activity-scoped, so this instance is shared with the hosting activity and any other fragment
     * that asks for it the same way.
     */
    private val routeViewModel: RouteViewModel by activityViewModels()

    private val tripViewModel: TripViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripChartBinding.inflate(inflater, container, false)
        val view = binding.root
        /* Load the route from the view model */
        val shortId = requireArguments().getLong("shortId")

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Null
        // locations are skipped.
        tripViewModel.getLocation().observe(viewLifecycleOwner) { it?.let { location -> updateUserPositionInChart(location) } }

        // The route id comes from the "shortId" argument. requireArguments throws if the fragment
        // was created without arguments.
        routeViewModel.getRoute(shortId)
            .observe(viewLifecycleOwner) { data ->
                val path = data.path
                // A null or empty path leaves both the chart and route unchanged.
                if (path != null && path.isNotEmpty()) {
                    route = data
                    val lineString =
                        LineString.fromJson(path)
                    val values: MutableList<Entry> = ArrayList()
                    // Running path length as a Float, filled by adding the distance of each
                    // segment in turn.
                    var dist = 0f
                    for (i in 0 until lineString.coordinates().size) {
                        // The first point always sits at x = 0.
                        if (i == 0) {
                            values.add(
                                Entry(
                                    dist,
                                    (lineString.coordinates()[i] as Point).altitude().toFloat(),
                                    lineString.coordinates()[i]
                                )
                            )
                        } else if (i == lineString.coordinates().size) {
                            values.add(
                                Entry(
                                    (data.distance / 1000.0).toFloat(),
                                    (lineString.coordinates()[i] as Point).altitude().toFloat(),
                                    lineString.coordinates()[i]
                                )
                            )
                        } else {
                            // Adds the distance from the previous point to this one. For example,
                            // if distFromExact gives 0.4 for A–B and 0.6 for B–C, the entries for
                            // A, B and C land at x = 0, 0.4 and 1.0.
                            dist = dist + DistanceCalculator.distFromExact(
                                lineString.coordinates()[i - 1].latitude().toFloat(),
                                (lineString.coordinates()[i - 1] as Point).longitude().toFloat(),
                                (lineString.coordinates()[i] as Point).latitude()
                                    .toFloat(),
                                (lineString.coordinates()[i] as Point).longitude()
                                    .toFloat()
                            )
                            // The entry carries the Point itself, so onValueSelected can recover
                            // its coordinates.
                            values.add(
                                Entry(
                                    dist,
                                    (lineString.coordinates()[i] as Point).altitude().toFloat(),
                                    lineString.coordinates()[i]
                                )
                            )
                        }
                    }

                    val lineDataSet = LineDataSet(values, "")
                    lineDataSet.setDrawFilled(true)
                    lineDataSet.color =
                        ContextCompat.getColor(requireActivity(), R.color.colorGreenBase)
                    lineDataSet.fillColor =
                        ContextCompat.getColor(requireActivity(), R.color.colorGreenBase)
                    lineDataSet.setDrawCircles(false)
                    lineDataSet.setDrawValues(false)

                    val lineData = LineData(lineDataSet)

                    // Replaces any line data from an earlier emission of the same route instead of
                    // adding to it.
                    this@RouteChartFragment.data.setData(lineData)

                    val oDesc = Description()
                    oDesc.text = ""
                    binding.elevation.setDescription(oDesc)

                    val rightAxis = binding.elevation.axisRight
                    rightAxis.isEnabled = false
                    val leftAxis = binding.elevation.axisLeft
                    leftAxis.setValueFormatter(MaslValueFormatter(" moh"))
                    // Not forced, so the chart may show a slightly different number of labels to
                    // keep the values round.
                    leftAxis.setLabelCount(3, false)
                    leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                    // Leaves 15 percent of headroom above the highest altitude.
                    leftAxis.spaceTop = 15f
                    leftAxis.textColor =
                        ContextCompat.getColor(requireContext(), R.color.textColor)

                    val bottomAxis = binding.elevation.xAxis
                    bottomAxis.setLabelCount(4, false)
                    bottomAxis.valueFormatter = DistanceValueFormatter(" km")
                    bottomAxis.setDrawAxisLine(false)
                    bottomAxis.setDrawGridLines(false)
                    bottomAxis.position = XAxis.XAxisPosition.BOTTOM
                    bottomAxis.textColor =
                        ContextCompat.getColor(requireContext(), R.color.textColor)

                    binding.elevation.legend.isEnabled = false
                    // Touch stays enabled so that taps can highlight points, while all zooming is
                    // turned off.
                    binding.elevation.setTouchEnabled(true)
                    binding.elevation.setScaleEnabled(false)
                    binding.elevation.setPinchZoom(false)
                    binding.elevation.setDoubleTapToZoomEnabled(false)

                    // Highlighting must stay on for this set, because onValueSelected depends on
                    // selections made on the line.
                    lineDataSet.isHighlightEnabled = true
                    lineDataSet.highLightColor =
                        ContextCompat.getColor(requireContext(), R.color.tripChartHighlight)
                    lineDataSet.highlightLineWidth = 1f

                    binding.elevation.setOnChartValueSelectedListener(this)
                    // Called after the line data is in place, and again after every marker update
                    // in updateUserPositionInChart.
                    binding.elevation.setData(this@RouteChartFragment.data)
                    binding.elevation.invalidate()
                }
            }

        return view
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The cast works because only the line set's entries carry a Point. The scatter set has
        // highlighting disabled, so its entries, which have no data, cannot be selected.
        val point = e!!.data as Point

        val evt = ChartHighlightedLocation(point.latitude(), point.longitude())
        EventBus.getDefault().post(evt)
    }

    /**
     * Clearing a selection posts nothing.
     */
    override fun onNothingSelected() {
    }

    private fun updateUserPositionInChart(location: LocationModel) {
        route?.let {
            if (it.path != null && it.path!!.isNotEmpty()) {
                // JTS uses x for longitude and y for latitude, so the later distance calls pass y
                // before x.
                val position = GeometryFactory().createPoint(Coordinate(location.userLon, location.userLat))
                // The stored path is parsed again on every location update, this time as a JTS
                // geometry rather than a Mapbox one.
                val geoJSON = GeoJSONFactory.create(route?.path)
                val geometry = GeoJSONReader().read(geoJSON as org.wololo.geojson.LineString)
                    as org.locationtech.jts.geom.LineString

                // Find closest point to LineString
                var distOp: DistanceOp = DistanceOp(position, geometry)
                // Index 0 lies on the user's position and index 1 lies on the path, so the snapped
                // point used below is always index 1.
                var nearestPoints = distOp.nearestPoints()

                // If the user is not close to the path, just remove position marker
                if (DistanceCalculator.distFromExact(
                        position.y,
                        position.x,
                        nearestPoints[1].y,
                        nearestPoints[1].x
                    ) < 50.0
                ) {
                    // Both the distance and the altitude are measured at the snapped point on the
                    // path, not at the raw GPS fix.
                    val distanceDone = calculateDistanceDone(geometry, nearestPoints[1])
                    val distanceAltitude = altitudeAtPoint(geometry, nearestPoints[1])

                    val coords = listOf(Entry(distanceDone.toFloat(), distanceAltitude.toFloat()))

                    val scatterDataSet = ScatterDataSet(coords, "")
                    scatterDataSet.scatterShapeSize = 40f
                    scatterDataSet.color =
                        ContextCompat.getColor(requireActivity(), R.color.gpsColor)
                    scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    scatterDataSet.setDrawValues(false)
                    scatterDataSet.isHighlightEnabled = false

                    // Replaces any previous scatter data, so only one marker is ever drawn.
                    data.setData(ScatterData(scatterDataSet))
                    binding.elevation.notifyDataSetChanged()
                } else if (data.scatterData != null) {
                    // Removes the marker when the user moves away from the path. Any line data
                    // stays as it is.
                    data.scatterData.removeDataSet(0)
                    binding.elevation.notifyDataSetChanged()
                }
                // The same CombinedData is reassigned so the chart picks up the marker change.
                binding.elevation.setData(data)
                binding.elevation.invalidate()
            }
        }
    }

    /**
     * Returns the distance along the path from its start to nearestCoordinate. It sums whole
     * segments until it reaches the first segment that lies near the point, then adds the part of
     * that segment from its start to the point.
     */
    private fun calculateDistanceDone(
        path: org.locationtech.jts.geom.LineString,
        nearestCoordinate: Coordinate
    ): Double {
        val gf = GeometryFactory()
        val userCoord = gf.createPoint(nearestCoordinate)
        var distDone = 0.0
        val coordinates = path.coordinates
        // Segments are checked in path order and the first match wins. On a path that passes the
        // same spot twice, the earlier pass is used.
        for (i in 1 until coordinates.size) {
            val interpolated = gf.createLineString(arrayOf(coordinates[i - 1], coordinates[i]))
            // Segment lies within 10 m of the point (earth radius given in metres)
            if (interpolated.intersects(userCoord.buffer(DistanceUtils.dist2Degrees(10.0, 6.3710087714E06)))) {
                distDone += DistanceCalculator.distFromExact(
                    coordinates[i - 1].y, coordinates[i - 1].x, nearestCoordinate.y,
                    nearestCoordinate.x
                )
                // Stops summing once the partial segment has been added.
                break
            }
            distDone += DistanceCalculator.distFromExact(
                coordinates[i - 1].y, coordinates[i - 1].x, coordinates[i].y,
                coordinates[i].x
            )
        }
        // If no segment is near the point, the result is the length of the whole path.
        return distDone
    }

    /**
     * Interpolates altitude linearly along the first segment that lies near nearestCoordinate. If
     * no segment is near the point, it returns 0.0.
     */
    private fun altitudeAtPoint(
        path: org.locationtech.jts.geom.LineString,
        nearestCoordinate: Coordinate
    ): Double {
        val gf = GeometryFactory()
        val userCoord = gf.createPoint(nearestCoordinate)
        val coordinates = path.coordinates
        for (i in 1 until coordinates.size) {
            val interpolated = gf.createLineString(arrayOf(coordinates[i - 1], coordinates[i]))
            // Segment lies within 10 m of the point (earth radius given in metres)
            if (interpolated.intersects(userCoord.buffer(DistanceUtils.dist2Degrees(10.0, 6.3710087714E06)))) {
                // Both lengths are planar lengths in degrees, so their ratio has no unit.
                val totalLineLength = interpolated.length
                val lineToLocation =
                    gf.createLineString(arrayOf(coordinates[i - 1], nearestCoordinate))
                val userDist = lineToLocation.length
                // For example, if the segment's start has z = 100 and its end has z = 120, and the
                // point is halfway along, the ratio is 0.5. Then diff = 10 and the result is 110.
                val diff = userDist / totalLineLength * (coordinates[i].z - coordinates[i - 1].z)
                return coordinates[i - 1].z + diff
            }
        }

        // No segment near the point
        return 0.0
    }
}
