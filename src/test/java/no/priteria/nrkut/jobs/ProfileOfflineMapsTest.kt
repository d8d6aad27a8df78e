/*
 * Drives OfflineMapsViewModel to store a map and queue its download. The queued WorkSpecs are then
 * read from WorkManager's own database, the unique work is cancelled, and each worker's doWork is
 * called directly in chain order. Results are checked in the Room table, in the app's tiles
 * directory and in WorkManager's state for other queued work. Other tests cover the trip-offline
 * flag, the download screen's starting camera and stored region, and where the add button sits. A
 * shared ViewModelStore is cleared after each test.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStore
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.mapbox.maps.MapView
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.TripClient
import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.util.NetworkResult
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.viewModel
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.workerParameters
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.DownloadOfflineMapActivity
import no.priteria.nrkut.ui.activity.MyOfflineMapsActivity
import no.priteria.nrkut.ui.viewmodel.OfflineMapsViewModel
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.TopoTilesUtil
import no.priteria.nrkut.ui.viewmodel.TripViewModel
import no.priteria.nrkut.workers.DeleteMapTilesWorker
import no.priteria.nrkut.workers.DownloadMapLayersWorker
import no.priteria.nrkut.workers.DownloadMapTilesWorker
import no.priteria.nrkut.workers.DownloadVectorMapWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Downloading an offline map region and making a trip available offline: the view model stores the map and
 * queues the download chain; the queued workers, run here directly in their order, take the map to its final status
 * with the topographic tiles from the stand-in tile server on disk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ProfileOfflineMapsTest {
    /**
     * Holds the view models made by viewModel(store); tearDown clears it so their scopes end
     * between tests.
     */
    private val store = ViewModelStore()

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun tearDown() = store.clear()

    /** The download chain queued for the map (vector map, raster tiles, map layers), taken out of WorkManager's hands. */
    private fun queuedDownloadChain(mapId: Long): List<WorkSpec> {
        val workManager = WorkManager.getInstance(app)
        // Declared lateinit because it is assigned inside the polling lambda and read after the
        // wait, which only returns once the lambda has assigned it.
        lateinit var specs: List<WorkSpec>
        waitUntil("the queued download") {
            // WorkInfo carries neither the worker class nor the input, so the ids are looked up in
            // WorkManager's WorkSpec table to get both.
            val ids = workManager.getWorkInfosForUniqueWork("download_topokart_workname").get().map { it.id.toString() }
            specs = runBlocking(Dispatchers.IO) { ids.mapNotNull { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(it) } }
                .filter { it.input.getLong("ID", 0) == mapId }
            // Polls until the chain for this map ID has all three specs, one per worker; queued
            // work for other maps is filtered out by the "ID" input.
            specs.size == 3
        }
        // Cancelling the unique work stops WorkManager from running the workers itself, so each
        // runs once here, in a fixed order. The specs read above remain usable.
        workManager.cancelUniqueWork("download_topokart_workname").result.get()
        val order = listOf(DownloadVectorMapWorker::class, DownloadMapTilesWorker::class, DownloadMapLayersWorker::class).map { it.java.name }
        // indexOf ranks the vector map 0, the raster tiles 1 and the map layers 2, so the specs
        // run in that order.
        return specs.sortedBy { order.indexOf(it.workerClassName) }
    }

    // CoroutineWorker runs doWork on Dispatchers.Default
    private fun run(spec: WorkSpec): ListenableWorker.Result = runBlocking(Dispatchers.Default) {
        // Builds parameters from the spec's own input data, so each worker gets the map ID and
        // flags it was queued with.
        val params = workerParameters(spec.input)
        when (spec.workerClassName) {
            DownloadVectorMapWorker::class.java.name -> DownloadVectorMapWorker(app, params).doWork()
            DownloadMapTilesWorker::class.java.name -> DownloadMapTilesWorker(app, params).doWork()
            else -> DownloadMapLayersWorker(app, params).doWork()
        }
    }

    /**
     * The !! fails the test if no row has this id.
     */
    private fun storedMap(id: Long) = runBlocking { AppDatabase.getDatabase(app).offlinemapsDao().getSingleOfflineMap(id) }!!

    @Test
    fun aNamedRegionIsDownloadedToItsFinalStatusWithItsTiles() {
        val maps: OfflineMapsViewModel = viewModel(store)
        // Stored with downloadStatus 0, over a box about 0.01 degrees of latitude by 0.015 degrees
        // of longitude.
        maps.insert(OfflineMapsEntity(name = "Glitterheim", minLat = 61.645, maxLat = 61.655, minLon = 8.55, maxLon = 8.565, downloadStatus = 0))
        // insert completes asynchronously, and the entity emitted afterwards carries the id the
        // rest of the test uses.
        waitUntil("the stored map") { maps.offlineMapEntity.value != null }
        val map = maps.offlineMapEntity.value!!

        maps.downloadOfflineMap(map)
        val chain = queuedDownloadChain(map.id!!)

        // Every worker must return success, with its class name as the failure message.
        chain.forEach { assertEquals(it.workerClassName, ListenableWorker.Result.success(), run(it)) }

        val done = storedMap(map.id!!)
        // 4 is the status the map must have once all three workers have run.
        assertEquals(4, done.downloadStatus)
        // Vector and raster progress must both reach 100.
        assertEquals(100 to 100, done.vectorProgress to done.rasterProgress)
        // Computes the zoom-15 tiles for the map's bounds; boundsFromCoordinates takes minLon,
        // minLat, maxLon, maxLat in that order.
        val tiles = TopoTilesUtil.getTileItemsForBounds(MapUtil.boundsFromCoordinates(map.minLon, map.minLat, map.maxLon, map.maxLat), 15)
        assertTrue(tiles.isNotEmpty())
        // Each tile must be a non-empty file at z/x/y.png under the app's private "tiles"
        // directory.
        tiles.forEach { assertTrue("$it not on disk", File(app.getDir("tiles", Context.MODE_PRIVATE), "${it.z}/${it.x}/${it.y}.png").length() > 0) }
        // The stored size must be exactly 20 per tile; for example, 12 tiles must give 240.
        assertEquals(tiles.size * 20, done.size.toInt())
    }

    @Test
    fun aTripIsMarkedOfflineAndItsAreaQueuedForDownload() {
        // the trip with its details (path), as its screen stores it
        val trip = runBlocking {
            // The cast and the !! fail the test unless the download succeeded and returned data.
            val downloaded = TripClient.downloadTrip(Apollo.apolloClient(), 3001, app) as NetworkResult.Success
            TripService.getInstance(app).insert(downloaded.data!!.tripWithAll)
            // Inserts the trip with all its details, then reads it back as stored, so the view
            // model gets the same entity the trip screen would.
            TripService.getInstance(app).getSingleTrip(3001)
        }!!
        val maps: OfflineMapsViewModel = viewModel(store)

        maps.downloadOfflineTripMap(trip)

        waitUntil("the trip's map") { maps.offlineMapEntity.value != null }
        val map = maps.offlineMapEntity.value!!
        assertEquals(3001L to "Besseggen", map.tripShortId to map.name)
        assertTrue(runBlocking { TripService.getInstance(app).getSingleTrip(3001) }!!.isOffline)
        // The tiles worker's input must carry the trip flag and the trip's short id; the defaults
        // false and -1 would show that either one was missing.
        val raster = queuedDownloadChain(map.id!!).first { it.workerClassName == DownloadMapTilesWorker::class.java.name }.input
        assertEquals(true to 3001L, raster.getBoolean("IS_DOWNLOADING_TRIP", false) to raster.getLong("KEY_TRIP_SHORT_ID_ARG", -1))
        // the path's start lies inside the (enlarged) area of the map
        val start = com.mapbox.geojson.LineString.fromJson(trip.path).coordinates().first()
        assertTrue(start.latitude() in map.minLat..map.maxLat && start.longitude() in map.minLon..map.maxLon)

        // the trip screen's switch takes the flag off again
        TripViewModel(app).setOffline(3001, false)
        // setOffline applies the change asynchronously, so this polls the stored trip until the
        // flag reads false.
        waitUntil("the flag off") { runBlocking { TripService.getInstance(app).getSingleTrip(3001) }!!.isOffline.not() }
    }

    /** Retrying a failed map while nothing downloads leaves other queued work, such as a pending tile delete, in place. */
    @Test
    fun retryingAFailedMapKeepsOtherQueuedWork() {
        val dao = AppDatabase.getDatabase(app).offlinemapsDao()
        // nothing is downloading (status 0), and a pending tile delete is queued
        runBlocking { dao.getListOfOfflineMaps().filter { it.downloadStatus == 0 }.forEach { dao.updateStatus(it.id!!, -1) } }
        // The one-hour delay keeps the delete ENQUEUED for the whole test, so its state shows
        // whether the retry cancelled it.
        val delete = OneTimeWorkRequestBuilder<DeleteMapTilesWorker>().setInitialDelay(1, TimeUnit.HOURS).build()
        WorkManager.getInstance(app).enqueue(delete).result.get()
        val maps: OfflineMapsViewModel = viewModel(store)
        // Stored with status -1, the same status the maps above were given.
        maps.insert(OfflineMapsEntity(name = "Glitterheim", minLat = 61.645, maxLat = 61.655, minLon = 8.55, maxLon = 8.565, downloadStatus = -1))
        waitUntil("the stored map") { maps.offlineMapEntity.value != null }

        maps.downloadOfflineMap(maps.offlineMapEntity.value!!)
        // Waits until the retry's chain is queued and then cancels only that unique work name,
        // leaving the delete in place.
        queuedDownloadChain(maps.offlineMapEntity.value!!.id!!)

        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(delete.id).get()!!.state)
    }

    /** With the map last used around Glitterheim, "Last ned" opens there at its zoom and stores the named region. */
    @Test
    fun theDownloadScreenOpensOnTheLastUsedAreaAndStoresTheNamedRegion() {
        // Saves a box around the area, in lon, lat order, as the last used map bounds, which the
        // download screen reads when it opens.
        runBlocking { MapPreferencesService.getInstance(app).saveLastUsedBounds(MapUtil.boundsFromCoordinates(8.54, 61.64, 8.57, 61.66)) }
        val screen = Robolectric.buildActivity(DownloadOfflineMapActivity::class.java).setup().get()
        val map = screen.findViewById<MapView>(R.id.mapView).mapboxMap
        // A zoom above 9 means the camera has moved to the saved bounds.
        waitUntil("the camera on the last used area", state = { map.cameraState.zoom }) { map.cameraState.zoom > 9 }

        screen.findViewById<View>(R.id.downloadStartButton).performClick()
        // Clicking the start button opens the name prompt, which is the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Finds the text field through the dialog's custom panel: the panel's first child is a
        // container, and the container's first child is the EditText.
        val container = dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as ViewGroup
        (container.getChildAt(0) as EditText).setText("Rundt Glitterheim")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val dao = AppDatabase.getDatabase(app).offlinemapsDao()
        // The region is stored asynchronously after the positive button is clicked, hence the
        // wait.
        waitUntil("the stored region") { runBlocking { dao.getListOfOfflineMaps() }.any { it.name == "Rundt Glitterheim" } }
        val region = runBlocking { dao.getListOfOfflineMaps() }.first { it.name == "Rundt Glitterheim" }
        // A point inside the saved area must fall within the stored region's bounds.
        assertTrue(61.6513 in region.minLat..region.maxLat && 8.5557 in region.minLon..region.maxLon)
    }

    /** My offline maps' add button sits at the bottom right, not over the list's top left. */
    @Test
    fun addButtonSitsBottomRight() {
        val screen = Robolectric.buildActivity(MyOfflineMapsActivity::class.java).setup().get()
        val fab = screen.findViewById<android.view.View>(R.id.locationFab)
        val frame = fab.parent as android.view.View
        // Waits until layout has given both the frame and the button a height, because before that
        // all their edges read zero.
        waitUntil("the list laid out") { frame.height > 0 && fab.height > 0 }
        // Both edges must lie in the last quarter of the frame; for example, a 400-pixel-wide
        // frame needs a right edge beyond 300.
        assertTrue(fab.right > frame.width * 3 / 4 && fab.bottom > frame.height * 3 / 4)
    }
}
