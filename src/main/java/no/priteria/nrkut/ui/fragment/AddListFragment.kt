/*
 * Builds the form for creating a new list from a name, a description and a public switch, and
 * hands it to the activity-scoped AddBookmarkViewModel on save. The name must be at least two
 * characters long. Leaving the field with a shorter name shows an inline error, and pressing save
 * with one asks the view model to show the same message instead of creating the list. An optional
 * ListShortItem taken from the arguments is passed along with the new list.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentAddListBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel
import no.priteria.nrkut.util.DeviceUtil
import zendesk.support.guide.ViewArticleActivity

class AddListFragment : Fragment() {

    private var _binding: FragmentAddListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view and is shared
     * with any other fragment of that activity that requests it.
     */
    private val viewModel: AddBookmarkViewModel by activityViewModels()
    /**
     * Stays null when there are no arguments or "shortItem" is missing or not a ListShortItem, and
     * createMyList then receives null.
     */
    private var shortItem: ListShortItem? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddListBinding.inflate(inflater, container, false)
        val root: View = binding.root


        if (arguments != null) {
            shortItem = arguments?.getSerializable("shortItem") as? ListShortItem
        }

        binding.name.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Only losing focus validates, and gaining focus falls through and clears the
                // error: a one-letter name shows the error on blur and loses it when the user taps
                // back in.
                if (binding.name.text!!.length < 2) {
                    binding.nameTextfield.error = getString(R.string.bookmarks_new_list_name_validate_error)
                    return@setOnFocusChangeListener
                }
            }
            binding.nameTextfield.error = null
        }

        binding.saveButton.setOnClickListener {
            if (binding.name.text!!.length >= 2) {
                viewModel.createMyList(binding.name.text.toString(), binding.description.text.toString(), binding.publicSwitch.isChecked, shortItem)
            } else {
                viewModel.showError(R.string.bookmarks_new_list_name_validate_error)
            }
        }

        // Below a DeviceUtil height of 900, the description wrapper is pinned to 150 pixels.
        if (DeviceUtil.deviceHeight(requireContext()) < 900) {
            //On small screens, fix the height of the description field.
            binding.descriptionWrapper.apply {
                layoutParams.height = 150
                invalidate()
            }
        }

        binding.publicListInfoButton.setOnClickListener {
            // Opens the help article about public lists, with its contact button hidden.
            ViewArticleActivity.builder(4782046698002L)
                    .withContactUsButtonVisible(false)
                    .show(requireContext())
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
