/*
 * Shows the detail card for one point of interest picked by the "shortId" argument, and switches
 * between a details view, a progress bar and a no-connection section as the entity's loading flags
 * change. onCreateView observes the POI with its pictures, types, links, groups and areas. Once
 * details are loaded, loadDetails fills the inflated stub with Compose sections, the description,
 * the publisher block and two child fragments, and the observer is then removed. Expand and
 * collapse go through EventBus: the up/down button posts ChangeCard, and the card only changes its
 * look when an ItemCardChanged event arrives while the fragment is started. Bookmark state comes
 * from the activity-scoped BookmarkViewModel, and two ad views are loaded on each resume, saved
 * and restored with instance state, and torn down with the view.
 */
package no.priteria.nrkut.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.adnuntius.android.sdk.AdRequest
import com.adnuntius.android.sdk.AdnuntiusAdWebView
import com.adnuntius.android.sdk.LoadAdHandler
import com.google.android.material.composethemeadapter.MdcTheme
import java.io.Serializable
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.databinding.FragmentPoiItemBinding
import no.priteria.nrkut.databinding.FragmentPoiItemStubBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.toUTPoi
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.ui.compositions.ImageGallery
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.EntityWarningCard
import no.priteria.nrkut.ui.compositions.details.ProtectedAreaWarningCard
import no.priteria.nrkut.ui.compositions.details.WarningDialog
import no.priteria.nrkut.ui.compositions.details.WarningSection
import no.priteria.nrkut.ui.compositions.details.poi.PoiAboutSection
import no.priteria.nrkut.ui.uistates.WarningDialogState
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.POIViewModel
import no.priteria.nrkut.util.HTMLUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.StatLogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.support.guide.ViewArticleActivity

class POIItemFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPoiItemBinding? = null
    private val binding get() = _binding!!
    /**
     * Bound against the root after the stub is inflated, so the stub's child views are found
     * through the whole card's view tree.
     */
    private lateinit var stubBinding: FragmentPoiItemStubBinding

    /**
     * Scoped to this fragment, so reports and warning dialog state belong to this card only, while
     * bookmark data is shared through the activity.
     */
    internal val poiViewModel: POIViewModel by viewModels()
    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()

    /**
     * Mirrors the last ItemCardChanged event; the up/down button uses it to ask for the opposite
     * state.
     */
    private var isExpanded = false
    private var isBookmarked = false
    /**
     * Read by logPoiEvent and by the about section's composition, so those must only run after the
     * first emission has assigned it.
     */
    internal lateinit var poi: POIEntity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPoiItemBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Inflated at once so the ad views and other stub views exist before onResume and before
        // instance state is saved or restored.
        binding.stub.inflate()
        stubBinding = FragmentPoiItemStubBinding.bind(binding.root)

        // requireArguments throws when no arguments were set; a missing "shortId" key reads as 0.
        val shortId = requireArguments().getLong("shortId")
        val poiWithAll = poiViewModel.getPoiWithAll(shortId)
        // The LiveData can emit several times while the entity goes from loading to loaded, and
        // each emission reruns this whole block.
        poiWithAll.observe(viewLifecycleOwner) {
            val poi = it.poiEntity
            val picturesList = it.picturesList

            if (poi != null) {
                // Runs on every emission, so the report request repeats until details are loaded
                // and the observer is removed.
                poiViewModel.getReportForPoi(poi.shortId)
                loadDetails(it)

                binding.title.text = poi.name
                // The button only posts a request; the card's look changes in onMessageEvent when
                // ItemCardChanged comes back.
                binding.upDownButton.setOnClickListener {
                    if (isExpanded) {
                        EventBus.getDefault().post(ChangeCard(false))
                    } else {
                        EventBus.getDefault().post(ChangeCard(true))
                    }
                }

                // Picks one of three exclusive states, and detailsLoaded takes priority over
                // isLoading. For example, detailsLoaded=false with isLoading=false shows only the
                // no-internet section.
                if (poi.detailsLoaded) {
                    if (picturesList != null && picturesList.isNotEmpty()) {
                        // Sorted ascending by order, e.g. orders 3, 1, 2 are shown as 1, 2, 3. An
                        // empty or null list leaves the gallery without content.
                        val pictures = picturesList.sortedBy { pic -> pic.order }
                        binding.pictures.setContent {
                            MdcTheme {
                                ImageGallery(pictures)
                            }
                        }
                    }

                    binding.detailedView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.noInternetSection.visibility = View.GONE
                } else if (poi.isLoading) {
                    binding.detailedView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.noInternetSection.visibility = View.GONE
                } else {
                    binding.detailedView.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.noInternetSection.visibility = View.VISIBLE
                }

                // Only the first emission assigns here; loadDetails reassigns the field when the
                // loaded version arrives.
                if (!this::poi.isInitialized) this.poi = poi

                setupBookmarkButton(poi)
                // Removing the observer after the loaded emission means the details are built
                // once. Earlier emissions call loadDetails, but it does nothing until
                // detailsLoaded is true.
                if (poi.detailsLoaded) {
                    poiWithAll.removeObservers(viewLifecycleOwner)
                }
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        setUpAds()
    }

    /**
     * Acts only when the entity is present with detailsLoaded true; otherwise the stub sections
     * stay untouched.
     */
    private fun loadDetails(poiWithAll: POIWithAll) {
        val poi = poiWithAll.poiEntity
        val poiTypes = poiWithAll.poiTypesList
        val links = poiWithAll.linkItemList
        val groups = poiWithAll.groupList
        val areas = poiWithAll.areas

        if (poi != null && poi.detailsLoaded) {
            this.poi = poi

            logPoiEvent("feature_card_opened")

            // A LinkedHashSet keeps the primary type first and drops repeats. For example, primary
            // "hut" with types [hut, view] gives {hut, view}. Removing "" keeps an empty primary
            // type from adding an empty entry to the joined type text.
            val allPois = LinkedHashSet<String>()
            allPois.add(poi.primaryType)
            poiTypes?.forEach { allPois.add(it.name) }
            allPois.remove("")

            setUpAboutSection(areas, allPois)

            // Zendesk help article for feedback
            stubBinding.feedbackButton.setOnClickListener {
                ViewArticleActivity.builder(8739789520018L)
                    .withContactUsButtonVisible(false)
                    .show(requireContext())
            }

            // These calls fill separate stub views. The warning and about sections are Compose
            // content that recomposes from the ViewModel's state flows after this call returns.
            setPublishedBy(groups, poi, links)
            setDescription(poi)
            setWarningSection()
            setGettingThereSection(poi)
        }
    }

    /**
     * Called from onResume, so both ads are requested again each time the fragment resumes, each
     * with a "version" key-value on the request.
     */
    private fun setUpAds() {
        stubBinding.adView1.loadAd(
            AdRequest("YOUR_AD_UNIT_ID_1").addKeyValue("version", "4.3"),
            false,
            getAdHandler()
        )

        stubBinding.adView2.loadAd(
            AdRequest("YOUR_AD_UNIT_ID_2").addKeyValue("version", "4.3"),
            false,
            getAdHandler()
        )
    }

    /**
     * A new handler is created per ad view. When no ad is returned or loading fails, the web view
     * loads a blank page, and a successful response leaves the loaded ad as it is.
     */
    private fun getAdHandler(): LoadAdHandler {
        return object : LoadAdHandler {
            override fun onAdResponse(
                adnuntiusAdWebView: AdnuntiusAdWebView,
                adResponseInfo: LoadAdHandler.AdResponseInfo
            ) {

            }

            override fun onNoAdResponse(adnuntiusAdWebView: AdnuntiusAdWebView) {
                adnuntiusAdWebView.loadBlankPage()
            }

            override fun onFailure(adnuntiusAdWebView: AdnuntiusAdWebView, s: String) {
                adnuntiusAdWebView.loadBlankPage()
            }
        }
    }

    /**
     * Runs only when a saved bundle exists. stubBinding is already bound because onCreateView runs
     * before this callback.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            stubBinding.adView1.restoreState(it)
            stubBinding.adView2.restoreState(it)
        }
    }

    /**
     * Both ad views write into the same outState that onViewStateRestored later hands back to
     * them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stubBinding.adView1.saveState(outState)
        stubBinding.adView2.saveState(outState)
    }


    /**
     * Recomposes whenever reportsState changes. The section appears only for a Success with a
     * non-empty list, so loading, error or empty results show nothing.
     */
    private fun setWarningSection() {
        stubBinding.warningSection.setContent {
            MdcTheme {
                val reports by poiViewModel.reportsState.collectAsState()
                (reports as? Resource.Success)?.data?.let { relevantReports ->
                    if (relevantReports.isNotEmpty()) {
                        WarningSection(
                            relevantReports,
                            onItemClick = { poiViewModel.showWarningDialog(it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Composes the about block, observation warning cards, the warning dialog and the
     * protected-area card in one column. The dialog here also serves clicks from the warning
     * section, since both call showWarningDialog on the same ViewModel.
     */
    private fun setUpAboutSection(areas: List<Area>?, allPois: LinkedHashSet<String>) {
        stubBinding.aboutSection.setContent {
            MdcTheme {
                val reports by poiViewModel.reportsState.collectAsState()
                val warningDialogState by poiViewModel.warningDialogState.collectAsState()

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Spacing.M),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reads the fragment's poi field at composition time. The type text maps each
                    // entry through POIUtil and joins them, e.g. {a, b} becomes "<name of a>,
                    // <name of b>".
                    PoiAboutSection(
                        poi = this@POIItemFragment.poi.toUTPoi(),
                        modifier = Modifier
                            .padding(horizontal = Spacing.M)
                            .fillMaxWidth(),
                        areas = areas,
                        typeText = allPois.joinToString(", ") { POIUtil.getPOITypeName(it) }
                    )

                    (reports as? Resource.Success)?.data?.let { relevantReports ->
                        relevantReports
                            .filter { it.type == ReportType.Observation }
                            .forEach { report ->
                                EntityWarningCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = Spacing.M),
                                    report = report,
                                    onClick = { poiViewModel.showWarningDialog(report) }
                                )
                            }
                    }

                    // The dialog stays shown while the ViewModel state is Visible, and dismissing
                    // goes back through the ViewModel, which changes that state.
                    if (warningDialogState is WarningDialogState.Visible) {
                        val state = (warningDialogState as WarningDialogState.Visible)
                        WarningDialog(
                            report = state.report,
                            onDismiss = poiViewModel::dismissWarningDialog
                        )
                    }

                    // The card is shown when at least one area has the type "protected_area". Null
                    // or empty areas show nothing.
                    areas?.let {
                        if (it.any { it.type == "protected_area" }) {
                            ProtectedAreaWarningCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.M),
                                title = stringResource(
                                    R.string.protected_area_card_title,
                                    "Stedet ligger i"
                                ),
                                description = stringResource(R.string.protected_area_card_text),
                                onClick = {
                                    // Zendesk help article about protected areas
                                    ViewArticleActivity.builder(4415623304338L)
                                        .withContactUsButtonVisible(false)
                                        .show(requireContext())
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * With at least one group, it shows the owners and embeds an AboutFragment in the about
     * container. With null or no groups, it hides that container and shows a private-publisher
     * text with an info button.
     */
    private fun setPublishedBy(
        groups: List<Group>?,
        poi: POIEntity,
        links: List<LinkItem>?
    ) {
        if (groups != null && groups.isNotEmpty()) {
            stubBinding.about.visibility = View.VISIBLE
            // Names and ids keep the order of groups, so index i of both lists refers to the same
            // group.
            val names = groups.map { it.name }
            val ownerIds = groups.map { it.id }

            // Names are joined with a bare comma, e.g. [A, B] gives "A,B".
            stubBinding.published.text =
                getString(R.string.trip_published_by, names.joinToString(","))

            stubBinding.publishedInfoButton.visibility = View.GONE

            val bundle = Bundle()
            val aboutFragment = AboutFragment()
            bundle.putLongArray("ownerId", ownerIds.toLongArray())
            bundle.putLong("shortId", poi.shortId)
            // A null link list is passed as 0 links.
            bundle.putInt("numLinks", links?.size ?: 0)
            bundle.putString("type", "poi")
            bundle.putString("lastVisitedAt", poi.lastVisitedAt)
            // The cast to Serializable? lets a null visitor count be stored.
            bundle.putSerializable(
                "numberOfVisitorsTotal",
                poi.numberOfVisitorsTotal as Serializable?
            )
            aboutFragment.arguments = bundle

            // Uses the child manager to fill the container. commitAllowingStateLoss lets it
            // run after state is saved, but such a commit can be lost on restore.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.about, aboutFragment)
                .commitAllowingStateLoss()
        } else {
            stubBinding.about.visibility = View.GONE
            stubBinding.published.text =
                getString(R.string.trip_published_by_private)

            stubBinding.publishedInfoButton.visibility = View.VISIBLE
            // The dialog is shown through the activity's fragment manager under the "dialog" tag.
            stubBinding.publishedInfoButton.setOnClickListener {
                PublishedByDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    "dialog"
                )
            }
        }
    }

    private fun setDescription(poi: POIEntity) {
        // Posting defers the work until the TextView has been laid out, so lineCount reflects the
        // rendered text; before layout it would read 0.
        stubBinding.description.post {
            val htmlUtil = HTMLUtil(requireActivity() as AppCompatActivity)
            htmlUtil.setTextViewHTML(stubBinding.description, poi.description)
            stubBinding.description.movementMethod = LinkMovementMethod.getInstance()
            // With more than 10 lines, the read-more button and gradient stay. A click animates
            // maxLines up to the full line count over 200 ms and then hides both. Exactly 10 lines
            // or fewer hides them at once.
            if (stubBinding.description.lineCount > 10) {
                stubBinding.readMoreButton.setOnClickListener {
                    ObjectAnimator.ofInt(
                        stubBinding.description,
                        "maxLines",
                        stubBinding.description.lineCount
                    )
                        .setDuration(200)
                        .start()
                    stubBinding.readMoreButton.visibility = View.GONE
                    stubBinding.descriptionGradient.visibility = View.GONE
                }
            } else {
                stubBinding.readMoreButton.visibility = View.GONE
                stubBinding.descriptionGradient.visibility = View.GONE
            }
        }
    }

    private fun setGettingThereSection(poi: POIEntity) {
        // The flags tell GettingThereFragment that the item is a POI, not a cabin or trip, and
        // that its "showHTGT" option is off.
        val fragment = GettingThereFragment()
        val bundle = Bundle().apply {
            putDouble("lat", poi.lat)
            putDouble("lng", poi.lng)
            putDouble("masl", poi.masl)
            putBoolean("showHTGT", false)
            putBoolean("isPOI", true)
            putBoolean("isCabin", false)
            putBoolean("isTrip", false)
            putLong("shortId", poi.shortId)
        }
        fragment.arguments = bundle

        // Replace puts this fragment in place of whatever the gettingThere container held before,
        // rather than adding another one.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.gettingThere, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Each ad view is detached from its parent, emptied and destroyed before super runs and before
     * the binding is cleared.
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

    override fun onStart() {
        super.onStart()

        // EventBus registration is paired with onStop, so ItemCardChanged events posted while the
        // fragment is stopped are never received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the view changes in expandedCard and
     * minimizedCard need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(itemCardChanged: ItemCardChanged) {
        if (itemCardChanged.isExpanded) {
            expandedCard()
        } else {
            minimizedCard()
        }
    }

    /**
     * Shows the extra top space, hides the drag handle and turns the chevron down, then logs the
     * expansion, which reads poi.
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

        logPoiEvent("feature_card_expanded")

        if (!::stubBinding.isInitialized) {
            binding.stub.inflate()
        }
    }

    /**
     * Sends the POI's name, its shortId as a string and the fixed type "poi" with the event.
     */
    private fun logPoiEvent(eventName: String) {
        StatLogUtil.logEvent(
            requireContext(),
            eventName,
            hashMapOf(
                "name" to poi.name,
                "id" to poi.shortId.toString(),
                "type" to "poi"
            )
        )
    }

    /**
     * Scrolls the detailed view back to the top so a minimized card always shows its header.
     */
    private fun minimizedCard() {
        isExpanded = false
        binding.extraTopSpace.visibility = View.GONE
        binding.dragHandler.visibility = View.VISIBLE
        binding.detailedView.smoothScrollTo(0, 0)
        binding.dragHandler.visibility = View.VISIBLE
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chevron_up
            )
        )
    }

    private fun setupBookmarkButton(poi: POIEntity) {
        // A non-null saved item means the POI is bookmarked, and the icon switches between filled
        // and outline.
        val savedItem = bookmarkViewModel.getSavedItem(poi.shortId)
        savedItem.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                setBookmarked(true)
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bookmark
                    )
                )
            } else {
                setBookmarked(false)
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bookmark_outline
                    )
                )
            }

            // The listener is set again on each emission, and it reads isBookmarked() at click
            // time, so the dialog gets the latest saved state.
            binding.bookmarkButton.setOnClickListener {
                val currentItem = ListShortItem.createFromPoi(poi, isBookmarked())
                EventBus.getDefault().post(ShowAddToListDialog(currentItem))
            }
        }
    }

    fun setBookmarked(bookmarked: Boolean) {
        isBookmarked = bookmarked
    }

    fun isBookmarked(): Boolean {
        return isBookmarked
    }
}
