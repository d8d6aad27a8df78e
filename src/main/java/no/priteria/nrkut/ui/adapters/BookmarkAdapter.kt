/*
 * Shows paged bookmarks in a RecyclerView. The paging library feeds in BookmarkModel items,
 * onCreateViewHolder inflates one bookmark row, and onBindViewHolder hands each loaded item to
 * ViewHolder.bindPost. bindPost fills the title, subtitle, image, check-in status, icon and
 * distance, and wires the row click to the listener given to the adapter. Deciding which items
 * changed is left to DiffUtilCallBack. Drawables, colors and strings are read from the
 * application-wide UtApplication.context rather than from each row's own context.
 */
package no.priteria.nrkut.ui.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.ui.models.BookmarkModel
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.ImageUtil
import no.priteria.nrkut.util.RouteUtil
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Adapter for bookmarks. Takes in [OnBookmarkClickListener] which defines how we handle
 * item presses.
 */
class BookmarkAdapter(private val onBookmarkClickListener: OnBookmarkClickListener) :
    PagingDataAdapter<BookmarkModel, BookmarkAdapter.ViewHolder>(
        DiffUtilCallBack()
    ) {

    /**
     * Callback through which the hosting screen decides what happens when a bookmark row is
     * tapped.
     */
    interface OnBookmarkClickListener {
        fun onBookmarkClicked(bookmark: BookmarkModel)
    }

    // Creation of the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching (false) so the RecyclerView can add the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_bookmark, parent, false)
        return ViewHolder(v)
    }

    // Fill the views with info from the ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders that are not loaded yet, so those rows
        // are left unbound until data arrives.
        val item = getItem(position)
        if (item != null) {
            holder.bindPost(item, onBookmarkClickListener)
        }
    }

    /**
     * ViewHolder for the RecyclerView. Contains placeholder items for all the views that will be
     * present in an Item view.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Views are looked up once per holder and reused each time the holder is rebound to
         * another bookmark.
         */
        var cell: RelativeLayout = v.findViewById(R.id.cell)
        var image: SimpleDraweeView = v.findViewById(R.id.image)
        var cardTitle: TextView = v.findViewById(R.id.title)
        var cardSubTitle: TextView = v.findViewById(R.id.subTitle)
        var icon: ImageView = v.findViewById(R.id.icon)
        var bookmarkButton: ImageView = v.findViewById(R.id.bookmarkButton)
        var cardDistance: TextView = v.findViewById(R.id.distance)
        var sjekkUtText: TextView = v.findViewById(R.id.sjekkUtText)
        var sjekkUtIcon: ImageView = v.findViewById(R.id.sjekkUtIcon)
        var imageTransformer: CloudinaryTransformer? = null

        init {
            // Gives the Drawee image a progress indicator that shows while a remote image loads.
            image.hierarchy.setProgressBarImage(ImageUtil.createDraweeProgressBar(v.context))
            // One transformer is created per holder and is set here before any bind, so the safe
            // call in bindPost finds it non-null.
            imageTransformer = CloudinaryTransformer(UtApplication.context)
        }

        fun bindPost(bookmark: BookmarkModel, onBookmarkClickListener: OnBookmarkClickListener) {
            cardTitle.text = bookmark.title
            cardSubTitle.text = bookmark.subTitle
            if (bookmark.imageURL != null) {
                // The stored URL is rewritten by the transformer before loading, and the resized
                // result is what Fresco fetches.
                val transformedImageUrl = imageTransformer?.determineResizedUrl(bookmark.imageURL)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setImageURI(transformedImageUrl)
            } else {
                // With no image URL, a camera-off placeholder is shown centered and unscaled
                // instead of a photo.
                image.scaleType = ImageView.ScaleType.CENTER
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        UtApplication.context,
                        R.drawable.camera_off_large
                    )
                )
            }

            // Check-in views are shown only for routes that support check-in; otherwise both are
            // hidden so they take no space.
            if (bookmark.sjekkUTIsAvailable) {
                // Checkin is available for this route
                sjekkUtIcon.visibility = View.VISIBLE
                sjekkUtText.visibility = View.VISIBLE

                val lastVisitedDate = bookmark.lastVisitedDate

                // A last-visit date selects the filled green check icon and a "last visited" text,
                // while a null date selects the outlined light icon and an "available" text.
                if (lastVisitedDate != null) {
                    // The drawable is looked up by name at runtime; getIdentifier returns 0 when
                    // no drawable has that name.
                    val iconID = UtApplication.context.resources
                        .getIdentifier(
                            "check_circle",
                            "drawable",
                            UtApplication.context.packageName
                        )

                    sjekkUtIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            UtApplication.context, iconID
                        )
                    )
                    // SRC_IN recolors the icon's opaque pixels with the tint, so one drawable
                    // serves several states.
                    sjekkUtIcon.setColorFilter(
                        ContextCompat.getColor(
                            UtApplication.context, R.color.colorGreenBase
                        ),
                        PorterDuff.Mode.SRC_IN
                    )

                    // The pattern gives the day without padding, a dot, the full month name and a
                    // four-digit year, written in the device's default locale.
                    val formatter = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())
                    sjekkUtText.text =
                        UtApplication.context.getString(R.string.checkin_last_visited_at, formatter.format(lastVisitedDate))
                } else {
                    val iconID = UtApplication.context.resources
                        .getIdentifier(
                            "check_circle_outline",
                            "drawable",
                            UtApplication.context.packageName
                        )

                    sjekkUtIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            UtApplication.context, iconID
                        )
                    )
                    sjekkUtIcon.setColorFilter(
                        ContextCompat.getColor(
                            UtApplication.context, R.color.textColorLight
                        ),
                        PorterDuff.Mode.SRC_IN
                    )

                    sjekkUtText.text =
                        UtApplication.context.getString(R.string.checkin_available)
                }
            } else {
                sjekkUtIcon.visibility = View.GONE
                sjekkUtText.visibility = View.GONE
            }

            if (bookmark.iconId != null) {
                // iconId is converted with toInt and then used as a drawable resource ID.
                val icon: Int = bookmark.iconId!!.toInt();
                icon?.also {
                    val d = ContextCompat.getDrawable(UtApplication.context, it);
                    this.icon.setImageDrawable(d)
                }
            }

            val bookemarkDistance = bookmark.distance
            // A distance of exactly 0 hides the label; any other value is formatted by RouteUtil
            // and shown.
            if (bookemarkDistance == 0) {
                cardDistance.visibility = View.GONE
            } else {
                cardDistance.visibility = View.VISIBLE
                cardDistance.text = RouteUtil.determineDistanceString(
                    UtApplication.context,
                    bookemarkDistance
                )
            }

            // Every row in this list is a saved bookmark, so the button always shows the filled
            // bookmark icon.
            bookmarkButton.setImageDrawable(
                ContextCompat.getDrawable(UtApplication.context, R.drawable.bookmark)
            )

            // The listener is set again on each bind, so a recycled row reports the bookmark it
            // currently shows.
            cell.setOnClickListener { onBookmarkClickListener.onBookmarkClicked(bookmark) }
        }
    }
}
