/*
 * Shows one route as an expandable card: it reads the route id from the arguments, observes the
 * route's stored data through the shared RouteViewModel, and fills the header, bookmark, gallery,
 * warnings and inflated detail stub from each emission. Detail sections (about, descriptions,
 * publisher) are built only once the entity reports its details as loaded; then the observer is
 * removed. Expanding and collapsing go through EventBus: the up/down button posts ChangeCard, and
 * the card changes its look only when an ItemCardChanged event arrives, between onStart and
 * onStop. Two ad views in the stub are loaded on every resume, saved and restored with instance
 * state, and destroyed with the view.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Ref
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.adnuntius.android.sdk.AdRequest
import com.adnuntius.android.sdk.LoadAdHandler
import com.google.android.material.composethemeadapter.MdcTheme
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.databinding.FragmentRouteItemBinding
import no.priteria.nrkut.databinding.FragmentRouteItemStubBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.RouteViewModel
import no.priteria.nrkut.util.HTMLUtil
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.StatLogUtil
import no.priteria.nrkut.util.TripUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import zendesk.support.guide.ViewArticleActivity

class RouteItemFragment : Fragment() {
    private var _binding: FragmentRouteItemBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView nulls the backing field, so only
     * view-lifecycle code may touch it.
     */
    private val binding get() = _binding!!

    /**
     * Set only in loadDetails on a successful load; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var route: RouteEntity
    lateinit var stubBinding: FragmentRouteItemStubBinding
    /**
     * Mirrors the last ItemCardChanged event, not the last click, so the button always asks for
     * the opposite of the state actually shown.
     */
    private var isExpanded = false
    /**
     * Stays null until details load, which keeps logEvent silent until then.
     */
    private var statMap: Map<String, String>? = null
    /**
     * Kept current by the bookmark observer and read when the bookmark button is clicked.
     */
    var isBookmarked = false

    internal val routeViewModel: RouteViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRouteItemBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Throws if the fragment was created without arguments; a missing "shortId" key yields 0.
        val routeId = requireArguments().getLong("shortId")
        val routeWithAll = routeViewModel.getRouteWithAll(routeId)
        // The ViewStub must be inflated before binding, because the stub's views only join the
        // root hierarchy after inflation.
        binding.stub.inflate()
        stubBinding = FragmentRouteItemStubBinding.bind(binding.root)

        routeWithAll.observe(viewLifecycleOwner) {
            if (it != null) {
                // Runs on every non-null emission, so active reports are requested again each time
                // the route data changes.
                routeViewModel.getActiveReports(routeId)
                loadDetails(it) {
                    // The reload callback gets the same LiveData, wrapped in a holder, together
                    // with the route id.
                    RouteLoadAction(this, Ref.ObjectRef<LiveData<List<RouteWithAll>>>().apply { element = routeWithAll }, routeId)()
                }
                // Only the first RouteWithAll in the list is used; the list is empty until the route is stored.
                val routeEntity = it.firstOrNull()?.routeEntity
                val picturesList = it.firstOrNull()?.picturesList
                if (routeEntity != null) {
                    binding.title.text = routeEntity.name
                    showDistanceToItem(routeEntity.lat, routeEntity.lng)
                    setDistanceAndDuration(routeEntity)
                    binding.gradingText.text = TripUtil.getGrading(routeEntity.grading)
                    setIconGradingColor(routeEntity)
                    // The listener is replaced on each emission; it posts the state opposite to
                    // isExpanded and does not change the card itself.
                    binding.upDownButton.setOnClickListener {
                        if (isExpanded) {
                            EventBus.getDefault()
                                .post(ChangeCard(false))
                        } else {
                            EventBus.getDefault().post(ChangeCard(true))
                        }
                    }
                    setupBookmarkButton(routeEntity)
                    setUpImageGallery(picturesList)
                    setWarningSection()
                    // Once details are loaded, later database changes no longer refresh the card,
                    // including after a failed load, since failure still sets the loaded flag.
                    if (routeEntity.detailsLoaded) {
                        routeWithAll.removeObservers(viewLifecycleOwner)
                    }
                }
            }
        }
        return root
    }

    private fun setDistanceAndDuration(routeEntity: RouteEntity) {
        // Example: 800 m shows as "800" with "m"; 1234 m shows as "1.2" km; 75300 m shows as "75"
        // km, since above 50 km the decimal is dropped. String.format uses the default locale, so
        // the decimal separator follows it.
        val distance = if (routeEntity.distance >= 1000) {
            getString(
                R.string.trip_distance, (
                        if (routeEntity.distance > 50000) String.format(
                            "%.0f",
                            routeEntity.distance / 1000.0
                        ) else String.format("%.1f", routeEntity.distance / 1000.0)),
                "km"
            )
        } else {
            getString(R.string.trip_distance, (routeEntity.distance).toString(), "m")
        }
        // The trailing true is passed through to TripUtil.getDuration unchanged; its meaning lies
        // in that method.
        val duration = TripUtil.getDuration(
            routeEntity.durationMinutes, routeEntity.durationHours, routeEntity.durationDays, true
        )
        binding.lengthText.text = "$distance / $duration"
    }

    private fun setIconGradingColor(routeEntity: RouteEntity) {
        // Any grading other than these four strings leaves the icon background as it was.
        when (routeEntity.grading) {
            "very tough" -> {
                binding.gradingIcon.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.veryTough
                )
            }
            "moderate" -> {
                binding.gradingIcon.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.moderate
                )
            }
            "easy" -> {
                binding.gradingIcon.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.easy
                )
            }
            "tough" -> {
                binding.gradingIcon.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.tough
                )
            }
        }
    }

    private fun setUpImageGallery(picturesList: List<MediaEntity>?) {
        // A null or empty list leaves the gallery without content.
        if (picturesList != null && picturesList.isNotEmpty()) {
            val sortedPicturesList = picturesList.sortedWith(MediaOrderComparator())
            binding.pictures.setContent { ImageGalleryContent(sortedPicturesList)() }
        }
    }

    override fun onDestroyView() {
        (stubBinding.adView1.parent as ViewGroup).run {
            removeView(stubBinding.adView1)
            stubBinding.adView1.removeAllViews()
            stubBinding.adView1.destroy()
        }
        (stubBinding.adView2.parent as ViewGroup).run {
            removeView(stubBinding.adView2)
            stubBinding.adView2.removeAllViews()
            stubBinding.adView2.destroy()
        }
        super.onDestroyView()
        _binding = null
    }

    private fun setWarningSection() {
        // Called on every emission, so the Compose content is set again each time.
        stubBinding.warningSection.setContent {
            MdcTheme {
                RouteWarningSectionContent(this@RouteItemFragment)()
            }
        }
    }

    /**
     * Does nothing unless the first entry has an entity whose details are loaded; earlier
     * emissions leave the loading indicator showing.
     */
    private fun loadDetails(routes: List<RouteWithAll>, reloadFunction: () -> Unit) {
        if (routes.isNotEmpty()) {
            val route = routes[0].routeEntity
            val routeGroups = routes[0].groupList
            val areaList = routes[0].areas
            if (route != null && route.detailsLoaded) {
                // A failed load hides the spinner, shows the connection warning and hands retrying
                // to the reload callback.
                if (route.failedToLoad) {
                    stubBinding.sheetLoading.visibility = View.GONE
                    stubBinding.sheetConnectionWarning.visibility = View.VISIBLE
                    stubBinding.reload.setOnClickListener { reloadFunction() }
                } else {
                    this.route = route
                    // These properties are attached to every later logEvent call from this card.
                    statMap = mapOf(
                        "name" to route.name,
                        "id" to route.shortId.toString(),
                        "type" to "trip"
                    )
                    logEvent("feature_card_opened")
                    setUpAboutSection(route, areaList)
                    stubBinding.sheetLoading.visibility = View.GONE
                    stubBinding.sheetConnectionWarning.visibility = View.GONE
                    stubBinding.feedbackButton.setOnClickListener {
                        ViewArticleActivity.builder(8739789520018L).withContactUsButtonVisible(false)
                            .show(requireContext())
                    }
                    setDescription(route)

                    // With a via place both headers name the via place; otherwise each header
                    // names only its starting place, A for the A-to-B text and B for the B-to-A
                    // text.
                    if (this.route.place_via.isNotEmpty()) {
                        stubBinding.descriptionABHeader.text =
                            getString(
                                R.string.route_description_via,
                                this.route.place_a,
                                this.route.place_via
                            )
                        stubBinding.descriptionBAHeader.text =
                            getString(
                                R.string.route_description_via,
                                this.route.place_b,
                                this.route.place_via
                            )
                    } else {
                        stubBinding.descriptionABHeader.text =
                            getString(
                                R.string.route_description,
                                this.route.place_a
                            )
                        stubBinding.descriptionBAHeader.text =
                            getString(
                                R.string.route_description,
                                this.route.place_b
                            )
                    }
                    // Decides between the about fragment and the private-publisher notice.
                    setPublishedBySection(routeGroups, route)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume, not only on first display.
        setUpAds()
    }

    private fun setUpAds() {
        val adRequest1 = AdRequest("YOUR_AD_UNIT_ID_1")
            .addKeyValue("version", "4.3")
        // Each ad view gets its own handler instance.
        stubBinding.adView1.loadAd(adRequest1, false, getAdHandler())

        val adRequest2 = AdRequest("YOUR_AD_UNIT_ID_2")
            .addKeyValue("version", "4.3")
        stubBinding.adView2.loadAd(adRequest2, false, getAdHandler())
    }

    private fun getAdHandler(): LoadAdHandler = RouteItemAdHandler()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Ad state is restored only when the fragment is being recreated; a fresh fragment starts
        // with empty ad views.
        if (savedInstanceState != null) {
            stubBinding.adView1.restoreState(savedInstanceState)
            stubBinding.adView2.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onViewStateRestored: both ad views write into and read from the same Bundle.
        stubBinding.adView1.saveState(outState)
        stubBinding.adView2.saveState(outState)
    }

    private fun setPublishedBySection(routeGroups: List<Group>?, route: RouteEntity) {
        if (!routeGroups.isNullOrEmpty()) {
            val ownerNameList = routeGroups.map { it.name }
            // Names and ids keep the group order, so index i of each refers to the same group.
            val ownerIdList = routeGroups.map { it.id }.toLongArray()
            stubBinding.published.text =
                getString(R.string.trip_published_by, ownerNameList.joinToString())
            val aboutFragment = AboutFragment()
            val args = Bundle()
            args.putLongArray("ownerId", ownerIdList)
            args.putLong("shortId", route.shortId)
            args.putInt("numLinks", 0)
            args.putString("type", "route")
            aboutFragment.arguments = args
            childFragmentManager.beginTransaction()
                .replace(R.id.about, aboutFragment).commitAllowingStateLoss()
        } else {
            // With no groups the about container is hidden and an info button opens a dialog
            // instead.
            stubBinding.about.visibility = View.GONE
            stubBinding.published.text =
                getString(R.string.trip_published_by_private)
            stubBinding.publishedInfoButton.visibility = View.VISIBLE
            stubBinding.publishedInfoButton.setOnClickListener {
                PublishedByDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    "dialog"
                )
            }
        }
    }

    private fun setDescription(route: RouteEntity) {
        // Posting delays the work until the TextView has been laid out; before layout lineCount
        // reads 0 and the read-more check would never trigger.
        stubBinding.description.post {
            if (route.description_ab.isNotBlank()) {
                try {
                    val utils = HTMLUtil(activity as AppCompatActivity)
                    utils.setTextViewHTML(
                        stubBinding.description,
                        route.description_ab
                    )
                    stubBinding.description.movementMethod =
                        LinkMovementMethod.getInstance()

                    // Over 10 lines the button stays visible and, when tapped, animates maxLines
                    // up to the full line count in 200 ms, then hides itself and the fade.
                    if (stubBinding.description.lineCount > 10) {
                        stubBinding.readMoreButton.setOnClickListener {
                            ObjectAnimator.ofInt(
                                stubBinding.description, "maxLines",
                                stubBinding.description.lineCount
                            ).setDuration(200)
                                .start()
                            stubBinding.readMoreButton.visibility = View.GONE
                            stubBinding.descriptionGradient.visibility = View.GONE
                        }
                    } else {
                        stubBinding.readMoreButton.visibility = View.GONE
                        stubBinding.descriptionGradient.visibility = View.GONE
                    }
                } catch (e: Throwable) {
                    Timber.e(e.message)
                    hideDescriptionAB()
                }
            } else {
                hideDescriptionAB()
            }

            // The B-to-A description is handled independently, so one direction can show while the
            // other is hidden.
            if (route.description_ba.isNotBlank()) {
                try {
                    val utils = HTMLUtil(requireActivity() as AppCompatActivity)
                    utils.setTextViewHTML(
                        stubBinding.descriptionBA,
                        route.description_ba
                    )
                    stubBinding.descriptionBA.movementMethod = LinkMovementMethod.getInstance()

                    if (stubBinding.descriptionBA.lineCount > 10) {
                        stubBinding.readMoreButtonBA.setOnClickListener {
                            ObjectAnimator.ofInt(
                                stubBinding.descriptionBA, "maxLines",
                                stubBinding.descriptionBA.lineCount
                            ).setDuration(200)
                                .start()
                            stubBinding.readMoreButtonBA.visibility = View.GONE
                            stubBinding.descriptionGradientBA.visibility = View.GONE
                        }
                    } else {
                        stubBinding.readMoreButtonBA.visibility = View.GONE
                        stubBinding.descriptionGradientBA.visibility = View.GONE
                    }
                } catch (e: Throwable) {
                    hideDescriptionBA()
                    Timber.e(e.message)
                }
            } else {
                hideDescriptionBA()
            }
        }
    }

    private fun setUpAboutSection(route: RouteEntity, areaList: List<Area>?) {
        stubBinding.aboutSection.setContent {
            MdcTheme {
                RouteAboutContent(
                    routeEntity = route,
                    areas = areaList,
                    fragment = this@RouteItemFragment
                )()
            }
        }
    }

    /**
     * Hides header, text, read-more button and fade together so no empty header remains.
     */
    private fun hideDescriptionAB() {
        stubBinding.descriptionABHeader.visibility = View.GONE
        stubBinding.description.visibility = View.GONE
        stubBinding.readMoreButton.visibility = View.GONE
        stubBinding.descriptionGradient.visibility = View.GONE
    }

    private fun hideDescriptionBA() {
        stubBinding.descriptionBAHeader.visibility = View.GONE
        stubBinding.descriptionBA.visibility = View.GONE
        stubBinding.readMoreButtonBA.visibility = View.GONE
        stubBinding.descriptionGradientBA.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Registration must pair with the unregister in onStop; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemCardChanged) {
        if (event.isExpanded) {
            expandedCard()
        } else {
            minimizedCard()
        }
    }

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
        // Inflates the stub only if stubBinding was never assigned.
        if (!::stubBinding.isInitialized) binding.stub.inflate()

    }

    private fun logEvent(eventName: String) {
        // Until loadDetails sets statMap, events such as an early expansion are dropped rather
        // than logged.
        statMap?.let {
            StatLogUtil.logEvent(
                context = requireContext(),
                eventName = eventName,
                properties = it
            )
        }
    }

    private fun minimizedCard() {
        isExpanded = false
        binding.extraTopSpace.visibility = View.GONE
        // Scrolls the detail view back to the top so the minimized card shows the header.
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
            val distance: Int = LocationUtil.distanceMetersFromCurrentLocation(
                context = requireContext(),
                target = Point.fromLngLat(itemLon, itemLat)
            )
            // Same thresholds as the route length: 2500 m shows "2.5" km, 60000 m shows "60" km,
            // 420 m shows "420" m.
            if (distance >= 1000) {
                binding.positionText.visibility = View.VISIBLE
                val distanceInKm = distance / 1000.0
                binding.positionText.text = getString(
                    R.string.distance_to_item,
                    if (distance > 50000) String.format("%.0f", distanceInKm) else String.format(
                        "%.1f", distanceInKm
                    ),
                    "km"
                )
            } else {
                binding.positionText.visibility = View.VISIBLE
                binding.positionText.text = getString(
                    R.string.distance_to_item,
                    String.format("%d", distance),
                    "m"
                )
            }
        }
    }

    private fun setupBookmarkButton(routeEntity: RouteEntity) {
        val bookmarkViewModel = activityViewModels<BookmarkViewModel>().value

        val result = bookmarkViewModel.getSavedItem(routeEntity.shortId)
        // Each call adds a new observer on the saved item; the icon follows whether a saved item
        // exists for this route id.
        result.observe(viewLifecycleOwner) { savedItem ->
            if (savedItem != null) {
                isBookmarked = true
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bookmark
                    )
                )
            } else {
                isBookmarked = false
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bookmark_outline
                    )
                )
            }
            // The listener is set after isBookmarked is updated, and the lambda reads the field at
            // click time, so the dialog always gets the current bookmark state.
            binding.bookmarkButton.setOnClickListener {
                val shortItem = ListShortItem.createFromRoute(routeEntity, isBookmarked)
                EventBus.getDefault().post(
                    ShowAddToListDialog(shortItem)
                )
            }
        }
    }
}
