/*
 * Shows the detail card for one cabin, whose id comes from the "shortId" fragment argument.
 * cabinViewModel supplies the cabin and its related data as LiveData. Each emission sets the
 * title, the bookmark button and one of three states: details, progress or no internet. Once
 * details are loaded, setUpDetails fills the inflated stub with composed sections and child
 * fragments, and observation stops. Expanding and collapsing run over EventBus: clicks post
 * ChangeCard, and the ItemCardChanged events that come back switch the card layout. The two ad
 * views in the stub are loaded on every resume, saved and restored with instance state, and
 * destroyed with the view.
 */
package no.priteria.nrkut.ui.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.adnuntius.android.sdk.AdRequest
import com.adnuntius.android.sdk.LoadAdHandler
import com.google.android.material.composethemeadapter.MdcTheme
import java.util.HashMap
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.Contact
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.databinding.FragmentCabinItemBinding
import no.priteria.nrkut.databinding.FragmentCabinItemStubBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.CabinViewModel
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.HTMLUtil
import no.priteria.nrkut.util.StatLogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.support.guide.ViewArticleActivity

/**
 * Receives EventBus events only between onStart and onStop, so an ItemCardChanged posted while the
 * fragment is stopped is not delivered and the card layout is not updated.
 */
class CabinItemFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentCabinItemBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Assigned on the first emission that carries a cabinEntity. isBookingEnabled and
     * logCabinEvent read it, so calling them before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cabin: CabinEntity
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()
    /**
     * Bound in onCreateView. onDestroyView, onSaveInstanceState and onViewStateRestored
     * dereference it, and none of them check whether it is initialized.
     */
    private lateinit var stubBinding: FragmentCabinItemStubBinding
    /**
     * Created when the fragment is constructed and passed to both ad views on every load in
     * setUpAds.
     */
    private var adHandler = getAdHandler()

    /**
     * Tracks the latest value seen by the bookmark observer. The bookmark click listener reads it
     * at click time.
     */
    var isBookmarked = false
    /**
     * Changed only by ItemCardChanged events, never directly by a click. The up/down button reads
     * it to decide which ChangeCard request to post.
     */
    private var isExpanded = false

    /**
     * Pictures whose tags contain this string are left out of the gallery. setAccessibilitySection
     * filters on the same literal to pick them out.
     */
    private val accessibilityTag = "accessibility"
    internal val cabinViewModel: CabinViewModel by viewModels()

    /**
     * Stays 0 until onCreateView resolves the theme colour. The member-info link draws its text in
     * this colour.
     */
    @ColorInt
    private var greenColor = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The inflated view is not attached to container here; the fragment framework attaches it.
        _binding = FragmentCabinItemBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The stub must be inflated before bind, because bind looks up the stub layout's views
        // inside root, and those views exist only after inflation.
        binding.stub.inflate()
        stubBinding = FragmentCabinItemStubBinding.bind(binding.root)

        greenColor = ContextCompat.getColor(requireContext(), R.color.colorGreenBase)
        // getLong returns 0 when the argument is missing, so the lookups below would use id 0.
        val shortId = requireArguments().getLong("shortId")

        // Called before the cabin LiveData is requested. Its return value is not used here.
        cabinViewModel.getReportForCabin(shortId)
        val cabinLiveData = cabinViewModel.getCabinWithAll(shortId)

        // Emissions with a null cabinEntity are ignored completely, so the visibility states below
        // stay as they were.
        cabinLiveData.observe(viewLifecycleOwner) { cabinWithAll ->
            cabinWithAll.cabinEntity?.let { cabinEntity ->
                this.cabin = cabinEntity
                // setUpDetails does nothing until detailsLoaded is true, so the first emissions
                // may only change which state is visible.
                setUpDetails(cabinWithAll)
                if (cabin == null) {
                    cabin = cabinEntity
                }
                binding.title.text = cabin.name
                // A click anywhere on the sheet always requests expansion, even when the card is
                // already expanded.
                binding.sheet.setOnClickListener { EventBus.getDefault().post(ChangeCard(true)) }
                // Requests the opposite of the current state. isExpanded changes only when the
                // matching ItemCardChanged event arrives back.
                binding.upDownButton.setOnClickListener {
                    if (this.isExpanded)
                        EventBus.getDefault().post(ChangeCard(false))
                    else
                        EventBus.getDefault().post(ChangeCard(true))
                }
                // Runs on every emission. Each run adds one more observer on the saved-item
                // LiveData.
                setupBookmarkButton(cabinEntity)

                // detailsLoaded wins over isLoading. For example, detailsLoaded null with
                // isLoading false shows the no-internet section, and detailsLoaded true with
                // isLoading true shows the details.
                if (cabinEntity.detailsLoaded == true) {
                    cabinWithAll.picturesList?.let { picturesList ->
                        if (picturesList.isNotEmpty()) {
                            val pictures = picturesList.filter {
                                // Keeps a picture when its tags are null, empty, or do not contain
                                // the accessibility tag. For example, tags ["x","accessibility"]
                                // is dropped and tags null is kept.
                                !(!it.tags.isNullOrEmpty() && it.tags!!.contains(accessibilityTag))
                            }.sortedWith(CabinItemOrderComparator())
                            // The empty check runs before filtering, so if every picture is
                            // accessibility-tagged the gallery is still composed, with an empty
                            // list.
                            binding.pictures.setContent {
                                CabinItemGallery(sortedList = pictures)
                            }
                        }
                    }

                    binding.detailedView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.noInternetSection.visibility = View.GONE
                } else if (cabinEntity.isLoading == true) {
                    binding.detailedView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.noInternetSection.visibility = View.GONE
                } else {
                    binding.detailedView.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.noInternetSection.visibility = View.VISIBLE
                }

                // After details load, observation stops. Later database changes therefore never
                // rebuild the sections or replace the child fragments again.
                if (cabinEntity.detailsLoaded == true) {
                    cabinLiveData.removeObservers(viewLifecycleOwner)
                }
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both ad slots are requested again each time the fragment
        // returns to the foreground.
        setUpAds()
    }

    /**
     * Ad views are removed from their parent and cleared before destroy so they release their
     * content. The binding is cleared so the destroyed view hierarchy is not kept alive. binding
     * must not be used after this point.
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
     * Fills the stub's sections in a fixed order, but only when details are loaded. Child
     * fragments are replaced rather than added, so repeated calls do not stack them.
     */
    private fun setUpDetails(intCabinWithAll: CabinWithAll) {
        val intCabin = intCabinWithAll.cabinEntity
        val facilities = intCabinWithAll.facilities
        val openingHours = intCabinWithAll.openingHours
        val group = intCabinWithAll.group

        intCabin?.let { currentCabin ->
            if (currentCabin.detailsLoaded == true) {
                // Logs feature_card_opened each time this method runs with loaded details.
                logOpenedCard(currentCabin)

                setUpAboutSection(openingHours, currentCabin, intCabinWithAll)

                stubBinding.feedbackButton.setOnClickListener {
                    // Opens a fixed help-centre article, with the contact-us button hidden.
                    ViewArticleActivity.builder(8739789520018L)
                        .withContactUsButtonVisible(false).show(requireContext())
                }

                // A null group leaves the name empty, and the click listener then does nothing. A
                // group without a url also ignores clicks.
                stubBinding.groupName.text = group?.name
                stubBinding.groupName.setOnClickListener {
                    group?.url?.let {
                        DeviceUtil.openURL(
                            it,
                            requireContext()
                        )
                    }
                }

                // A non-empty logoUrl is loaded as a URI. Otherwise a drawable is looked up by the
                // name CabinUtil builds from the DNT flag and service level; getIdentifier returns
                // 0 when no drawable has that name.
                if (group != null && group.logoUrl != null && group.logoUrl!!.length > 0) {
                    val uri = Uri.parse(group?.logoUrl)
                    stubBinding.ownerLogo.setImageURI(uri, requireContext())
                } else {
                    val ownerDrawable = resources.getIdentifier(
                        CabinUtil.getIconName(
                            currentCabin.isDNTCabin, currentCabin.serviceLevel, false
                        ),
                        "drawable", requireContext().packageName
                    )
                    stubBinding.ownerLogo.setImageResource(ownerDrawable)
                }

                setUpContactSection(currentCabin.contact)

                // isBookingEnabled reads the field cabin, not currentCabin. The observer assigns
                // that field just before calling this method, so both refer to the same cabin.
                stubBinding.divider.visibility = if (isBookingEnabled()) View.VISIBLE else View.GONE
                stubBinding.bookButton.visibility =
                    if (isBookingEnabled()) View.VISIBLE else View.GONE

                if (isBookingEnabled()) {
                    // The contact header text is replaced only when booking is enabled. Otherwise
                    // it keeps its layout value.
                    stubBinding.contactHeader.text = getString(R.string.cabin_contact_header)
                    stubBinding.bookButton.setOnClickListener {
                        logCabinEvent("menu_feature_book")
                        // Nothing happens on click if the booking url has become null.
                        // isBookingEnabled already required a url when the button was shown.
                        currentCabin.booking?.url?.let { DeviceUtil.openURL(it, requireContext()) }
                    }
                }

                setMemberInfo(currentCabin)

                setDescription(currentCabin)

                setFacilitiesSection(facilities, currentCabin)

                setAccessibilitySection(currentCabin, intCabinWithAll.picturesList)

                setWarningSection()

                setGettingThereFragment(currentCabin)

                setAboutFragment(currentCabin)
            }
        }
    }


    /**
     * Composes the warning content inside the Material theme adapter, passing this fragment to
     * WarningSectionContent.
     */
    private fun setWarningSection() {
        stubBinding.warningSection.setContent {
            MdcTheme {
                WarningSectionContent(this@CabinItemFragment)()
            }
        }
    }

    /**
     * AboutFragment receives the cabin id, a "cabin" type marker and the visit statistics.
     * commitAllowingStateLoss lets the replace go through even after instance state is saved, but
     * that change can be lost on restore.
     */
    private fun setAboutFragment(currentCabin: CabinEntity) {
        val newAboutFragment = AboutFragment()
        val aboutFragmentArgs = Bundle()
        aboutFragmentArgs.putLong("shortId", currentCabin.shortId!!)
        aboutFragmentArgs.putString("type", "cabin")
        aboutFragmentArgs.putString("lastVisitedAt", currentCabin.lastVisitedAt)
        aboutFragmentArgs.putSerializable("numberOfVisitorsTotal", currentCabin.numberOfVisitorsTotal)
        newAboutFragment.arguments = aboutFragmentArgs

        val fragmentManager: FragmentManager = childFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.about, newAboutFragment)
            .commitAllowingStateLoss()
    }

    /**
     * lat, lng and masl are asserted non-null, so a loaded cabin without any of them throws a
     * NullPointerException here. The fixed flags tell GettingThereFragment that the item is a
     * cabin, not a POI or a trip.
     */
    private fun setGettingThereFragment(currentCabin: CabinEntity) {
        val fragment = GettingThereFragment()
        val gettingThereArgs = Bundle()
        gettingThereArgs.putDouble("lat", currentCabin.lat!!)
        gettingThereArgs.putDouble("lng", currentCabin.lng!!)
        gettingThereArgs.putBoolean("showHTGT", true)
        gettingThereArgs.putBoolean("isPOI", false)
        gettingThereArgs.putBoolean("isCabin", true)
        gettingThereArgs.putBoolean("isTrip", false)
        gettingThereArgs.putParcelable("htgt", currentCabin.htgt)
        gettingThereArgs.putLong("shortId", currentCabin.shortId)
        gettingThereArgs.putDouble("masl", currentCabin.masl!!)

        fragment.arguments = gettingThereArgs

        val fragmentManager: FragmentManager = childFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.gettingThere, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Records that the card was opened, tagged with the cabin name, id and type "cabin".
     */
    private fun logOpenedCard(currentCabin: CabinEntity) {
        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties["name"] = currentCabin.name
        eventProperties["id"] = currentCabin.shortId.toString()
        eventProperties["type"] = "cabin"
        StatLogUtil.logEvent(requireContext(), "feature_card_opened", eventProperties)
    }

    /**
     * Both openingHours and the full CabinWithAll are passed on to the composed about section.
     */
    private fun setUpAboutSection(openingHours: List<OpeningHours>?,intCabin: CabinEntity,intCabinWithAll:CabinWithAll) {
        stubBinding.aboutSection.setContent {
            MdcTheme {
                AboutSectionContent(this@CabinItemFragment, intCabinWithAll, openingHours, intCabin)()
            }
        }
    }
    /**
     * Visibility depends on CabinUtil.showMemberInfo, but the link text is built either way.
     */
    private fun setMemberInfo(currentCabin: CabinEntity) {
        stubBinding.memberInfo.visibility =
            if (CabinUtil.showMemberInfo(
                    currentCabin.isDNTCabin,
                    currentCabin.serviceLevel
                )
            ) View.VISIBLE else View.GONE

        val str = getString(R.string.cabin_contact_member_info)
        val sb = SpannableString(str)

        val dntClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                val dntURL = "https://membership.example/join"
                DeviceUtil.openURL(dntURL, requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = greenColor
            }
        }
        // The clickable part runs from character offset 67 to the end of the string. Every
        // translation of this string must therefore be longer than 67 characters, or setSpan
        // throws.
        sb.setSpan(dntClickableSpan, 67, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stubBinding.memberInfo.text = sb
        // ClickableSpan receives taps only with LinkMovementMethod. The transparent highlight
        // hides the press background on the link.
        stubBinding.memberInfo.movementMethod = LinkMovementMethod.getInstance()
        stubBinding.memberInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * Posting to the view defers the work until after layout. Before layout, lineCount is 0 and
     * every description would take the short branch.
     */
    private fun setDescription(currentCabin: CabinEntity) {
        stubBinding.description.post {
            val htmlUtil = HTMLUtil(requireActivity() as AppCompatActivity)
            htmlUtil.setTextViewHTML(stubBinding.description, currentCabin.description)

            // For a description longer than 10 lines, Read more animates maxLines to the full line
            // count over 200 ms, then hides itself and the gradient. For example, 14 lines
            // animates maxLines to 14.
            if (stubBinding.description.lineCount > 10) {
                stubBinding.description.movementMethod = LinkMovementMethod.getInstance()
                stubBinding.readMoreButton.setOnClickListener {
                    ObjectAnimator
                        .ofInt(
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

    /**
     * Null phone and email fields hide their rows; an empty string still counts as present. With
     * both numbers set, the text shows "phone / cellPhone", but a tap dials only phone.
     */
    private fun setUpContactSection(curContact: Contact?) {
        if (curContact != null) {
            if (curContact.phone != null && curContact.cellPhone != null) {
                stubBinding.phoneNumber.text = "${curContact.phone} / ${curContact.cellPhone}"
                stubBinding.phoneNumber.setOnClickListener {
                    val call = Intent(Intent.ACTION_DIAL)
                    call.data = Uri.parse("tel:${curContact.phone}")
                    startActivity(call)
                }
            } else if (curContact.cellPhone != null) {
                stubBinding.phoneNumber.text = curContact.cellPhone
                stubBinding.phoneNumber.setOnClickListener {
                    val call = Intent(Intent.ACTION_DIAL)
                    call.data = Uri.parse("tel:${curContact.cellPhone}")
                    startActivity(call)
                }
            } else if (curContact.phone != null) {
                stubBinding.phoneNumber.text = curContact.phone
                stubBinding.phoneNumber.setOnClickListener {
                    val call = Intent(Intent.ACTION_DIAL)
                    call.data = Uri.parse("tel:${curContact.phone}")
                    startActivity(call)
                }
            } else {
                stubBinding.phoneNumber.visibility = View.GONE
                stubBinding.phoneNumberIcon.visibility = View.GONE
            }

            if (curContact.email != null) {
                stubBinding.email.text = curContact.email
                stubBinding.email.setOnClickListener {
                    // ACTION_SENDTO with a mailto: URI limits handlers to email apps. When none is
                    // installed, resolveActivity returns null and the tap does nothing.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(curContact.email))
                    }
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            } else {
                stubBinding.email.visibility = View.GONE
                stubBinding.emailIcon.visibility = View.GONE
            }
        } else {
            stubBinding.phoneNumber.visibility = View.GONE
            stubBinding.phoneNumberIcon.visibility = View.GONE
            stubBinding.email.visibility = View.GONE
            stubBinding.emailIcon.visibility = View.GONE
        }
    }

    /**
     * The facility list is used here only to decide whether the section appears.
     * CabinFacilitiesFragment gets just the cabin id.
     */
    private fun setFacilitiesSection(facilities: List<FacilityType>?, currentCabin: CabinEntity) {
        if (facilities == null || facilities.isEmpty()) {
            stubBinding.facilities.visibility = View.GONE
        } else {
            val fragment = CabinFacilitiesFragment()
            val facilitiesArgs = Bundle()
            facilitiesArgs.putLong("shortId", currentCabin.shortId!!)
            fragment.arguments = facilitiesArgs

            val fragmentManager: FragmentManager = childFragmentManager
            fragmentManager.beginTransaction()
                .replace(R.id.facilities, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Accessibility pictures are those whose tags contain the tag, in AccessibilityOrderComparator
     * order. The section is composed only if there is a description, a picture or an accessibility
     * entry; otherwise the view is left with no content.
     */
    private fun setAccessibilitySection(currentCabin: CabinEntity, picturesList: List<MediaEntity>?) {
        val accessibilityPics = picturesList?.filter { media ->
            media.tags?.contains("accessibility") == true
        }?.sortedWith(AccessibilityOrderComparator())
        val accessibilityDescription = currentCabin.accessibilityDescription

        if (!accessibilityDescription.isNullOrBlank() ||
            !accessibilityPics.isNullOrEmpty() ||
            !currentCabin.accessibilities.isNullOrEmpty()
        ) {
            stubBinding.accessibilityComposeView.setContent {
                CabinItemAccessibilitySection(
                    currentCabin,
                    accessibilityPics.orEmpty()
                )
            }
        }
    }

    /**
     * Both slots use the same handler and the same key-value pair, and differ only in ad unit id.
     */
    private fun setUpAds() {
        val ad1 = AdRequest("AD_UNIT_ID_1").addKeyValue("version", "4.3")
        stubBinding.adView1.loadAd(ad1, false, adHandler)
        val ad2 = AdRequest("AD_UNIT_ID_2").addKeyValue("version", "4.3")
        stubBinding.adView2.loadAd(ad2, false, adHandler)
    }

    private fun getAdHandler(): LoadAdHandler = CabinItemAdHandler()

    /**
     * Uses the activity as context to open a fixed help-centre article, with the contact-us button
     * hidden.
     */
    internal fun serviceInfoOnClick() {
        ViewArticleActivity.builder(360012795319L).withContactUsButtonVisible(false)
            .show(requireActivity())
    }

    /**
     * Both ad views restore from the same bundle they saved into in onSaveInstanceState.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            stubBinding.adView1.restoreState(savedInstanceState)
            stubBinding.adView2.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        stubBinding.adView1.saveState(savedInstanceState)
        stubBinding.adView2.saveState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the view can be changed directly
     * here.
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
     * Booking is enabled when either enabled or only is true and a url exists. For example,
     * enabled=false, only=true with a url gives true, while enabled=true with url null gives
     * false; a null booking also gives false.
     */
    private fun isBookingEnabled(): Boolean {
        cabin.booking?.let {
            return (it.enabled == true || it.only == true) && it.url != null
        }
        return false
    }

    /**
     * The dialog is shown on the activity's fragment manager, not childFragmentManager, so it is
     * not tied to this fragment's children.
     */
    internal fun openOpeningHours(currentCabin: CabinEntity) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val newFragmentArgs = Bundle()
        newFragmentArgs.putLong("shortId", currentCabin.shortId!!)
        val newFragment = OpeningHoursFragment()
        newFragment.arguments = newFragmentArgs
        newFragment.show(fragmentManager, "dialog")
    }

    /**
     * Expanded layout: adds top space, hides the drag handle, points the chevron down and logs
     * feature_card_expanded. Logging reads cabin, so it requires that a cabin has already been
     * emitted.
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
        logCabinEvent("feature_card_expanded")

        if (!::stubBinding.isInitialized) {
            binding.stub.inflate()
        }
    }

    /**
     * Reads the field cabin, so this may only run after the observer has assigned it.
     */
    private fun logCabinEvent(eventName: String) {
        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties["name"] = cabin.name
        eventProperties["id"] = cabin.shortId.toString()
        eventProperties["type"] = "cabin"
        StatLogUtil.logEvent(requireContext(), eventName, eventProperties)
    }

    /**
     * Scrolls the details back to the top so a minimized card shows its beginning.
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

    /**
     * The listener is reassigned on each emission and captures currentCabin. It reads isBookmarked
     * when clicked, so the dialog gets the latest bookmark state.
     */
    private fun setupBookmarkButton(currentCabin: CabinEntity) {
        val item = bookmarkViewModel.getSavedItem(currentCabin.shortId)
        item.observe(viewLifecycleOwner) {
            if (it != null) {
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
            binding.bookmarkButton.setOnClickListener {
                // The item built from the cabin and its bookmark flag is posted, and the
                // add-to-list dialog is left to whichever subscriber handles ShowAddToListDialog.
                val si = ListShortItem.createFromCabin(currentCabin, isBookmarked)
                EventBus.getDefault().post(ShowAddToListDialog(si))
            }
        }
    }
}
