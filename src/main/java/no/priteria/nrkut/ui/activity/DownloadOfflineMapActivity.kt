/*
 * Lets the user frame an area on a Mapbox map and save it under a chosen name for offline
 * download. onCreate inflates the layout, wires the cancel, start and location buttons, and loads
 * the base style. Once the style is loaded, onMapReady locks pitch and rotation, restores the last
 * used bounds and applies the topo and greyscale preferences. Every finished pan refreshes a size
 * estimate and drops the follow-location listener that the location button adds. The start button
 * passes a zoom check and a name dialog to startDownload, which hands an entity for the visible
 * bounds to the view model; the actual download is started only when the view model emits an
 * entity.
 */
package no.priteria.nrkut.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.toCameraOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.databinding.ActivityDownloadOfflineMapBinding
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel
import no.priteria.nrkut.ui.viewmodel.MapPreferencesViewModel
import no.priteria.nrkut.ui.viewmodel.OfflineMapsViewModel
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.TopoTilesUtil

/**
 * An activity that allows user to download a map within a single area, zoom and
 * coordinates. Used to get offline access to a larger area.
 */
@AndroidEntryPoint
class DownloadOfflineMapActivity : Hilt_DownloadOfflineMapActivity(), PermissionsListener {

    /**
     * Created only when location permission must be requested; onRequestPermissionsResult forwards
     * to it so that this activity, its listener, receives onExplanationNeeded or
     * onPermissionResult.
     */
    private var permissionsManager: PermissionsManager? = null
    private val offlineMapsViewmodel: OfflineMapsViewModel by viewModels()
    private val mapPreferencesViewModel: MapPreferencesViewModel by viewModels()
    private val mapFragmentViewModel: MapFragmentViewModel by viewModels()
    private lateinit var binding: ActivityDownloadOfflineMapBinding
    /**
     * Set first in onCreate so the start button and updateDownloadSize can read the camera before
     * the style has loaded; onMapReady assigns it again once the style is ready.
     */
    private lateinit var mapboxMap: MapboxMap

