/*
 * A bottom sheet hosts a two-page pager for adding an item to a list or creating a new list, with
 * the page picked by the shared view model's state rather than by swiping. The close and back
 * buttons and the system back key only report to the view model. Four collectors each watch one
 * slice of `uiState` while the view is started: the error, the close flag, back button visibility
 * and the current step. Closing happens when the view model raises its close flag, and destroying
 * the fragment resets the view model.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentAddDialogBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.uistates.AddBookmarkStepState
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel

/**
 * Add Dialog Fragment holding a ViewPager with the 'Add To List' and 'Add List' fragments.
 * Swiping is disabled; the page is chosen from the view model state. It is the instance for
 * showing the error snackbar.
 */
class AddDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, so `binding` throws if it is read outside that
     * span.
     */
    private var _binding: FragmentAddDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the state outlives this dialog and is shared with anything else
     * in the same activity that uses it.
     */
    private val viewModel: AddBookmarkViewModel by activityViewModels()

    companion object {
        fun getInstance(): AddDialogFragment {
            return AddDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogUTTheme) {
            /**
             * Default back handling runs first, then the view model is told, the same call the
             * back button makes.
             */
            override fun onBackPressed() {
                super.onBackPressed()
                viewModel.tappedCloseBackButton()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The root view sits inside the sheet container that carries the BottomSheetBehavior;
        // `from` throws IllegalArgumentException if that parent has none.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opening fully and skipping the collapsed state means a drag down hides the sheet instead
        // of stopping at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddDialogBinding.inflate(inflater)

        // `as?` turns a missing or wrongly typed argument into null, and that null is passed on to
        // both pages.
        val item = arguments?.getSerializable("shortItem") as? ListShortItem

        // Only the top two corners are rounded, by 40 pixels each, so the header blends into the
        // sheet's top edge.
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, 40.0f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 40.0f)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        ViewCompat.setBackground(binding.topView, shapeDrawable)

        // send args built from the short item fragment arg to several fragments
        val args = Bundle()
        // Both pages receive this same Bundle instance.
        args.putSerializable("shortItem", item)
        val addToListFragment = AddToListFragment()
        addToListFragment.arguments = args
        val addListFragment = AddListFragment()
        addListFragment.arguments = args

        binding.viewPager.adapter = AddListAdapter(requireActivity(), addToListFragment, addListFragment)
        // With two pages, a limit of 2 keeps both alive, so switching steps does not recreate
        // either one.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so the page changes only through setCurrentItem in the step collector
        // below.
        binding.viewPager.isUserInputEnabled = false

        binding.closeButton.setOnClickListener { viewModel.closeDialog() }
        binding.backButton.setOnClickListener { viewModel.tappedCloseBackButton() }

        // Because of distinctUntilChanged, an error is shown only when its value changes; a null
        // value reaches showError and does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.errorMsg }
                .distinctUntilChanged()
                .collect { errorMsg ->
                    showError(errorMsg)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.closeFilterAction }
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        // The flag is consumed before dismissing, so it reads false again and a
                        // later true passes distinctUntilChanged.
                        viewModel.consumeCloseFilterAction()
                        this@AddDialogFragment.dismiss()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.backButtonIsActive }
                .distinctUntilChanged()
                .collect { showBackButton ->
                    binding.backButton.visibility = if (showBackButton) View.VISIBLE else View.GONE
                }
        }

        // Compares the whole state by equality, so a change to any field reruns this block and
        // sets the page and title again from `step`.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { viewState ->

                    when(viewState.step) {
                        // set to first page and update header text
                        is AddBookmarkStepState.AddToList -> {
                            binding.viewPager.setCurrentItem(0)
                            binding.title.text = getString(R.string.bookmarks_new_list_add_list_header)
                        }
                        // set to second page and update header text
                        is AddBookmarkStepState.AddList -> {
                            binding.viewPager.setCurrentItem(1)
                            binding.title.text = getString(R.string.bookmarks_new_list_header)
                        }
                        else -> {}
                    }
                }
        }

        return binding.root
    }

    /**
     * Both the OK action and every dismissal call consumeError, so tapping OK runs it twice: once
     * directly and once from onDismissed.
     */
    fun showError(errorMsgResourceId: Int?) {
        errorMsgResourceId?.let {
            val snackbar = Snackbar.make(binding.viewPager, getString(it), Snackbar.LENGTH_LONG)
            // The raised elevation keeps the snackbar drawn above the pager's pages.
            snackbar.view.elevation = 1000.0f
            snackbar
                .setAction(getString(R.string.dialog_ok)) {
                    snackbar.dismiss()
                    viewModel.consumeError()
                }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        viewModel.consumeError()
                    }

                    override fun onShown(transientBottomBar: Snackbar?) {
                        super.onShown(transientBottomBar)
                    }
                })
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity, so without this reset the next dialog would
        // start from this one's last state.
        viewModel.resetToMainState()
        _binding = null
    }

    /**
     * Built on the child fragment manager and the view lifecycle, it hands out the two prebuilt
     * fragments instead of creating new ones; any position other than 0 or 1 returns the first
     * page.
     */
    private inner class AddListAdapter(fa: FragmentActivity, private val addToListFragment: AddToListFragment, private val addListFragment: AddListFragment) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> addToListFragment
                1 -> addListFragment

                // This should never happen!
                else -> addToListFragment
            }
        }
    }
}
