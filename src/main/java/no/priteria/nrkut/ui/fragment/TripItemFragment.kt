/*
 * Shows the detail card for one trip. onViewCreated asks TripViewModel to load the trip from the
 * "item" argument and runs observeTripState while the view is started, and updateView turns each
 * DataResult into the loading, error or detailed layout. A detailed result fills the header
 * directly and hands the lower sections, which come from an inflated stub, to Compose content and
 * child fragments in loadDetails. Expanding and collapsing go through EventBus: the up/down button
 * posts ChangeCard, and the card changes only when an ItemCardChanged event arrives, which can
 * happen only between onStart and onStop. Two ad views live in the stub; they are loaded on each
 * detailed result and on resume, saved and restored with instance state, and detached and
 * destroyed in onDestroyView.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.adnuntius.android.sdk.AdRequest
import com.adnuntius.android.sdk.LoadAdHandler
import com.google.android.material.composethemeadapter.MdcTheme
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.HTGT
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.SavedItem
import no.priteria.nrkut.databinding.FragmentTripItemBinding
import no.priteria.nrkut.databinding.FragmentTripItemStubBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.domain.service.EntityDetailService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.TripViewModel
import no.priteria.nrkut.util.DataResult
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.StatLogUtil
import no.priteria.nrkut.util.TripUtil
import no.priteria.nrkut.util.TripUtil.TripGradings
import no.priteria.nrkut.util.TripUtil.TripType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import zendesk.support.guide.ViewArticleActivity

/**
 * Argument key for the trip item; onViewCreated reads the same "item" literal rather than this
 * constant.
 */
const val ItemBundleId = "item"

