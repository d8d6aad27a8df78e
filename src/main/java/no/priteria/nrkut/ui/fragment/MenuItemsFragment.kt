/*
 * Builds a profile menu from three preference XML resources and acts on taps by preference key.
 * Depending on the key, a tap opens an activity, shows a help article, shows a bottom sheet or
 * sets a flag in the profile view model. While the view exists, entries that need a logged-in user
 * are shown or hidden to match the user view model's data. The offline map list is opened for a
 * result, and a returned map id goes to the main activity view model. The divider setters are
 * overridden so no divider is drawn.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.activity.MyCheckinsActivity
import no.priteria.nrkut.ui.activity.MyOfflineMapsActivity
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import no.priteria.nrkut.ui.viewmodel.ProfileViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import zendesk.support.guide.ViewArticleActivity

@AndroidEntryPoint
class MenuItemsFragment() : Hilt_MenuItemsFragment() {

    /**
     * All three view models are scoped to the host activity, so other parts of that activity see
     * the same instances.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * This is registered as a property initializer, before the fragment is created, because the
     * Activity Result API rejects registration once the fragment has started.
     */
    val startOfflineMapListForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // A cancelled result or a null intent does nothing, but an OK result without
                // "offlineMapId" still passes 0 on.
                val offlineMapId = it.getLongExtra("offlineMapId", 0L)
                mainActivityViewModel.openOfflineMap(offlineMapId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entries that need a logged-in user are only shown when logged in
        userViewModel.userData.observe(viewLifecycleOwner) {
            // Each lookup is null-safe, so a key missing from the loaded XML is skipped rather
            // than crashing.
            preferenceScreen.findPreference<Preference>("menu_item_checkins")?.isVisible = it.isLoggedIn
            preferenceScreen.findPreference<Preference>("menu_item_sjekkut_list")?.isVisible = it.isLoggedIn
            preferenceScreen.findPreference<Preference>("menu_item_my_trips")?.isVisible = it.isLoggedIn
            preferenceScreen.findPreference<Preference>("menu_item_my_lists")?.isVisible = it.isLoggedIn
        }
    }

    // Dividers are always hidden, whatever is requested
    override fun setDivider(divider: Drawable?) {
        // The requested drawable is ignored and a transparent one is passed to the base class.
        super.setDivider(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Any requested height is replaced by 0.
     */
    override fun setDividerHeight(height: Int) {
        super.setDividerHeight(0)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Each call appends to the same screen, so the order of these calls sets the order of the
        // menu sections.
        addPreferencesFromResource(R.xml.profile_menu_checkin_feature)
        addPreferencesFromResource(R.xml.profile_menu_actions)
        addPreferencesFromResource(R.xml.profile_menu_help)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Keys not listed here get no handling of their own and only reach the base class below.
        when (preference.key) {
            "menu_item_offline_maps" -> startOfflineMapListForResult.launch(Intent(requireActivity(), MyOfflineMapsActivity::class.java))
            "menu_item_checkins" -> startActivity(Intent(requireContext(), MyCheckinsActivity::class.java))
            "menu_item_about" -> ViewArticleActivity.builder(360003454199L).withContactUsButtonVisible(false).show(requireContext())
            "menu_item_terms" -> ViewArticleActivity.builder(360003958100L).withContactUsButtonVisible(false).show(requireContext())
            "menu_item_privacy" -> ViewArticleActivity.builder(360002787940L).withContactUsButtonVisible(false).show(requireContext())
            "menu_item_my_lists" -> MyListsPlaceholderDialogFragment.getInstance().show(childFragmentManager, "")
            "menu_item_my_trips" -> profileViewModel.toggleShowMyTrips(true)
            "menu_item_feedback" -> ViewArticleActivity.builder(8739789520018L).withContactUsButtonVisible(false).show(requireContext())
        }
        // The base result is returned for every key, including those already handled above.
        return super.onPreferenceTreeClick(preference)
    }
}
