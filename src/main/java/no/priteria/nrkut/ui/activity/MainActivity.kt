/*
 * Hosts four tabs in one container and switches among them by hiding and showing. The bottom
 * navigation, back presses, EventBus events and MainActivityViewModel's UI state all route through
 * showTab. Requests from other screens arrive as non-null state fields or as events and are
 * carried out on the map fragment. Fused location updates run from onResume, or from a map or
 * explore request, until onPause, and each fix goes to shared preferences, the view model and a
 * NewLocation event. Onboarding and the offline map list are launched for results.
 */
package no.priteria.nrkut.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.snackbar.Snackbar
import com.mapbox.android.core.permissions.PermissionsManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ActivityMainBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.events.CloseList
import no.priteria.nrkut.events.ItemSaveToggled
import no.priteria.nrkut.events.MapCheckinsProccessing
import no.priteria.nrkut.events.MapLayerProcessingCompleted
import no.priteria.nrkut.events.NewLocation
import no.priteria.nrkut.events.OldBookmarkTapped
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.events.ShowExplore
import no.priteria.nrkut.events.ShowOfflineMaps
import no.priteria.nrkut.events.ShowProfile
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.fragment.AddDialogFragment
import no.priteria.nrkut.ui.fragment.ExploreMainFragment
import no.priteria.nrkut.ui.fragment.MapFragment
import no.priteria.nrkut.ui.fragment.ProfileFragmentV2
import no.priteria.nrkut.ui.fragment.SavedFragment
import no.priteria.nrkut.ui.models.LocationModel
import no.priteria.nrkut.ui.uistates.OnMapBackAction
import no.priteria.nrkut.ui.uistates.OnMapCloseAction
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The launcher: hosts the map, explore, saved and profile tabs, routes the requests of the other
 * screens to the map, and feeds the device location to the rest of the app.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MapFragment.OnLocationAskListener,
    ExploreMainFragment.OnLocationAskListener, ExploreMainFragment.OnExploreItemClickListener {

    /**
     * The tags let setUpTabs find the same fragment instances again after the activity is
     * recreated.
     */
    companion object {
        private const val TAG_MAP = "mapFragment"
        private const val TAG_EXPLORE = "exploreFragment"
        private const val TAG_SAVED = "savedFragment"
        private const val TAG_PROFILE = "profileFragment"

        // Location updates every 10 s, or faster when another app asks for them
        private const val LOCATION_INTERVAL_MS = 10_000L
    }

    private lateinit var binding: ActivityMainBinding
    private val mainActivityViewModel: MainActivityViewModel by viewModels()

    private lateinit var mapFragment: MapFragment
    private lateinit var exploreFragment: ExploreMainFragment
    private lateinit var savedFragment: SavedFragment
    private lateinit var profileFragment: ProfileFragmentV2
    /**
     * The tab currently shown; showFragment hides it before showing another and skips the switch
     * when asked for the same one.
     */
    private lateinit var activeFragment: Fragment

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Guards start and stop, so onResume and a map request cannot register the callback twice, and
     * a pause without updates removes nothing.
     */
    private var receivingLocationUpdates = false
    /**
     * Remembers across the permission dialog whether the map wanted GPS turned on; the result
     * callback reads it and then resets it.
     */
    private var activateGpsWhenGranted = false

    /**
     * One callback instance is both requested and removed, so removeLocationUpdates stops exactly
     * this subscription; results without a last location are dropped.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { onNewLocation(it) }
        }
    }

    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        if (grants.values.any { it }) {
            // Either grant is enough: if the user allows only approximate location, the result
            // {FINE=false, COARSE=true} still holds a true value and updates start.
            startLocationUpdates()
            if (activateGpsWhenGranted) {
                mapFragment.activateGPS()
            }
        }
        // Reset whatever the user chose, so the flag applies only to the request that set it.
        activateGpsWhenGranted = false
    }

    // Onboarding ends with RESULT_OK and startLogin = true when the user chose to log in
    private val startOnboardingForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.getBooleanExtra("startLogin", false) == true
        ) {
            startActivity(Intent(this, SignInActivity::class.java))
        }
    }

    // MyOfflineMapsActivity returns the id of the offline map tapped in its list
    private val startOfflineMapListForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                mainActivityViewModel.openOfflineMap(it.getLongExtra("offlineMapId", 0L))
            }
        }
    }

    /**
     * The binding must exist before setUpTabs, whose navigation listener uses it, and the
     * fragments must exist before the collector below calls into mapFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        setUpTabs(savedInstanceState)

        // Requests from the other screens are carried out on the map, then consumed
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. All four fields are
            // checked in order for each state, so one state can carry several requests, each
            // handled in turn.
            mainActivityViewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    state.offlineMapId?.let {
                        showTab(mapFragment)
                        mapFragment.openOfflineMap(it)
                        mainActivityViewModel.consumeOpenOfflineMap()
                    }
                    state.list?.let {
                        showTab(mapFragment)
                        mapFragment.openList(it, OnMapCloseAction.GoToSavedItems)
                        mainActivityViewModel.consumeListChange()
                    }
                    state.listItem?.let {
                        showTab(mapFragment)
                        mapFragment.openItemInList(it)
                        mainActivityViewModel.consumeItemFromList()
                    }
                    state.item?.let {
                        showTab(mapFragment)
                        mapFragment.showEntity(it, OnMapBackAction.GoToProfile)
                        mainActivityViewModel.consumeItemFromMyTrips()
                    }
                }
        }

        // Runs only on first creation: after recreation the restored tabs stay as they were and
        // onboarding is not launched again. firstTimeStart reads as true until something stores
        // false, so a fresh install shows onboarding.
        if (savedInstanceState == null) {
            handleIntent(intent)
            val sharedPref = getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
            if (sharedPref.getBoolean("firstTimeStart", true)) {
                startOnboardingForResult.launch(Intent(this, OnboardingActivity::class.java))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The download notifications open the app with fragment = "onTheGo", which is the map.
     */
    private fun handleIntent(intent: Intent?) {
        // A null intent or any other value of the extra leaves the current tab as it is.
        if (intent?.getStringExtra("fragment") == "onTheGo") {
            showTab(mapFragment)
        }
    }

    /**
     * All four tabs are added once and then shown or hidden, so the map keeps its state while
     * another tab is open.
     */
    private fun setUpTabs(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        if (savedInstanceState == null) {
            mapFragment = MapFragment()
            exploreFragment = ExploreMainFragment()
            savedFragment = SavedFragment()
            profileFragment = ProfileFragmentV2()
            // The map is added last and is the only one left visible; commitNow adds all four at
            // once rather than on a later pass.
            fm.beginTransaction()
                .add(R.id.mainFragmentContainer, profileFragment, TAG_PROFILE).hide(profileFragment)
                .add(R.id.mainFragmentContainer, savedFragment, TAG_SAVED).hide(savedFragment)
                .add(R.id.mainFragmentContainer, exploreFragment, TAG_EXPLORE).hide(exploreFragment)
                .add(R.id.mainFragmentContainer, mapFragment, TAG_MAP)
                .commitNow()
            activeFragment = mapFragment
        } else {
            // The FragmentManager restores the fragments itself; these lookups need every tag to
            // be present, since a missing one makes the cast throw.
            mapFragment = fm.findFragmentByTag(TAG_MAP) as MapFragment
            exploreFragment = fm.findFragmentByTag(TAG_EXPLORE) as ExploreMainFragment
            savedFragment = fm.findFragmentByTag(TAG_SAVED) as SavedFragment
            profileFragment = fm.findFragmentByTag(TAG_PROFILE) as ProfileFragmentV2
            // The visible one becomes active again, falling back to the map if all are hidden.
            activeFragment = listOf(mapFragment, exploreFragment, savedFragment, profileFragment)
                .firstOrNull { !it.isHidden } ?: mapFragment
        }

        binding.mainBottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.mainTabMap -> showFragment(mapFragment)
                R.id.mainTabExplore -> showFragment(exploreFragment)
                R.id.mainTabSaved -> showFragment(savedFragment)
                R.id.mainTabProfile -> showFragment(profileFragment)
                else -> return@setOnItemSelectedListener false
            }
            // Returning true lets the navigation mark the item as selected; unknown items return
            // false above and the selection stays.
            true
        }
    }

    private fun showFragment(fragment: Fragment) {
        if (fragment == activeFragment) return
        // Allowing state loss lets a switch made after the state was saved go through instead of
        // throwing, though that hide and show may then not be restored.
        supportFragmentManager.beginTransaction()
            .hide(activeFragment)
            .show(fragment)
            .commitNowAllowingStateLoss()
        activeFragment = fragment
    }

    /**
     * Selects the tab of the fragment; the navigation listener then shows it.
     */
    private fun showTab(fragment: Fragment) {
        // Any fragment that is not one of the other three, mapFragment included, maps to the map
        // tab.
        val itemId = when (fragment) {
            exploreFragment -> R.id.mainTabExplore
            savedFragment -> R.id.mainTabSaved
            profileFragment -> R.id.mainTabProfile
            else -> R.id.mainTabMap
        }
        if (binding.mainBottomNavigation.selectedItemId != itemId) {
            // Setting the selected item runs the navigation listener, which already switches the
            // fragment.
            binding.mainBottomNavigation.selectedItemId = itemId
        }
        // Covers the case where the item was already selected and the listener did not run; after
        // the listener it returns at once because the fragment is already active.
        showFragment(fragment)
    }

    override fun onStart() {
        super.onStart()
        // The subscribers below receive events only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Only resumes updates when permission is already held; asking is left to the map and
        // explore requests.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            startLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onBackPressed() {
        // The tab on screen may claim the back press; otherwise another tab goes back to the map
        val fragment = activeFragment
        if (fragment is IOnBackPressed && fragment.onBackPressed()) {
            return
        }
        if (fragment != mapFragment) {
            showTab(mapFragment)
        } else {
            // On the map tab with nothing claimed, the press falls to the default handling.
            super.onBackPressed()
        }
    }

    //region Location

    override fun mapAsksForLocation(askForPreciseLocation: Boolean) {
        // With permission held, updates start at once, and GPS is turned on only for a precise
        // request. Otherwise fine and coarse permission are both requested, and the precise wish
        // waits in activateGpsWhenGranted.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            startLocationUpdates()
            if (askForPreciseLocation) {
                mapFragment.activateGPS()
            }
        } else {
            activateGpsWhenGranted = askForPreciseLocation
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun nearbyAsksForLocation() {
        // Explore only needs a position, so this path never asks the map to turn on GPS.
        mapAsksForLocation(false)
    }

    /**
     * Every caller checks or has just been granted location permission, hence the suppression. The
     * cached last location is delivered first, so listeners get a position before the first
     * update; it can be null and is then skipped. Updates arrive on the main looper, so
     * onNewLocation runs on the main thread.
     */
    @Suppress("MissingPermission")
    private fun startLocationUpdates() {
        if (receivingLocationUpdates) return
        receivingLocationUpdates = true
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS)
            .build()
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let { onNewLocation(it) }
        }
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        if (!receivingLocationUpdates) return
        receivingLocationUpdates = false
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Stores the location where LocationUtil and the explore tab read it, hands it to the
     * location service and tells the listeners of NewLocation.
     */
    private fun onNewLocation(location: Location) {
        // Stored as Float, which rounds the coordinates: near latitude 60 a float step is 2^-18 ≈
        // 0.0000038°, about 0.4 m. apply writes to disk in the background, but readers in the same
        // process see the new values at once.
        getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
            .putFloat("currentLocationLat", location.latitude.toFloat())
            .putFloat("currentLocationLon", location.longitude.toFloat())
            .apply()
        mainActivityViewModel.updateLocation(LocationModel(location.latitude, location.longitude))
        EventBus.getDefault().post(NewLocation(location.latitude, location.longitude))
    }

    //endregion

    //region Navigation

    override fun hideNavigation() {
        binding.mainBottomNavigation.visibility = View.GONE
    }

    override fun showNavigation() {
        binding.mainBottomNavigation.visibility = View.VISIBLE
    }

    override fun showEntityFromExplore(entity: ListShortItem) {
        // Opened from explore, so the back action from the entity returns to explore rather than
        // to the profile, as it does for my trips.
        showTab(mapFragment)
        mapFragment.showEntity(entity, OnMapBackAction.GoToExplore)
    }

    override fun showListFromExplore(list: UTList) {
        showTab(mapFragment)
        mapFragment.openList(list, OnMapCloseAction.GoToExplore)
    }

    //endregion

    //region Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowExplore) {
        showTab(exploreFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowProfile) {
        showTab(profileFragment)
    }

    /**
     * The list closes on the map; a list opened from explore or the saved tab goes back there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CloseList) {
        mapFragment.closeList()
        when (event.onMapCloseAction) {
            OnMapCloseAction.GoToExplore -> showTab(exploreFragment)
            OnMapCloseAction.GoToSavedItems -> showTab(savedFragment)
            // With no close action the map tab stays showing, with the list closed.
            null -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowAddToListDialog) {
        val dialog = AddDialogFragment.getInstance()
        // The item travels as a Serializable argument, so it survives the dialog being recreated.
        dialog.arguments = Bundle().apply { putSerializable("shortItem", event.shortItem) }
        dialog.show(supportFragmentManager, "AddDialogFragment")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OldBookmarkTapped) {
        showTab(mapFragment)
        mapFragment.openBookmark(event.bookmark)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemSaveToggled) {
        // The name is formatted into the saved or the removed message, chosen by actionSaved.
        val message = if (event.actionSaved) {
            getString(R.string.main_item_saved_to_list, event.name)
        } else {
            getString(R.string.main_item_removed_from_list, event.name)
        }
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * New base map data is stored: the map reloads the items in view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MapLayerProcessingCompleted) {
        // A hidden tab keeps its view, so this reload runs even while another tab is shown; it is
        // skipped only when the map has no view.
        if (mapFragment.view != null) {
            mapFragment.reloadMapItemsIfNecessary(true)
        }
    }

    /**
     * Check-ins are refreshed from the server; once all have arrived the map items are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MapCheckinsProccessing) {
        // isProccessing is only logged; the reload waits for isDone.
        Timber.d("Check-ins processing: %s, done: %s", event.isProccessing, event.isDone)
        if (event.isDone && mapFragment.view != null) {
            mapFragment.reloadMapItemsIfNecessary(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowOfflineMaps) {
        // The chosen map comes back through startOfflineMapListForResult.
        startOfflineMapListForResult.launch(Intent(this, MyOfflineMapsActivity::class.java))
    }

    //endregion
}
