/*
 * Shows the stored offline maps in a list and lets the user delete a map, retry its download,
 * start a new download, or pick a map to send back to the host activity. Two view-model sources
 * feed the screen. The observed allOfflineMaps list only switches between the list and the
 * empty-state text, while the flow from fetchOfflineMaps supplies the adapter's rows. The fragment
 * passes itself as all three adapter listeners, so row actions come back into its callbacks. When
 * the download activity returns RESULT_OK, the list scrolls back to the top.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.databinding.FragmentOfflineMapsBinding
import no.priteria.nrkut.ui.activity.DownloadOfflineMapActivity
import no.priteria.nrkut.ui.adapters.OfflineMapsAdapter
import no.priteria.nrkut.ui.viewmodel.OfflineMapsViewModel

class OfflineMapsFragment : Fragment(), OfflineMapsAdapter.OnListViewClickListener, OfflineMapsAdapter.OnRetryDownloadClickListener, OfflineMapsAdapter.OnRegionListener {

    companion object {
        /**
         * Request code that lets onActivityResult recognise the result of the download activity
         * started from the FAB.
         */
        private const val START_NEW_DOWLOAD = 101
        fun getInstance(): OfflineMapsFragment {
            return OfflineMapsFragment()
        }
    }

    private lateinit var binding: FragmentOfflineMapsBinding
    lateinit var offlineMapsAdapter: OfflineMapsAdapter
    private val offlineMapsViewModel: OfflineMapsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOfflineMapsBinding.inflate(inflater, container, false)
        // The same fragment instance serves as the list-click, retry and region listener.
        offlineMapsAdapter = OfflineMapsAdapter(this, this, this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = offlineMapsAdapter

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. An empty
        // list hides the RecyclerView and shows emptyText. Any other list does the reverse.
        offlineMapsViewModel.allOfflineMaps.observe(viewLifecycleOwner) { mapsEntities ->
            if (mapsEntities.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
            }
        }

        binding.locationFab.setOnClickListener {
            val intent = Intent(activity, DownloadOfflineMapActivity::class.java)
            startActivityForResult(intent, START_NEW_DOWLOAD)
        }

        fetchOfflineMaps()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes, or with a non-OK result code, are ignored.
        if (requestCode == START_NEW_DOWLOAD && resultCode == Activity.RESULT_OK) {
            //Scroll to first item.
            scrollToFirstItem()
        }
    }

    private fun fetchOfflineMaps() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so collection ends with the view. collectLatest
            // cancels a still-running submitData call as soon as a newer value is emitted.
            offlineMapsViewModel.fetchOfflineMaps().collectLatest { data ->
                offlineMapsAdapter.submitData(data)
            }
        }
    }


    override fun onRegionDelete(offlineMapId: Long) {
        // Returns early if the fragment is no longer attached, because requireContext would throw
        // then.
        if (!(isAdded)) return
        val builder = AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)
        builder.setPositiveButton(R.string.dialog_slett) { _: DialogInterface?, _: Int ->
            offlineMapsViewModel.delete(offlineMapId)
        }
        // The empty handler just lets the dialog close without deleting.
        builder.setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface, id: Int -> }
        builder.setTitle(R.string.offline_delete_map_title)
            .setMessage(R.string.offline_delete_map_text)
        val alert = builder.create()
        alert.show()
        // The buttons are looked up and recoloured after show(), once the dialog has been created
        // and displayed.
        val positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativebutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        positiveButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColor
            )
        )
        negativebutton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColor
            )
        )
    }

    override fun onListViewItemClicked(offlineMap: OfflineMapsEntity?) {
        // Return the selected map id to the calling activity
        val offlineMapId = offlineMap?.id
        val intent = Intent()
        intent.putExtra("offlineMapId", offlineMapId)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        // Finishing the host activity closes this screen. The caller reads the id from the
        // "offlineMapId" extra.
        requireActivity().finish()
    }

    private fun scrollToFirstItem() {
        val handler = Handler()
        // The scroll runs 500 ms later, after onActivityResult has returned. It uses binding at
        // that moment.
        handler.postDelayed({
            binding.recyclerView.scrollToPosition(0)
        }, 500)
    }



    override fun onRetryDownloadClicked(offlineMap: OfflineMapsEntity?) {
        // A null entity is ignored, so no download is requested.
        if (offlineMap == null) return
        offlineMapsViewModel.downloadOfflineMap(offlineMap)
    }
}
