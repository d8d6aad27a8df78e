/*
 * Shows the map settings as a bottom sheet that opens to a fixed offset from the top of the
 * screen. Each control writes to MapPreferencesViewModel, and one observer of its preferences
 * LiveData sets every switch and the stroke on the background-map choices. So the view model's
 * state, not the click, decides what is shown. The activity-scoped MapFragmentViewModel is told to
 * hide search and filter when the view is built, and to re-evaluate them in onStop. UserViewModel
 * is read only to gate the check-ins switch on login state.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentSettingsBinding
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel
import no.priteria.nrkut.ui.viewmodel.MapPreferencesViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import no.priteria.nrkut.util.DeviceUtil
import zendesk.support.guide.ViewArticleActivity

@AndroidEntryPoint
class SettingsFragment() : Hilt_SettingsFragment() {

    /**
     * Assigned in onCreateView. onStart and the listeners rely on it, so they must not run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to this fragment. The activity-scoped view models below are shared with the map
     * screen.
     */
    private val mapPreferencesViewModel: MapPreferencesViewModel by viewModels()
    private val mapFragmentViewModel: MapFragmentViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private var isOffline = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the themed BottomSheetDialog so that onStart can find the design_bottom_sheet view
        // inside it.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogUTTheme)
    }

    override fun onStart() {
        super.onStart()

        // The dialog is created by onCreateDialog, so it is expected to exist here. The !! below
        // throws if it does not.
        val dialog = dialog

        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
        val fullHeight = DeviceUtil.deviceHeight(requireContext())
        // The sheet's top edge sits 20% of the screen height below the top, e.g. a 2000 px tall
        // device gives 400 px.
        val expandedHeight = (fullHeight * 0.20).toInt()

        // With fit-to-contents turned off, the behaviour uses expandedOffset for the expanded
        // position instead of the content height.
        bottomSheetBehaviour.isFitToContents = false
        bottomSheetBehaviour.isDraggable = true
        bottomSheetBehaviour.expandedOffset = expandedHeight
        val margin = DeviceUtil.dpToPx(16)

        // The sheet is as tall as its parent but shifted down by expandedHeight. The zoom
        // section's bottom margin of that same amount keeps it out of the part pushed below the
        // screen edge.
        DeviceUtil.setMargins(
            binding.zoomButtonsSection,
            margin,
            margin,
            margin,
            expandedHeight
        )

        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        @JvmStatic
        fun getInstance(): SettingsFragment {
            // Creates a fragment with no arguments. Nothing is passed through a Bundle.
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        setupInfoButtons()
        setupSettings()

        // Hidden while settings are open. onStop restores them through
        // evaluateSearchAndFilterState.
        mapFragmentViewModel.hideSearchAndFilter(true)

        // Rounds only the two top corners with a 40 px radius, so the sheet's header blends with
        // the bottom-sheet shape.
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, 40f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 40f)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        ViewCompat.setBackground(binding.topView, shapeDrawable)

        binding.closeButton.setOnClickListener { dismiss() }
        binding.resetButton.setOnClickListener {
            mapPreferencesViewModel.reset()
        }

        // Runs on every preference change and sets every control from it, including after reset().
        mapPreferencesViewModel.getMapPreferencesAsLiveData().observe(viewLifecycleOwner) {
            val strokeWidth = DeviceUtil.dpToPx(3).toFloat()
            // Exactly one background map gets the 3 dp stroke. Both flags false selects overview.
            // Greyscale true selects greyscale whatever the topo flag is. Topo true with greyscale
            // false selects topo.
            if (!it.isTopoMapEnabled && !it.isGreyScaleMapEnabled) {
                binding.topoMap.strokeWidth = 0F
                binding.topoGreyscaleMap.strokeWidth = 0F
                binding.overviewMap.strokeWidth = strokeWidth
            }
            if (it.isGreyScaleMapEnabled) {
                binding.topoMap.strokeWidth = 0F
                binding.topoGreyscaleMap.strokeWidth = strokeWidth
                binding.overviewMap.strokeWidth = 0F
            }
            if (it.isTopoMapEnabled && !it.isGreyScaleMapEnabled) {
                binding.topoMap.strokeWidth = strokeWidth
                binding.topoGreyscaleMap.strokeWidth = 0F
                binding.overviewMap.strokeWidth = 0F
            }
            // Setting isChecked here fires the switch listeners, which ignore it because the
            // switch is not pressed.
            binding.slopeSwitch.isChecked = it.isSlopesEnabled
            binding.zoomControlsSwitch.isChecked = it.areZoomButtonsEnabled
            binding.scalebarSwitch.isChecked = it.isScaleBarEnabled
            binding.summerTrailsSwitch.isChecked = it.areSummerTrailsEnabled
            binding.winterTrailsSwitch.isChecked = it.areWinterTrailsEnabled
            binding.myCheckinsSwitch.isChecked = it.areMyCheckinsEnabled
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        mapFragmentViewModel.evaluateSearchAndFilterState()
    }

    override fun onResume() {
        super.onResume()
        if (isOffline) {
            binding.slopesMapLayer.visibility = View.GONE
            binding.showInMapLayersTitle.visibility = View.GONE
        }
    }

    /**
     * Each info button opens the support article with the numeric id given to the builder, with
     * the contact-us button hidden.
     */
    private fun setupInfoButtons() {
        binding.summerTrailsInfoButton.setOnClickListener {
            ViewArticleActivity.builder(360002771699)
                .withContactUsButtonVisible(false)
                .show(requireContext())
        }
        binding.winterTrailsInfoButton.setOnClickListener {
            ViewArticleActivity.builder(360011781719)
                .withContactUsButtonVisible(false)
                .show(requireContext())
        }

        binding.slopesInfoButton.setOnClickListener {
            ViewArticleActivity.builder(360011554920)
                .withContactUsButtonVisible(false)
                .show(requireContext())
        }

        binding.chooseBackgroundMapInfoButton.setOnClickListener {
            ViewArticleActivity.builder(360002780040)
                .withContactUsButtonVisible(false)
                .show(requireContext())
        }
    }

    private fun setupSettings() {
        // Each switch only writes the preference when the change comes from a user press. Changes
        // made by the observer are ignored, so no write is echoed back to the view model.
        binding.summerTrailsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mapPreferencesViewModel.setAreSummerTrailsEnabled(isChecked)
            }
        }
        binding.winterTrailsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mapPreferencesViewModel.setAreWinterTrailsEnabled(isChecked)
            }
        }
        // The three background-map views act as one choice by setting both flags together.
        // Greyscale also sets topo to true, which matches the stroke rules in the observer.
        binding.topoMap.setOnClickListener {
            mapPreferencesViewModel.setIsTopoMapEnabled(true)
            mapPreferencesViewModel.setIsGreyscaleMapEnabled(false)
        }
        binding.topoGreyscaleMap.setOnClickListener {
            mapPreferencesViewModel.setIsTopoMapEnabled(true)
            mapPreferencesViewModel.setIsGreyscaleMapEnabled(true)
        }
        binding.overviewMap.setOnClickListener {
            mapPreferencesViewModel.setIsTopoMapEnabled(false)
            mapPreferencesViewModel.setIsGreyscaleMapEnabled(false)
        }
        binding.slopeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mapPreferencesViewModel.setIsSlopesEnabled(isChecked)
            }
        }
        binding.zoomControlsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mapPreferencesViewModel.setAreZoomButtonsEnabled(isChecked)
            }
        }
        binding.scalebarSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mapPreferencesViewModel.setIsScaleBarEnabled(isChecked)
            }
        }
        binding.myCheckinsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Only turning the switch on is blocked, and only when user data is loaded and
                // shows the user as logged out. If userData is still null, the preference is
                // written as requested.
                if (isChecked && userViewModel.userData.value != null && !userViewModel.userData.value!!.isLoggedIn) {
                    Toast.makeText(
                        activity,
                        getString(R.string.error_show_checkins_user_not_logged_in),
                        Toast.LENGTH_LONG
                    ).show()
                    // Puts the switch back to off. The preference is not set to true in this path.
                    binding.myCheckinsSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }
                mapPreferencesViewModel.setAreMyCheckinsEnabled(isChecked)
            }
        }
    }
}