@AndroidEntryPoint
class TripItemFragment : Hilt_TripItemFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * NullPointerException outside that window.
     */
    private var _binding: FragmentTripItemBinding? = null
    /**
     * Never cleared in onDestroyView; the next onCreateView binds it to the new view.
     */
    private lateinit var stubBinding: FragmentTripItemStubBinding
    /**
     * Scoped to this fragment, so each card instance loads and holds its own trip.
     */
    internal val tripViewModel: TripViewModel by viewModels()
    /**
     * Shared with the hosting activity, so saved-item state is common to every fragment that uses
     * it there.
     */
    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()
    private val binding get() = _binding!!
    @Inject
    lateinit var entryDetailService: EntityDetailService

    /**
     * Follows the latest SavedItem emission for the shown trip; the bookmark click reads it when
     * clicked, not when the listener was set.
     */
    var isBookmarked = false
    /**
     * Changed only by expandedCard and minimizedCard; the up/down button reads it to choose which
     * ChangeCard to post.
     */
    private var isExpanded = false
    /**
     * Stays null until a trip with a name is loaded, and logEvent does nothing while it is null.
     */
    private var statMap: Map<String, String>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTripItemBinding.inflate(inflater, container, false)
        val view = binding.root
        // The stub must be inflated before the bind call below, because binding looks up the
        // stub's views under the root and fails if they are not there yet.
        binding.stub.inflate()
        stubBinding = FragmentTripItemStubBinding.bind(binding.root)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val arguments = requireArguments()
            // A missing "item" entry falls back to a default item, so loadTrip still runs; a
            // missing arguments bundle or a value of another type throws and ends in the catch
            // below.
            val item =
                (arguments.getSerializable("item") as TripListShortItem?) ?: TripListShortItem(
                    "", "", EntityType.TRIP, null, false, null, 0L, null, null, null,
                    false, false, null, null, null, 0, "", false
                )
            tripViewModel.loadTrip(item.shortId, item.isMyTrip)
            // repeatOnLifecycle cancels observeTripState when the view drops below STARTED and
            // starts it again each time the view returns to STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeTripState()
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, and the freshly inflated layout stays as it is.
            Timber.e(e)
        }
    }

    /**
     * Cached and Refreshed are handled alike: both show the detailed view and rebuild every
     * section from the trip, so each result of either kind repeats the whole setup.
     */
    internal fun updateView(result: DataResult<UTTrip>) {
        when (result) {
            is DataResult.Cached, is DataResult.Refreshed -> {
                binding.detailedView.isVisible = true
                binding.progressBar.isVisible = false
                binding.noInternetSection.isVisible = false

                // Visibility is switched before this check, so a result with no data leaves an
                // empty detailed view showing.
                val trip = result.data ?: return
                tripViewModel.getReportForTrip(trip.id)
                val pictures = trip.picturesList
                loadDetails(trip)
                binding.title.text = trip.name
                trip.position?.let { showDistanceToItem(it.latitude(), it.longitude()) }
                // The click does not toggle the card itself; it posts the opposite of isExpanded,
                // and the card changes only when an ItemCardChanged event comes back.
                binding.upDownButton.setOnClickListener {
                    if (isExpanded) {
                        EventBus.getDefault().post(ChangeCard(expand = false))

                    } else {
                        EventBus.getDefault().post(
                            ChangeCard(
                                expand = true
                            )
                        )
                    }
                }
                // Own trips get no bookmark; INVISIBLE keeps the button's space in the layout.
                if (trip.tripType == TripType.MYTRIP) {
                    binding.bookmarkButton.visibility = View.INVISIBLE
                } else {
                    setupBookmarkButton(trip)
                }
                // Without a distance, lengthText keeps its previous text and the duration is not
                // shown either.
                trip.distance?.let { setDistance(it, trip) }
                setTripGrading(trip)
                binding.totalElev.text =
                    if (trip.elevationGain != null) "${trip.elevationGain} m" else "0 m"
                // Pictures are sorted ascending by order; with a null or empty list the gallery's
                // content is never set.
                if (pictures != null && pictures.isNotEmpty()) {
                    val sortedPicturesList: List<MediaEntity> =
                        pictures.sortedBy { it.order }

                    binding.pictures.setContent {
                        TripItemGalleryTheme(sortedPicturesList)()
                    }
                }
            }
            is DataResult.Loading -> {
                binding.detailedView.isVisible = false
                binding.progressBar.isVisible = true
                binding.noInternetSection.isVisible = false
            }
            is DataResult.Error -> {
                binding.detailedView.isVisible = false
                binding.progressBar.isVisible = false
                binding.noInternetSection.isVisible = true
            }
        }
    }

    private fun setTripGrading(trip: UTTrip) {
        // A null grading gives empty text and falls to the final else below, so it gets the easy
        // colour.
        binding.gradingText.text = trip.grading?.let { TripUtil.getGrading(it) } ?: ""
        // Each listed grading maps to its own colour resource; any other grading, null included,
        // uses the easy colour.
        if (trip.grading == TripGradings.EASY) {
            binding.gradingIcon.background =
                ContextCompat.getDrawable(requireContext(), R.color.easy)
        } else if (trip.grading == TripGradings.MODERATE) {
            binding.gradingIcon.background =
                ContextCompat.getDrawable(requireContext(), R.color.moderate)
        } else if (trip.grading == TripGradings.TOUGH) {
            binding.gradingIcon.background =
                ContextCompat.getDrawable(requireContext(), R.color.tough)
        } else if (trip.grading == TripGradings.VERY_TOUGH) {
            binding.gradingIcon.background =
                ContextCompat.getDrawable(requireContext(), R.color.veryTough)
        } else {
            binding.gradingIcon.background =
                ContextCompat.getDrawable(requireContext(), R.color.easy)
        }

    }

    private fun setDistance(distance: Int, trip: UTTrip) {
        // Worked values: 850 gives "850" with "m", 1500 gives "1.5" km, 50000 gives "50.0" km and
        // 50001 gives "50" km; String.format uses the default locale, so the decimal separator may
        // be a comma.
        val distanceText = if (distance >= 1000) {
            val kmString = if (distance > 50000) {
                String.format("%.0f", distance.toDouble() / 1000)
            } else {
                String.format("%.1f", distance.toDouble() / 1000)
            }
            getString(R.string.trip_distance, kmString, "km")
        } else {
            getString(R.string.trip_distance, distance.toString(), "m")
        }
        val durationText = TripUtil.getDuration(
            trip.durationMinutes,
            trip.durationHours,
            trip.durationDays,
            true
        )
        // The " / " joiner is added only when TripUtil returns a non-empty duration.
        if (durationText.isNotEmpty()) {
            binding.lengthText.text = "$distanceText / $durationText"
        } else {
            binding.lengthText.text = distanceText
        }
    }

    /**
     * Each ad view is detached from its parent, emptied and destroyed before super runs; _binding
     * is cleared only after super, so code up to that point can still reach it.
     */
    override fun onDestroyView() {
        (stubBinding.adView1.parent as ViewGroup).removeView(stubBinding.adView1)
        stubBinding.adView1.removeAllViews()
        stubBinding.adView1.destroy()

        (stubBinding.adView2.parent as ViewGroup).removeView(stubBinding.adView2)
        stubBinding.adView2.removeAllViews()
        stubBinding.adView2.destroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every Cached or Refreshed result, so "feature_card_opened" is logged each time such
     * a result carries a named trip.
     */
    private fun loadDetails(trip: UTTrip) {
        setAboutSection(trip)
        val links = trip.linkItemList
        val owners = trip.groupList
        val name = trip.name
        // The map is set before logging so the event carries this trip's name, id and type.
        if (name != null) {
            statMap = mapOf(
                "name" to name,
                "id" to trip.id.toString(),
                "type" to "trip"
            )
            logEvent("feature_card_opened")
        }

        //Set up feedback button
        stubBinding.feedbackButton.setOnClickListener {
            // Opens a fixed help-centre article with the contact-us button hidden.
            val article = ViewArticleActivity.builder(8739789520018)
                .withContactUsButtonVisible(false)
            article.show(requireContext())
        }
        //set description
        setDescription(trip)

        setGettingThereSection(trip)

        setPublishedBy(owners, trip, links)

        setWarningSection()

        setAvailabilitySection(trip)

        // Set up ads
        setUpAds()
        setUpRecommendationSection()

    }

    private fun setAvailabilitySection(trip: UTTrip) {
        stubBinding.availabilitySection.setContent {
            return@setContent TripItemFragmentAvailabilitySectionTheme(trip, this@TripItemFragment)()
        }
    }



    private fun setWarningSection() {
        stubBinding.warningSection.setContent {
            MdcTheme {
                TripItemFragmentWarningSectionContent(this@TripItemFragment)()
            }
        }
    }


    private fun setUpRecommendationSection() {
        stubBinding.recommendationsSection.setContent {
            MdcTheme {
                TripItemFragmentRecommendationSectionContent(this@TripItemFragment)()
            }
        }


    }


    /**
     * Two cases: owning groups get an AboutFragment child and a hidden info button; otherwise the
     * owner user or a private label is credited and the info button opens
     * PublishedByDialogFragment.
     */
    private fun setPublishedBy(
        owners: List<Group>?,
        trip: UTTrip,
        links: List<LinkItem>?
    ) {
        if (owners != null && owners.isNotEmpty()) {
            stubBinding.about.isVisible = true
            val names = owners.map {
                it.name
            }
            val ids = owners.map {
                it.id
            }
            // Names are joined with "," and no space, so groups A and B give "A,B".
            stubBinding.published.text =
                getString(R.string.trip_published_by, names.joinToString(","))

            stubBinding.publishedInfoButton.visibility = View.GONE

            // replace() into R.id.about swaps out any AboutFragment added by an earlier result;
            // commitAllowingStateLoss commits even after state is saved, at the cost that the
            // change can be lost on restore.
            val about = AboutFragment()
            val bundle = Bundle().apply {
                putLongArray("ownerId", ids.toLongArray())
                putLong("shortId", trip.id)
                // A null link list is sent as zero links.
                putInt("numLinks", links?.size ?: 0)
                putString("type", "trip")
            }
            about.arguments = bundle
            childFragmentManager
                .beginTransaction()
                .replace(R.id.about, about)
                .commitAllowingStateLoss()

        } else {
            // No owning groups: credit the owner user, or show the trip as private
            stubBinding.about.isVisible = false
            if (trip.ownerUserName != null) {
                stubBinding.published.text =
                    getString(R.string.trip_published_by, trip.ownerUserName)
            } else {
                stubBinding.published.text = getString(R.string.trip_published_by_private)
            }

            stubBinding.publishedInfoButton.visibility = View.VISIBLE
            stubBinding.publishedInfoButton.setOnClickListener {
                // The dialog goes on the activity's fragment manager under the tag "dialog", not
                // on this fragment's child manager.
                PublishedByDialogFragment().show(
                    requireActivity().supportFragmentManager, "dialog"
                )
            }
        }
    }

    private fun setGettingThereSection(trip: UTTrip) {

        val gettingThereFragment = GettingThereFragment()
        val gettingThereBundle = Bundle().apply {
            // A trip with no position sends 0.0 for both coordinates; masl is always 0.0 here.
            putDouble("lat", trip.position?.latitude() ?: 0.0)
            putDouble("lng", trip.position?.longitude() ?: 0.0)
            putDouble("masl", 0.0)
            // Travel directions are flagged for display only for UT trips.
            putBoolean("showHTGT", trip.tripType == TripType.UT)
            putBoolean("isPoi", false)
            putBoolean("isCabin", false)
            putBoolean("isTrip", true)
            putParcelable("htgt", HTGT(trip.transportGeneral, trip.transportPublic))
            putLong("shortId", trip.id)
        }
        gettingThereFragment.arguments = gettingThereBundle
        // As with the about section, replace() swaps out the previous child on each data result.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.gettingThere, gettingThereFragment)
            .commitAllowingStateLoss()
    }

    private fun setAboutSection(trip: UTTrip) {
        stubBinding.aboutSection.setContent {
            MdcTheme {
                TripAboutSectionContent(this@TripItemFragment, trip)
            }
        }
    }


    private fun setDescription(trip: UTTrip) {
        stubBinding.description.setContent {
            TripItemFragmentDescriptionTheme(trip)()
        }
    }

    override fun onResume() {
        super.onResume()
        setUpAds()
    }

    private fun setUpAds() {
        // Both requests carry the same "version" key-value, and each loadAd call gets its own
        // handler from the adHandler getter.
        val request1 = AdRequest("AD_UNIT_ID_PLACEHOLDER_1").addKeyValue("version", "4.3")
        stubBinding.adView1.loadAd(request1, false, adHandler)
        val request = AdRequest("AD_UNIT_ID_PLACEHOLDER_2").addKeyValue("version", "4.3")
        stubBinding.adView2.loadAd(request, false, adHandler)
    }

    /**
     * Both ad views read from the one bundle that onSaveInstanceState writes both of them into.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            stubBinding.adView1.restoreState(savedInstanceState)
            stubBinding.adView2.restoreState(savedInstanceState)
        }
    }

    /**
     * A getter, so every access creates a new handler. An empty or failed load blanks the view.
     */
    private val adHandler: LoadAdHandler
        get() = TripItemAdHandler()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stubBinding.adView1.saveState(outState)
        stubBinding.adView2.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so ItemCardChanged events posted while
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so the card methods below may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemCardChanged) {
        if (event.isExpanded) {
            expandedCard()
        } else {
            minimizedCard()
        }
    }

    /**
     * Runs for each expand event, even when the card is already expanded, so feature_card_expanded
     * can be logged more than once.
     */
    private fun expandedCard() {
        isExpanded = true
        binding.extraTopSpace.visibility = View.VISIBLE
        binding.dragHandler.visibility = View.GONE
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chevron_down
            )
        )
        logEvent("feature_card_expanded")
        if (!this::stubBinding.isInitialized) {
            binding.stub.inflate()
        }
    }

    // Only logs once the stat map has been set up for the loaded trip
    private fun logEvent(eventName: String) {
        statMap?.let { StatLogUtil.logEvent(requireContext(), eventName, it) }
    }

    /**
     * Also scrolls the detailed view back to the top; nothing is logged on collapse.
     */
    private fun minimizedCard() {
        isExpanded = false
        binding.extraTopSpace.visibility = View.GONE
        binding.detailedView.smoothScrollTo(0, 0)
        binding.dragHandler.visibility = View.VISIBLE
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chevron_up
            )
        )
    }

    private fun showDistanceToItem(itemLat: Double, itemLon: Double) {

        // Without location permission the position text is left untouched.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            // Point.fromLngLat takes longitude first, the reverse of this method's parameter
            // order.
            val point = Point.fromLngLat(itemLon, itemLat)
            val distance = LocationUtil.distanceMetersFromCurrentLocation(requireContext(), point)
            // Same thresholds as setDistance: 1234 m gives "1.2" km, 60000 m gives "60" km, 800 m
            // gives "800" m.
            if (distance >= 1000) {
                binding.positionText.visibility = View.VISIBLE
                val km = distance.toDouble() / 1000
                val distanceText =
                    if (distance > 50000) String.format("%.0f", km) else String.format("%.1f", km)
                binding.positionText.text = getString(R.string.distance_to_item, distanceText, "km")
            } else {
                binding.positionText.visibility = View.VISIBLE
                binding.positionText.text =
                    getString(R.string.distance_to_item, String.format("%d", distance), "m")
            }
        }
    }

    private fun setupBookmarkButton(trip: UTTrip) {
        // The LiveData is tied to viewLifecycleOwner, so it stops delivering when the view is
        // destroyed; each emission resets the icon, isBookmarked and the click listener.
        bookmarkViewModel.getSavedItem(trip.id)
            .observe(viewLifecycleOwner) { item: SavedItem? ->
                if (item != null) {
                    isBookmarked = true
                    binding.bookmarkButton.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.bookmark)
                    )
                } else {
                    isBookmarked = false
                    binding.bookmarkButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.bookmark_outline
                        )
                    )
                }

                binding.bookmarkButton.setOnClickListener {

                    // The item carries isBookmarked as read at click time.
                    val shortItem = ListShortItem.createFromUTTrip(trip, isBookmarked)
                    EventBus.getDefault().post(ShowAddToListDialog(shortItem))
                }
            }
    }
}
