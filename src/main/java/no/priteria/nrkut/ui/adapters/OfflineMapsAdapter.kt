/*
 * Shows offline map regions from a paged source as cards, each reporting its download state, a
 * static preview image once finished, and buttons to retry or delete. The adapter creates holders
 * and, on each bind, passes the holder the three listeners from its constructor. Clicks are
 * therefore reported back to the owner rather than acted on here. Status values from -1 to 4 pick
 * the card's texts and decide whether retry, preview and item clicks are active. The diff callback
 * decides when a changed entity redraws, limiting progress redraws to in-range changes.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.CoordinateBounds

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.PolylineEncoder

import timber.log.Timber

class OfflineMapsAdapter(
        private val onRegionListener: OnRegionListener,
        private val onListViewClickListener: OnListViewClickListener,
        private val onRetryDownloadClickListener: OnRetryDownloadClickListener
) : PagingDataAdapter<OfflineMapsEntity, OfflineMapsAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself; the cast
        // throws ClassCastException unless the layout's root is a RelativeLayout.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_offline_map, parent, false) as RelativeLayout
        view.isClickable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PagingDataAdapter returns null here for a placeholder; such a row is left unbound and
        // keeps whatever an earlier bind put there.
        val currentRegion = getItem(position)

        if (currentRegion != null) {
            holder.bindPost(currentRegion, onRegionListener, onListViewClickListener, onRetryDownloadClickListener)
        }
    }

    interface OnRegionListener {
        fun onRegionDelete(id: Long)
    }

    interface OnListViewClickListener {
        fun onListViewItemClicked(offlineMap: OfflineMapsEntity?)
    }

    interface OnRetryDownloadClickListener {
        fun onRetryDownloadClicked(offlineMap: OfflineMapsEntity?)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cell: CardView = v.findViewById(R.id.cell)
        val title: TextView = v.findViewById(R.id.title)
        val subTitle: TextView = v.findViewById(R.id.subTitle)
        val subSubTitle: TextView = v.findViewById(R.id.subSubTitle)
        val map: SimpleDraweeView = v.findViewById(R.id.icon)
        val deleteIcon: ImageView = v.findViewById(R.id.deleteOfflineMap)
        val retryButton: LinearLayout = v.findViewById(R.id.retryButton)

        /**
         * Read from the application singleton on every access, so string lookups don't depend on a
         * view's context.
         */
        private val context: Context
            get() = UtApplication.getContext()

        fun bindPost(offlineMap: OfflineMapsEntity,
                     onRegionListener: OnRegionListener,
                     onListViewClickListener: OnListViewClickListener,
                     onRetryDownloadClickListener: OnRetryDownloadClickListener) {
            // Handle the different download states
            Timber.d("Download status: Status id=%s", offlineMap.downloadStatus.toString())
            // Each branch sets both subtitles and the retry button, so a recycled holder never
            // keeps text from its previous item; a status outside -1..4 matches no branch and
            // leaves those views as they were.
            if (offlineMap.downloadStatus == -1) {
                subTitle.text = context.getString(R.string.offline_map_card_failed_to_download)
                subSubTitle.text = ""
                retryButton.visibility = View.VISIBLE
                // Asks the owner to restart the download, then at once shows the waiting text and
                // hides the button without waiting for a new entity; the next bind overwrites
                // this.
                retryButton.setOnClickListener {
                    onRetryDownloadClickListener.onRetryDownloadClicked(offlineMap)
                    subTitle.text = context.getString(R.string.offline_map_card_waiting_to_download)
                    subSubTitle.text = ""
                    retryButton.visibility = View.GONE
                }
            } else if (offlineMap.downloadStatus == 0) {
                subTitle.text = context.getString(R.string.offline_map_card_waiting_to_download)
                subSubTitle.text = ""
                retryButton.visibility = View.GONE
            } else if (offlineMap.downloadStatus == 1) {
                subTitle.text = context.getString(R.string.offline_map_card_downloading)
                subSubTitle.text = context.getString(R.string.offline_map_card_downloading_vector_map, offlineMap.vectorProgress.toString())
                retryButton.visibility = View.GONE
            } else if (offlineMap.downloadStatus == 2) {
                subTitle.text = context.getString(R.string.offline_map_card_downloading)
                subSubTitle.text = context.getString(R.string.offline_map_card_downloading_raster_map, offlineMap.rasterProgress.toString())
                retryButton.visibility = View.GONE
            } else if (offlineMap.downloadStatus == 3) {
                subTitle.text = context.getString(R.string.offline_map_card_downloading)
                subSubTitle.text = context.getString(R.string.offline_maps_items)
                retryButton.visibility = View.GONE
            } else if (offlineMap.downloadStatus == 4) {
                subTitle.text = context.getString(R.string.offline_map_card_done_downloading, DeviceUtil.parseTimestampToDate(offlineMap.unixTime))
                // Size is divided by 1024 and shown with one decimal in the device locale, e.g.
                // 3584 gives 3.5, or 3,5 in a comma-decimal locale.
                subSubTitle.text = context.getString(R.string.download_size, String.format(Locale.getDefault(), "%.1f", offlineMap.size / 1024.0))
                retryButton.visibility = View.GONE
            }
            title.text = offlineMap.name

            // Make the offline map clickable
            cell.setOnClickListener {
                // Status is read from the entity captured at bind time, so a row becomes clickable
                // only after a rebind delivers status 4.
                if (offlineMap.downloadStatus == 4) {
                    onListViewClickListener.onListViewItemClicked(offlineMap)
                }
            }

            // Create bounding box geometry to be used as map image
            val coordinateBounds: CoordinateBounds = MapUtil.boundsFromCoordinates(offlineMap.minLon, offlineMap.minLat, offlineMap.maxLon, offlineMap.maxLat)
            // The preview is requested at full device width and a height of 200dp converted to
            // pixels.
            val width: Int = DeviceUtil.deviceWidth(context)
            val height: Int = DeviceUtil.dipToPixels(200f, context)
            if (offlineMap.downloadStatus == 4) {
                // The bounding box is turned into an encoded polyline and then URL-encoded so it
                // can sit inside the static-map URL format string; the image is loaded only for
                // finished downloads and otherwise hidden while keeping its space.
                val polyline: String = PolylineEncoder.encode(MapUtil.boundsToCoordinates(coordinateBounds), 10)
                try {
                    val encoded: String = URLEncoder.encode(polyline, "UTF-8")
                    val mapUri: Uri = Uri.parse(context.getString(R.string.mapbox_static_map_url, encoded, width.toString(), height.toString(), "YOUR_MAPBOX_ACCESS_TOKEN"))
                    map.visibility = View.VISIBLE
                    map.setImageURI(mapUri)
                } catch (e: UnsupportedEncodingException) {
                    // Logged locally and sent to Crashlytics; the image view keeps the state it
                    // had before this bind.
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                map.visibility = View.INVISIBLE
            }

            // Delete the offline map
            deleteIcon.setOnClickListener {
                val id: Long? = offlineMap.id
                // Passes the entity id to the owner, which does the deletion; the adapter itself
                // removes nothing from its data.
                onRegionListener.onRegionDelete(id!!)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OfflineMapsEntity> = object : DiffUtil.ItemCallback<OfflineMapsEntity>() {
            // Rows are matched by entity id, so a region keeps its row across page reloads.
            override fun areItemsTheSame(oldItem: OfflineMapsEntity, newItem: OfflineMapsEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OfflineMapsEntity, newItem: OfflineMapsEntity): Boolean {
                // Starts as unchanged and only the cases below flip it, so status 0 or any
                // unlisted status never triggers a content redraw.
                var result = true
                if (newItem.downloadStatus == 1) {
                    // Only progress strictly between 0 and 100 that has moved counts: old 40 and
                    // new 55 redraws, while a new value of 0 or 100 does not, even if the old
                    // value differed.
                    if (1 <= newItem.vectorProgress && newItem.vectorProgress < 100 && oldItem.vectorProgress != newItem.vectorProgress) {
                        result = false
                    }
                } else if (newItem.downloadStatus == 2) {
                    if (1 <= newItem.rasterProgress && newItem.rasterProgress < 100 && oldItem.rasterProgress != newItem.rasterProgress) {
                        result = false
                    }
                } else if (newItem.downloadStatus == -1
                        || newItem.downloadStatus == 3
                        || newItem.downloadStatus == 4) {
                    // For the failed, items and done states only a status change counts, so raster
                    // at 80 moving to status 3 redraws, while repeated status-4 emissions do not.
                    if (newItem.downloadStatus != oldItem.downloadStatus) {
                        result = false
                    }
                }
                return result
            }
        }
    }
}
