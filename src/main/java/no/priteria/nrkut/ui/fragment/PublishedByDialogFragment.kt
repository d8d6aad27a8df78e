package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import no.priteria.nrkut.databinding.FragmentPublishedByDialogBinding

/**
 * Explains who publishes an entry that has no owner group; the text is all in its layout.
 */
class PublishedByDialogFragment : DialogFragment() {

    private var _binding: FragmentPublishedByDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPublishedByDialogBinding.inflate(inflater, container, false)
        // The layout holds no button, so a tap anywhere on it closes the dialog.
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