    /**
     * Active only after the location button is pressed. Each indicator update flies the camera to
     * the device position and moves the gesture focal point to that pixel, so pinch zooms centre
     * on the user. It is removed on every finished pan and in onDestroy.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        binding.mapView.mapboxMapDeprecated.flyTo(CameraOptions.Builder().center(it).build())
        binding.mapView.gestures.focalPoint = binding.mapView.mapboxMapDeprecated.pixelForCoordinate(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadOfflineMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mapboxMap = binding.mapView.mapboxMapDeprecated

        // Cancelling returns RESULT_CANCELED with an empty intent and saves nothing.
        binding.downloadCancelButton.setOnClickListener {
            val returnIntent = Intent()
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
        }
        binding.downloadStartButton.setOnClickListener {
            // A zoom of exactly 9.0 passes this check and opens the name dialog; a lower zoom such
            // as 8.5 only shows a toast.
            if (mapboxMap.cameraState.zoom < MINZOOMLEVEL) {
                Toast.makeText(this, getString(R.string.offline_zoom_in_more), Toast.LENGTH_SHORT)
                    .show()
            } else {
                downloadRegionDialog()
            }
        }
        binding.locationFab.setOnClickListener {
            enableLocationComponent()
        }

        // Load the base style; the map is configured once it has loaded
        binding.mapView.mapboxMap.loadStyle(
            "mapbox://styles/turistforeningen/cldin23zi005l01rv3gik4gsu",
        ) {
            onMapReady()
        }

        // Start the download when the offline map entity is emitted, then finish the activity
        val offlineMapEntity: LiveData<OfflineMapsEntity> = offlineMapsViewmodel.offlineMapEntity
        // Each emitted entity is handed to downloadOfflineMap, then the caller gets RESULT_OK and
        // the activity finishes.
        offlineMapEntity.observe(this) {
            offlineMapsViewmodel.downloadOfflineMap(it)
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    // Map configuration
    private fun onMapReady() {
        mapboxMap = binding.mapView.mapboxMap

        // With pitch, rotation and the compass off, the user can only pan and zoom the area that
        // will be saved.
        binding.mapView.gestures.pitchEnabled = false
        binding.mapView.gestures.rotateEnabled = false
        binding.mapView.compass.enabled = false

        // move map to the most recently used bounds
        val mostRecentBoundsLive = mapPreferencesViewModel.getBoundsFromLastUsedBounds()
        // One-shot: the first non-null bounds move the camera with no padding, then every observer
        // this activity holds on that LiveData is removed, so later updates cannot pull the camera
        // away from the user's framing.
        mostRecentBoundsLive.observe(this) { bounds ->
            // Nothing is stored before the map has been used: the camera stays where it is.
            if (bounds == null) return@observe
            mapboxMap.flyTo(
                mapboxMap.cameraForCoordinateBounds(
                    bounds,
                    EdgeInsets(
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                    ),
                ),
            )
            mostRecentBoundsLive.removeObservers(this)
        }

        mapboxMap.gesturesPlugin {
            addOnMoveListener(object : OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    // The user has taken control of the camera, so the fab
                    // no longer shows it following the location
                    binding.locationFab.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@DownloadOfflineMapActivity,
                            R.drawable.crosshairs,
                        ),
                    )
                }

                // Returning false leaves the pan to the map's own gesture handling.
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    return false
                }

                // Every finished pan recalculates the size estimate and stops location following,
                // so the camera stays where the user left it.
                override fun onMoveEnd(detector: MoveGestureDetector) {
                    updateDownloadSize()
                    dismissPositionChangeListener()
                }
            })
        }

        // add topomap layer with custom preferences
        val topoMapLive = mapPreferencesViewModel.isTopoMapEnabled
        // On every topo emission the topo layer is toggled first. Then any earlier greyscale
        // observer is removed and a new one is added, so only one greyscale observer exists and
        // its current value is applied after the topo change.
        topoMapLive.observe(this) { topoMap ->
            MapUtil.toggleTopoMap(mapboxMap, topoMap, this)
            val greyscaleMapLive = mapPreferencesViewModel.isGreyscaleMapEnabled
            greyscaleMapLive.removeObservers(this)
            greyscaleMapLive.observe(this) { greyscaleMap ->
                MapUtil.toggleGreyscaleMap(mapboxMap, greyscaleMap)
            }
        }
    }

    /**
     * Dismiss the listener for changes in the device location and updates the location fab back to indicate
     * that the camera does not follow user anymore
     */
    private fun dismissPositionChangeListener() {
        val locationFabImage = ContextCompat.getDrawable(this, R.drawable.crosshairs)
        binding.locationFab.setImageDrawable(locationFabImage)
        val locationComponentPlugin = binding.mapView.location
        locationComponentPlugin.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the follow listener so it cannot move the camera after the activity is
        // destroyed.
        val locationComponentPlugin = binding.mapView.location
        locationComponentPlugin.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    /**
     * The lint suppression relies on the permission check in the first branch below.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent() {
        // With permission, the fab switches to the GPS icon, the location puck is enabled and the
        // follow listener is attached. Without it, permission is requested, and a grant leads back
        // here through onPermissionResult.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            binding.locationFab.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.crosshairs_gps,
                ),
            )
            val locationComponentPlugin = binding.mapView.location
            // Enable the location component
            locationComponentPlugin.updateSettings {
                enabled = true
            }

            locationComponentPlugin.addOnIndicatorPositionChangedListener(
                onIndicatorPositionChangedListener,
            )
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionsManager turn the raw result into the listener callbacks
        // below; the non-null assertion depends on enableLocationComponent having created the
        // manager.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this,
            R.string.location_permission_error,
            Toast.LENGTH_LONG,
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Waits for the style through getStyle, then re-enters enableLocationComponent, which
            // now takes the granted branch. A denial does nothing here.
            mapboxMap.getStyle {
                enableLocationComponent()
            }
        }
    }

    /**
     * Updates the estimated disk space available for download
     */
    private fun updateDownloadSize() {
        // The estimate is shown only above zoom 9.0; at exactly 9.0 or below, the text asks the
        // user to zoom in.
        if (mapboxMap.cameraState.zoom > MINZOOMLEVEL) {
            val bounds: CoordinateBounds =
                mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions())

            // Estimate roughly 20 kB per topomap tile
            val approxFileSize =
                TopoTilesUtil.getTileItemsForBounds(bounds, 15)
                    .size * 20 / 1024.0
            // The tile count times 20 is computed as an Int, then divided by 1024.0 into a Double.
            // For example, 512 tiles give 10240, then 10.0, shown with one decimal in the default
            // locale's number format.
            binding.downloadSizeText.text =
                getString(R.string.download_size, String.format(Locale.getDefault(), "%.1f", approxFileSize))
            // Forces a new layout pass so the view can resize to the new text length.
            binding.downloadSizeText.requestLayout()
        } else {
            binding.downloadSizeText.text = getString(R.string.download_zoom_in)
        }
    }

