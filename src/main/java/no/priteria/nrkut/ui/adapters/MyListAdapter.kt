/*
 * Binds a list of saved short items (cabins, POIs, trips and routes) into RecyclerView rows. Each
 * row shows a title, an image, a type-specific detail line and icon, the distance from the current
 * location, a visited marker and an overflow menu. onBindViewHolder reads the item at the bound
 * position and branches on entityType, casting to the matching subclass. showMenu sends the delete
 * and share choices to their callbacks, and a row tap goes to the click callback. The list is read
 * directly by index and its size is the item count, so any change to it needs a RecyclerView
 * notify call.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ListitemMyListsItemBinding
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
import no.priteria.nrkut.util.TripUtil

class MyListAdapter(
    val sjekkUTListItem: List<ListShortItem>,
    private val clickListener: (ListShortItem) -> Unit,
    private val deleteListener: (ListShortItem) -> Unit,
    private val shareListener: (ListShortItem) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<MyListAdapter.ViewHolder>() {

    /**
     * Optional hook run when the last row is bound; while it is null, binding the last row does
     * nothing extra.
     */
    private var onEndOfListReached: (() -> Unit)? = null
    /**
     * Built once from the constructor context and reused for every bind to turn an image URL into
     * a resized URI.
     */
    private val imageTransformer = CloudinaryTransformer(context)

    class ViewHolder(val binding: ListitemMyListsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; passing the parent
        // still gives the root its layout params.
        val binding = ListitemMyListsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = sjekkUTListItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sjekkUTListItem[position]

        holder.binding.title.text = item.name
        // Rows are recycled, so both branches set the scale type and the image; otherwise a reused
        // row would keep the previous item's picture or scaling.
        if (item.imageURL != null) {
            val imageUri = imageTransformer.determineResizedUrl(item.imageURL!!)
            holder.binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.binding.image.setImageURI(imageUri)
        } else {
            holder.binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            val placeholder = ResourcesCompat.getDrawable(context.resources, R.drawable.placeholder, null)
            holder.binding.image.setImageDrawable(placeholder)
        }

        val shortId = item.shortId
        // Waymark views start hidden on every bind; only a route with a non-null waymarkWinter
        // shows them again, so a reused row does not keep an earlier route's waymark.
        holder.binding.waymarkIcon.visibility = View.GONE
        holder.binding.waymarkText.visibility = View.GONE

        // Set up distance from position
        val distance = when (item.entityType) {
            // Each branch fills entityDetails and entityImage and yields a distance in meters, or
            // null when there is no coordinate or the lookup fails; the else branch yields null.
            EntityType.CABIN -> {
                // The cast relies on entityType matching the item's subclass; a mismatch throws
                // ClassCastException outside any try block.
                val cabinItem = item as CabinListShortItem
                holder.binding.entityDetails.text = CabinUtil.getServiceLevelText(cabinItem.serviceLevel)
                // A NullPointerException is dropped silently and any other exception is recorded
                // in Crashlytics; either way the icon is left as it was.
                try {
                    holder.binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cabin_ubetjent))
                } catch (npe: NullPointerException) {
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                try {
                    // A missing coordinate gives a null distance, which hides the distance text
                    // further down.
                    if (cabinItem.coordinate != null) {
                        val itemLocation =
                            Point.fromLngLat(cabinItem.coordinate!!.longitude(), cabinItem.coordinate!!.latitude())
                        getDistanceMeters(context, itemLocation)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("Failure parsing geometry of cabin $shortId")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }

            EntityType.POI -> {
                val poiItem = item as PoiListShortItem
                holder.binding.entityDetails.text = POIUtil.getPOITypeName(poiItem.type)
                try {
                    // getIdentifier returns 0 when no drawable has that name, and
                    // ContextCompat.getDrawable then throws Resources.NotFoundException, which the
                    // generic catch records.
                    val resId = context.resources.getIdentifier(POIUtil.getSimpleIconName(poiItem.type), "drawable", context.packageName)
                    holder.binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, resId))
                } catch (npe: NullPointerException) {
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                try {
                    if (poiItem.coordinate != null) {
                        val itemLocation =
                            Point.fromLngLat(poiItem.coordinate!!.longitude(), poiItem.coordinate!!.latitude())
                        getDistanceMeters(context, itemLocation)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("Failure parsing geometry of poi $shortId")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }

            EntityType.TRIP -> {
                val tripItem = item as TripListShortItem
                try {
                    val resId = context.resources.getIdentifier(
                        TripUtil.getSimpleIconName(tripItem.activity_type),
                        "drawable",
                        context.packageName
                    )
                    holder.binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, resId))
                } catch (npe: NullPointerException) {
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Below 1000 the raw meters are shown, from 1000 to 50000 kilometers with one
                // decimal, and above 50000 whole kilometers: 999 gives "999" m, 12345 gives "12.3"
                // km and 73400 gives "73" km. String.format uses the default locale, so the
                // decimal separator can be a comma.
                val distance =
                    if (tripItem.distance >= 1000) {
                        val amount = if (tripItem.distance > 50000) {
                            String.format("%.0f", tripItem.distance / 1000.0)
                        } else {
                            String.format("%.1f", tripItem.distance / 1000.0)
                        }
                        context.getString(R.string.trip_distance, amount, "km")
                    } else {
                        context.getString(R.string.trip_distance, tripItem.distance.toString(), "m")
                    }

                val durationText = tripItem.durationText
                // Trip details always join distance and duration with a slash, while the route
                // branch adds the duration only when it is non-empty.
                holder.binding.entityDetails.text = "$distance / $durationText"
                try {
                    if (tripItem.coordinate != null) {
                        val itemLocation =
                            Point.fromLngLat(tripItem.coordinate!!.longitude(), tripItem.coordinate!!.latitude())
                        getDistanceMeters(context, itemLocation)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("Failure parsing geometry of poi $shortId")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }

            EntityType.ROUTE -> {
                val routeItem = item as RouteListShortItem
                // Hiking is the default icon; only BIKE and SKI replace it, so every other route
                // type shows the hiking icon.
                var icon = "trip_hiking"
                if (routeItem.activity_type == RouteUtil.RouteTypes.BIKE) {
                    icon = "trip_cycling"
                } else if (routeItem.activity_type == RouteUtil.RouteTypes.SKI) {
                    icon = "trip_ski_touring"
                }

                val waymarckWinter = routeItem.waymarkWinter
                if (waymarckWinter != null) {
                    holder.binding.waymarkIcon.visibility = View.VISIBLE
                    holder.binding.waymarkText.visibility = View.VISIBLE
                    holder.binding.waymarkText.text = waymarckWinter
                }
                try {
                    val resId = context.resources.getIdentifier(icon, "drawable", context.packageName)
                    holder.binding.entityImage.setImageDrawable(ContextCompat.getDrawable(context, resId))
                } catch (npe: NullPointerException) {
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Same thresholds as the trip branch; the unit is picked separately with the same
                // >= 1000 test, so amount and unit always agree.
                val amount = if (routeItem.distance >= 1000) {
                    if (routeItem.distance > 50000) {
                        String.format("%.0f", routeItem.distance / 1000.0)
                    } else {
                        String.format("%.1f", routeItem.distance / 1000.0)
                    }
                } else {
                    routeItem.distance.toString()
                }

                val unit = if (routeItem.distance >= 1000) {
                    "km"
                } else {
                    "m"
                }
                var text = context.getString(R.string.trip_distance, amount, unit)
                if (!routeItem.durationText.isNullOrEmpty()) {
                    text += " / " + routeItem.durationText
                }

                holder.binding.entityDetails.text = text
                try {
                    if (routeItem.coordinate != null) {
                        val itemLocation =
                            Point.fromLngLat(routeItem.coordinate!!.longitude(), routeItem.coordinate!!.latitude())
                        getDistanceMeters(context, itemLocation)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("Failure parsing geometry of poi $shortId")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }

            else -> null
        }

        // Both views are made visible first because the row may have been hidden for an earlier
        // item. A null distance removes the text (GONE) but only hides the location icon
        // (INVISIBLE), so the icon keeps its space.
        holder.binding.distanceFromMeText.visibility = View.VISIBLE
        holder.binding.locationImage.visibility = View.VISIBLE
        if (distance != null) {
            // The meter count is turned into display text by RouteUtil.determineDistanceString.
            holder.binding.distanceFromMeText.text = RouteUtil.determineDistanceString(context, distance)
        } else {
            holder.binding.distanceFromMeText.visibility = View.GONE
            holder.binding.locationImage.visibility = View.INVISIBLE
        }

        // progressText is written only for visited items; for the rest the whole sjekkUTProgress
        // view is GONE, so stale text is never seen.
        holder.binding.sjekkUTProgress.visibility = if (item.visited) View.VISIBLE else View.GONE
        if (item.visited) {
            val visitedText = context.getString(R.string.checkin_visited)
            holder.binding.progressText.text = visitedText
        }


        // The listener is set again on each bind so that it captures this position's item and not
        // the item a recycled row held before.
        holder.binding.overflow.setOnClickListener { view ->
            showMenu(view, R.menu.my_list_menu, item)
        }

        // The hook fires on every bind of the last position, so scrolling back to the end runs it
        // again.
        if (position == sjekkUTListItem.size - 1) {
            onEndOfListReached?.invoke()
        }

        // Replaces any earlier row listener, so a tap always reports the item currently bound.
        holder.binding.root.setOnClickListener {
            clickListener(item)
        }
    }


    /**
     * Creates a new popup anchored to the tapped overflow view on each click; the click listener
     * returns true for every menu item, so each selection counts as handled even when it is
     * neither delete nor share.
     */
    private fun showMenu(v: View, @MenuRes menuRes: Int, item: ListShortItem) {
        val popup = PopupMenu(context, v)
        popup.menuInflater.inflate(menuRes, popup.menu)

        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.delete) {
                deleteListener(item)
            } else if (menuItem.itemId == R.id.share) {
                shareListener(item)
            }
            true
        }

        // Dismissing the menu has no effect.
        popup.setOnDismissListener {
            // Respond to popup being dismissed.
        }
        // Show the popup menu.
        popup.show()
    }

    /**
     * Returns whole meters from LocationUtil; anything it throws reaches the try blocks in
     * onBindViewHolder, which record it and use a null distance.
     */
    private fun getDistanceMeters(context: Context, itemLocation: Point): Int {
        return LocationUtil.distanceMetersFromCurrentLocation(context, itemLocation)
    }
}
