/*
 * Shows the user's check-ins as a Compose screen and opens guestbook bottom sheets when event-bus
 * messages arrive. The activity listens to the default EventBus only between onStart and onStop,
 * so ShowGuestbook and ShowAddGuestbookEntry events posted while it is stopped never reach it.
 * Both handlers run on the main thread and drop any event whose shortItem is null. For add-entry
 * events the sheet's subtitle comes from the item's kind: point of interest or cabin; any other
 * ListShortItem opens nothing.
 */
package no.priteria.nrkut.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.events.ShowGuestbook
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsScreen
import no.priteria.nrkut.ui.fragment.AddGuestbookEntryBottomSheetDialogFragment
import no.priteria.nrkut.ui.fragment.GuestbookBottomSheetDialogFragment
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.support.guide.ViewArticleActivity

@AndroidEntryPoint
class MyCheckinsActivity: Hilt_MyCheckinsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                MyCheckinsScreen(
                    onBackClicked = { onBackPressed() },
                    checkinMoreInfoClicked = { checkinInfoClicked(this@MyCheckinsActivity) }
                )
            }
        }
    }

    /**
     * Back only finishes the activity, without calling the superclass implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The Compose callback passes this activity as the context. The article opens with its
     * contact-us button hidden.
     */
    fun checkinInfoClicked(context: Context) {
        // Zendesk help article about check-ins
        ViewArticleActivity.builder(360020526299L)
            .withContactUsButtonVisible(false)
            .show(context)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unregister in onStop, so the subscription exists only while the activity is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode is required here because the handler shows fragments through
     * supportFragmentManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowGuestbook) {
        showGuestbook(event)
    }

    private fun showGuestbook(event: ShowGuestbook) {
        event.shortItem?.let {
            GuestbookBottomSheetDialogFragment().newInstance(it).show(supportFragmentManager, "GuestbookDialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowAddGuestbookEntry) {
        event.shortItem?.let {
            // checkinId, the offline flag and an optional existing entry are forwarded unchanged
            // to the add-entry sheet.
            showGuestbookMessage(event.checkinId, event.isSavedOffline, it, event.guestbookEntry)
        }
    }

    private fun showGuestbookMessage(
        checkinId: Int,
        isSavedOffline: Boolean,
        shortItem: ListShortItem,
        guestbookEntry: GuestbookEntry?,
    ) {
        // Both branches open the same fragment under the same tag. Only the subtitle source
        // differs.
        if (shortItem is PoiListShortItem) {
            val subTitle = POIUtil.getPOITypeName(shortItem.type)
            AddGuestbookEntryBottomSheetDialogFragment()
                .newInstance(shortItem, subTitle, checkinId, isSavedOffline, guestbookEntry)
                .show(supportFragmentManager, "CreateDiaryDialog")
        } else if (shortItem is CabinListShortItem) {
            // The second argument is passed as null, and this activity serves as the context for
            // the lookup.
            val subTitle = CabinUtil.getCabinSubTitle(
                shortItem.serviceLevel,
                null,
                this
            )
            AddGuestbookEntryBottomSheetDialogFragment()
                .newInstance(shortItem, subTitle, checkinId, isSavedOffline, guestbookEntry)
                .show(supportFragmentManager, "CreateDiaryDialog")
        }
    }

}
