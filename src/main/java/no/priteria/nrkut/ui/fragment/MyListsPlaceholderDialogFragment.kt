/*
 * Shows a placeholder bottom sheet with a close button and a top view whose top corners are
 * rounded. The dialog uses its own theme, and pressing back simply dismisses it. onCreateView
 * creates the binding and keeps it in a nullable field, and the non-null accessor throws if it is
 * read while that field is null.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMyListsPlaceholderBinding

class MyListsPlaceholderDialogFragment(): BottomSheetDialogFragment() {

    private var _binding: FragmentMyListsPlaceholderBinding? = null
    /**
     * This throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun getInstance() = MyListsPlaceholderDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In this anonymous subclass, dismiss refers to the dialog's own method, so back closes
        // the sheet at once.
        val bottomSheetDialogFragmentWithBackPress: BottomSheetDialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogUTTheme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        return bottomSheetDialogFragmentWithBackPress
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the bottom sheet container attaches the root.
        _binding = FragmentMyListsPlaceholderBinding.inflate(inflater)
        binding.closeButton.setOnClickListener { dismiss() }

        // The two top corners get a 40-pixel rounded radius, and the bottom corners keep the
        // default square shape.
        val shapeAppearanceModel = ShapeAppearanceModel()
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 40f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 40f)
                .build()

        val bottomSheetBackground = MaterialShapeDrawable(shapeAppearanceModel)
        // ViewCompat is used so the background is set the same way on every API level.
        ViewCompat.setBackground(binding.topView, bottomSheetBackground)
        return binding.root
    }
}
