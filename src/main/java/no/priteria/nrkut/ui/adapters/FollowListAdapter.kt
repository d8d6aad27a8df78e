/*
 * Binds paged list items of four kinds (cabins, points of interest, trips and routes) into
 * RecyclerView rows, each showing a title, a kind-specific icon and detail line, an optional
 * distance from the current location, a thumbnail, a visited badge and a bookmark button.
 * PagingDataAdapter compares incoming items through DIFF_CALLBACK. onCreateViewHolder inflates the
 * row binding. onBindViewHolder passes each item, the shared CloudinaryTransformer, the context
 * and both callbacks to ViewHolder.bindPost. Taps on a row or on its bookmark button go back to
 * the caller through the two constructor lambdas, and the adapter itself never changes an item.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ListitemFollowListItemBinding
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.RouteUtil.RouteTypes
import no.priteria.nrkut.util.TripUtil

/**
 * clickListener receives the tapped item. bookmarkListener receives the item and its bookmark
 * state at the moment of the tap, so the caller decides whether to add or remove it. The context
 * is held for the adapter's lifetime and used on every bind for resources, strings and location
 * lookups.
 */
class FollowListAdapter(private val clickListener: (ListShortItem) -> Unit, private val bookmarkListener: (ListShortItem, Boolean) -> Unit, private val context: Context) :
    PagingDataAdapter<ListShortItem, FollowListAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Built once in init and handed to every bind, so rows reuse one transformer instead of
     * creating one per row.
     */
    private val imageTransformer: CloudinaryTransformer

    init {
        imageTransformer = CloudinaryTransformer(context)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself, and a view that
     * already has a parent cannot be added again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemFollowListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * getItem returns null for a position whose page is not loaded yet (a placeholder). In that
     * case nothing is bound and the holder keeps its earlier views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindPost(
                it,
                imageTransformer,
                context,
                bookmarkListener,
                clickListener
            )
        }
    }

    companion object {
        /**
         * Wrapper so bindPost can ask LocationUtil for the metres between the device's current
         * location and an item.
         */
        private fun getDistanceMeters(context: Context, itemLocation: Point): Int {
            return LocationUtil.distanceMetersFromCurrentLocation(
                context,
                itemLocation
            )
        }

        /**
         * Ids decide whether two items are the same row. Only the bookmark state, visited flag,
         * name and image URL decide whether that row is rebound. A change in any other field, such
         * as distance or duration, does not by itself refresh a row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListShortItem>() {
            override fun areItemsTheSame(oldItem: ListShortItem, newItem: ListShortItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ListShortItem,
                newItem: ListShortItem
            ): Boolean {
                return oldItem.isBookmarked == newItem.isBookmarked &&
                    oldItem.visited == newItem.visited &&
                    oldItem.name == newItem.name &&
                    oldItem.imageURL == newItem.imageURL
            }
        }
    }

    class ViewHolder(val binding: ListitemFollowListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the row from one item. The branch on entityType sets the icon and detail text and
         * may compute a distance. The shared code after it then sets the distance line, title,
         * thumbnail, visited badge and bookmark icon, and reinstalls both click listeners. Holders
         * are recycled, so any view not set here keeps the previous item's content.
         */
        fun bindPost(
            listShortItem: ListShortItem,
            imageTransformer: CloudinaryTransformer,
            context: Context,
            bookmarkListener: (ListShortItem, Boolean) -> Unit,
            clickListener: (ListShortItem) -> Unit
        ) {
            // Stays null unless a branch finds a coordinate and the distance lookup succeeds. A
            // null value hides the distance views further down.
            var distance: Int? = null
            // Read once so the Crashlytics log messages in the branches can name the item.
            val shortId = listShortItem.shortId
            when (listShortItem.entityType) {
                EntityType.CABIN -> {
                    // The cast relies on entityType matching the concrete subclass. If they
                    // disagree, a ClassCastException leaves bindPost.
                    listShortItem as CabinListShortItem
                    val status = listShortItem.serviceLevel
                    binding.entityDetails.setText(CabinUtil.getServiceLevelText(status))
                    // Every cabin gets the same icon whatever its service level; the level appears
                    // only in the detail text. A NullPointerException here is ignored, while any
                    // other failure is reported to Crashlytics and binding continues.
                    try {
                        binding.entityImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.cabin_ubetjent
                            )
                        )
                    } catch (e: NullPointerException) {
                        // pass
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    try {
                        listShortItem.coordinate?.let {
                            // Rebuilds the coordinate as a Mapbox Point, longitude first, which is
                            // the argument order Point.fromLngLat takes.
                            val point = Point.fromLngLat(it.longitude(), it.latitude())
                            distance = getDistanceMeters(context, point)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .log("Failure parsing geometry of cabin ${shortId}")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                EntityType.POI -> {
                    listShortItem as PoiListShortItem
                    binding.entityDetails.setText(POIUtil.getPOITypeName(listShortItem.type))
                    try {
                        // getIdentifier resolves the icon name from POIUtil to a drawable id at
                        // runtime and returns 0 when no drawable has that name.
                        // ContextCompat.getDrawable then throws Resources.NotFoundException, which
                        // the generic catch reports.
                        val ressursId = context.resources
                            .getIdentifier(POIUtil.getSimpleIconName(listShortItem.type), "drawable", context.packageName)
                        binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, ressursId))
                    } catch (ex: NullPointerException) {
                        // Pass
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    try {
                        listShortItem.coordinate?.let {
                            val point = Point.fromLngLat(it.longitude(), it.latitude())
                            distance = getDistanceMeters(context, point)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .log("Failure parsing geometry of poi ${shortId}")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                EntityType.TRIP -> {
                    listShortItem as TripListShortItem
                    try {
                        val ressursId = context.resources
                            .getIdentifier(TripUtil.getSimpleIconName(listShortItem.activity_type), "drawable", context.packageName)
                        binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, ressursId))
                    } catch (ex: NullPointerException) {
                        // Pass
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    // The distance is treated as metres. Values below 1000 are shown as metres:
                    // 850 gives "850" with "m". Values from 1000 to 50000 are shown as kilometres
                    // with one decimal: 12345 gives "12.3". Values above 50000 are shown as whole
                    // kilometres: 72600 gives "73". String.format uses the default locale, so the
                    // decimal separator may be a comma.
                    val distanceStr: String = if (listShortItem.distance >= 1000) {
                        val distanceKM = if (listShortItem.distance > 50000) {
                            String.format("%.0f", (listShortItem.distance.toDouble() / 1000.0))
                        } else {
                            String.format("%.1f", (listShortItem.distance.toDouble() / 1000.0))
                        }
                        context.getString(R.string.trip_distance, distanceKM, "km")
                    } else {
                        context.getString(
                            R.string.trip_distance,
                            listShortItem.distance.toString(),
                            "m"
                        )
                    }
                    // Unlike the route branch, the duration is appended here without checking
                    // whether it is present.
                    binding.entityDetails.setText(distanceStr + " / " + listShortItem.durationText)
                    try {
                        listShortItem.coordinate?.let {
                            val point = Point.fromLngLat(it.longitude(), it.latitude())
                            distance = getDistanceMeters(context, point)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .log("Failure parsing geometry of poi ${shortId}")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                EntityType.ROUTE -> {
                    listShortItem as RouteListShortItem
                    // The first matching branch decides the icon name, and any type that no branch
                    // matches falls back to the hiking icon.
                    val iconName = when (listShortItem.activity_type) {
                        RouteTypes.BIKE -> "trip_cycling"
                        RouteTypes.BIKE -> "trip_ski_touring"
                        else -> "trip_hiking"
                    }
                    try {
                        val ressursId = context.resources
                            .getIdentifier(iconName, "drawable", context.packageName)
                        binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, ressursId))
                    } catch (ex: NullPointerException) {
                        // Pass
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    // Uses the same metre and kilometre thresholds as the trip branch.
                    val distanceStr: String = if (listShortItem.distance >= 1000) {
                        val distanceKM = if (listShortItem.distance > 50000) {
                            String.format("%.0f", (listShortItem.distance.toDouble() / 1000.0))
                        } else {
                            String.format("%.1f", (listShortItem.distance.toDouble() / 1000.0))
                        }
                        context.getString(R.string.trip_distance, distanceKM, "km")
                    } else {
                        context.getString(
                            R.string.trip_distance,
                            listShortItem.distance.toString(),
                            "m"
                        )
                    }
                    // Don't display duration if we don't have one
                    if (listShortItem.durationText.isNullOrEmpty()) {
                        binding.entityDetails.text = distanceStr
                    } else {
                        binding.entityDetails.text = distanceStr + " / " + listShortItem.durationText
                    }
                    try {
                        listShortItem.coordinate?.let {
                            val point = Point.fromLngLat(it.longitude(), it.latitude())
                            distance = getDistanceMeters(context, point)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .log("Failure parsing geometry of poi ${shortId}")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else -> {}
            }

            // Both views are made visible first because a recycled holder may have had them hidden
            // by an earlier item without a distance.
            binding.distanceFromMeText.visibility = View.VISIBLE
            binding.locationImage.visibility = View.VISIBLE
            // With no distance, the text is GONE but the pin icon is only INVISIBLE, so the icon
            // keeps its place in the layout.
            distance?.let {
                binding.distanceFromMeText.text = RouteUtil.determineDistanceString(
                    context, it
                )
            } ?: run {
                binding.distanceFromMeText.visibility = View.GONE
                binding.locationImage.visibility = View.INVISIBLE
            }

            binding.title.text = listShortItem.name

            // Both branches set the scale type, so a recycled view never keeps the previous row's
            // setting. A remote image is shown FIT_CENTER after resizing; the local placeholder is
            // shown CENTER_CROP.
            listShortItem.imageURL?.let {
                val thumbnailURL = imageTransformer.determineResizedUrl(it)
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.image.setImageURI(thumbnailURL)
            } ?: run {
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.placeholder,
                        null
                    )
                )
            }
            // Set click-handler
            binding.root.setOnClickListener {
                // The lambda captures this bind's item and is replaced on every bind, so a
                // recycled holder always calls back with the item it currently shows.
                clickListener.invoke(listShortItem)
            }

            // Check-in content
            binding.sjekkUTProgress.visibility = if (listShortItem.visited) View.VISIBLE else View.GONE
            // The text is written only for visited items. For other items the progress view is
            // GONE and its old text stays unseen.
            if (listShortItem.visited) {
                binding.progressText.text = context.getString(R.string.checkin_visited)
            }

            // Bookmark
            binding.bookmarkButton.setOnClickListener {
                // Passes the bookmark state captured when the row was bound: true means the item
                // was bookmarked at the time of the tap. The icon is not flipped here; it changes
                // only when an updated item arrives and DIFF_CALLBACK triggers a rebind.
                if (listShortItem.isBookmarked) {
                    bookmarkListener.invoke(listShortItem, true)
                } else {
                    bookmarkListener.invoke(listShortItem, false)
                }
            }
            val activeBookmark = ContextCompat.getDrawable(context, R.drawable.bookmark)
            val inactiveBookmark =
                ContextCompat.getDrawable(context, R.drawable.bookmark_outline_white)
            // The icon follows isBookmarked from the data: the filled drawable when bookmarked,
            // the white outline otherwise.
            if (listShortItem.isBookmarked) {
                binding.bookmarkButton.setImageDrawable(activeBookmark)
            } else {
                binding.bookmarkButton.setImageDrawable(inactiveBookmark)
            }


        }
    }
}
