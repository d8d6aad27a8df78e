/*
 * Hosts the explore screen as Compose content inside a fragment, and shows a location banner
 * instead while location permission is missing. A shared-preferences listener is registered in
 * onResume and removed in onPause. When the stored latitude or longitude changes, it hides the
 * banner and asks for a nearby refresh. Every refresh goes through updateNearbyItems, which reads
 * the current location. Only a non-zero location that is either forced or more than 1000 from the
 * last one used reaches the view model. Taps on items are passed to the host activity, and back
 * presses are passed to the view model.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.composethemeadapter.MdcTheme
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import no.priteria.nrkut.databinding.FragmentExploreMainBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.compositions.ExploreNavHost
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel
import no.priteria.nrkut.util.DistanceCalculator
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.StatLogUtil
import timber.log.Timber

class ExploreMainFragment : Fragment(), IOnBackPressed {
	private lateinit var binding: FragmentExploreMainBinding
	private val exploreViewModel: ExploreViewModel by viewModels()
	
	private var onLocationAskListener: OnLocationAskListener? = null
	private var onExploreItemClickListener: OnExploreItemClickListener? = null
	private lateinit var sharedPref: SharedPreferences
	private var previousLocation: Point? = null
	private lateinit var listener: SharedPreferences.OnSharedPreferenceChangeListener
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = FragmentExploreMainBinding.inflate(inflater, container, false)
		
		sharedPref =
			requireContext().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
		
		// Kept in a field because unregistering in onPause needs the same instance that onResume
		// registered.
		listener =
			SharedPreferences.OnSharedPreferenceChangeListener { _: SharedPreferences, key: String? ->
				if (key == "currentLocationLat" ||
					key == "currentLocationLon"
				) {
					binding.noLocation.visibility = View.GONE
					binding.trips.visibility = View.VISIBLE
					Timber.d("received setting $key, disabling gps banner")
					updateNearbyItems(false)
				}
			}
		
		// Update location as soon as possible
		updateNearbyItems(false)
		
		if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
			binding.noLocation.visibility = View.GONE
			binding.trips.visibility = View.VISIBLE
		} else {
			Timber.d("gps permissions denied, showing gps banner")
			binding.noLocation.visibility = View.VISIBLE
			binding.trips.visibility = View.GONE
			// The click handler is only set when permission is denied, so the button does nothing
			// in the granted case.
			binding.turnOnGPSButton.setOnClickListener {
				onLocationAskListener?.nearbyAsksForLocation()
			}
		}
		
		showExplore()
		
		return binding.root
	}
	
	override fun onBackPressed(): Boolean {
		// The back press is consumed only while this fragment is added and visible; otherwise
		// false lets the host handle it.
		return if (isAdded && isVisible) {
			exploreViewModel.userTappedBack()
			true
		} else {
			false
		}
	}
	
	override fun onResume() {
		super.onResume()
		sharedPref.registerOnSharedPreferenceChangeListener(listener)
		// A latitude of 0f, which is also the default, is treated as no stored location, so the
		// banner stays as it is.
		if (sharedPref.getFloat("currentLocationLat", 0f) != 0f) {
			updateNearbyItems(false)
			binding.noLocation.visibility = View.GONE
			binding.trips.visibility = View.VISIBLE
		}
		StatLogUtil.logEvent(activity, "nearby_view_opened")
	}
	
	override fun onPause() {
		super.onPause()
		sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val activity = context as? Activity
		try {
			// A null activity gives null listeners; an activity that lacks either interface makes
			// the cast throw.
			onLocationAskListener = activity as OnLocationAskListener?
			onExploreItemClickListener = activity as OnExploreItemClickListener?
		} catch (e: ClassCastException) {
			throw ClassCastException("$activity must implement OnLocationAskListener")
		}
	}
	
	/**
	 * Locks on the fragment, so calls from the listener and the lifecycle cannot interleave the
	 * read and write of previousLocation.
	 */
	@Synchronized
	fun updateNearbyItems(forceUpdate: Boolean) {
		// requireContext would throw once the fragment is detached, so the call returns early
		// instead.
		if (!isAdded) return
		val userLocation = LocationUtil.getCurrentLocation(requireContext())
		maybeUpdateNearbyList(userLocation, forceUpdate)
	}
	
	private fun maybeUpdateNearbyList(userLocation: Point, forceUpdate: Boolean) {
		// Only refresh when the user has moved more than 1000 from the last refresh
		val movedFarEnough = previousLocation?.let {
			DistanceCalculator.distFromExact(
				it,
				userLocation
			) > 1000.0
		} ?: true
		// The update is skipped if either coordinate is exactly zero, not only when both are.
		if (userLocation.latitude() != 0.0 && userLocation.longitude() != 0.0 && (movedFarEnough || forceUpdate)
		) {
			// Stored before the view model calls, so the next distance check is measured from this
			// point.
			previousLocation = userLocation
			exploreViewModel.updateLocation(userLocation)
			exploreViewModel.refreshNearbyItems(userLocation)
		}
	}
	
	interface OnLocationAskListener {
		fun nearbyAsksForLocation()
	}
	
	interface OnExploreItemClickListener {
		fun showEntityFromExplore(entity: ListShortItem)
		fun showListFromExplore(list: UTList)
	}
	
	internal fun showEntity(item: ListShortItem) {
		onExploreItemClickListener?.showEntityFromExplore(item)
	}
	
	internal fun showList(item: UTList) {
		onExploreItemClickListener?.showListFromExplore(item)
	}
	
	private fun showExplore() {
		binding.trips.setContent {
			MdcTheme {
				// Collecting goBack as state recomposes ExploreNavHost whenever the view model
				// emits a new value.
				val goBack by exploreViewModel.goBack.collectAsState()
				ExploreNavHost(
					viewModel = exploreViewModel,
					showEntity = { item: ListShortItem -> showEntity(item) },
					showList = { item: UTList -> showList(item) },
					goBack = goBack
				)
			}
		}
	}
}