    /**
     * A dialog that prompts the user to input a name for the offline map
     */
    private fun downloadRegionDialog() {
        // Builds the name dialog in code: a vertical container holding one EditText with side
        // margins, tinted to the app's text colour.
        val builder = AlertDialog.Builder(this@DownloadOfflineMapActivity, R.style.WhiteBackgroundAlert)
        val container = LinearLayout(this@DownloadOfflineMapActivity)
        container.orientation = LinearLayout.VERTICAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // DeviceUtil.dpToPx converts 20 to pixels, which are used for the left and right margins
        // only.
        val margin = DeviceUtil.dpToPx(20)
        lp.setMargins(
            margin,
            0,
            margin,
            0,
        )
        val mapName = EditText(this@DownloadOfflineMapActivity)
        container.addView(mapName, lp)

        val textColor = ContextCompat.getColor(this@DownloadOfflineMapActivity, R.color.textColor)
        val colorStateList = ColorStateList.valueOf(textColor)
        // Tints the EditText background, its underline, with the same colour as the text.
        ViewCompat.setBackgroundTintList(mapName, colorStateList)
        mapName.setTextColor(textColor)

        builder
            .setTitle("Gi kartet ditt et navn")
            .setView(container)
            .setPositiveButton(
                "Last ned",
            ) { _, _ ->
                val name = mapName.text.toString()
                // An empty name only shows a toast; the dialog still closes, so the user has to
                // press start again.
                if (name.isNotEmpty()) {
                    startDownload(name)
                } else {
                    Toast.makeText(
                        this@DownloadOfflineMapActivity,
                        getString(R.string.download_dialog_error),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
        val dialog: AlertDialog = builder.create()

        dialog.show()
        // getButton returns the buttons only after show(), so their text colours are set here
        // instead of on the builder.
        val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positiveButton.setTextColor(ContextCompat.getColor(this@DownloadOfflineMapActivity, R.color.textColor))
        negativeButton.setTextColor(ContextCompat.getColor(this@DownloadOfflineMapActivity, R.color.textColor))
    }

    /**
     * Starts the download of the offline map. Download needs a name.
     */
    private fun startDownload(mapName: String) {
        // Get the bounds of the current camera
        val currBounds: CoordinateBounds = mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions())
        // Seconds since the epoch; the integer division drops the milliseconds, so 1234567 ms
        // becomes 1234.
        val time = System.currentTimeMillis() / 1000

        val defaultZoom = 0

        // Only the name, the northeast and southwest corners of the visible area and the timestamp
        // come from the screen; the other arguments are fixed values, with a null id.
        val offlineMapEntity = OfflineMapsEntity(
            null,
            mapName,
            defaultZoom,
            currBounds.northeast.latitude(),
            currBounds.northeast.longitude(),
            currBounds.southwest.latitude(),
            currBounds.southwest.longitude(),
            time,
            0.0,
            0,
            0,
            null,
        )

        // This method does not start the download; downloadOfflineMap is called only from the
        // offlineMapEntity observer in onCreate.
        offlineMapsViewmodel.insert(offlineMapEntity)
    }

    companion object {
        /**
         * Zoom threshold shared by the start button check and updateDownloadSize.
         */
        private const val MINZOOMLEVEL = 9.0
    }
}
