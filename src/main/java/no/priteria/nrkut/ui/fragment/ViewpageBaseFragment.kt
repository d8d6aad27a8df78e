/*
 * Base fragment that gives each subclass instance its own fragment-scoped ConnectionViewModel and
 * a fixed networkWarningHeight; its onViewCreated does nothing.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import no.priteria.nrkut.ui.viewmodel.ConnectionViewModel

abstract class ViewpageBaseFragment : Fragment() {
    val networkWarningHeight = 25
    val connectionViewModel: ConnectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
