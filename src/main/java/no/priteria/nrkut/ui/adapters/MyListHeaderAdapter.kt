/*
 * Renders the single header row shown above a list's contents. It gives the dates view a rounded
 * background, shows the list's HTML description, counts the cabin and POI items and how many of
 * them are visited, and fills a bold progress sentence whose wording depends on the list's state.
 * The adapter reads everything from the UTList and Context fixed at construction, so getItemCount
 * reports one row and onBindViewHolder does all the work. The SJEKK UT views and the publisher
 * line are shown or hidden from the same list fields on every bind.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import no.priteria.nrkut.R
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.databinding.ListitemMyListHeaderBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.HTMLUtil

/***
 *
 * Adapter brukes for å vise headeren i my list
 *
 */

class MyListHeaderAdapter(
    val list: UTList,
    val context: Context
) : RecyclerView.Adapter<MyListHeaderAdapter.HeaderViewHolder>() {

    /**
     * Inflates the row without attaching it to the parent, because the RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_my_list_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Binds the generated view binding to the already inflated row, so the views are looked up
     * once per holder rather than on every bind.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ListitemMyListHeaderBinding = ListitemMyListHeaderBinding.bind(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {

        // set the shape of the dates view
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, 20f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 20f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 20f)
            .setBottomLeftCorner(CornerFamily.ROUNDED, 20f)
            .build()
        // A new drawable is created on each bind, with all four corners rounded at radius 20.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        ViewCompat.setBackground(holder.binding.dates, shapeDrawable)


        // A null description hides the text. A non-null but blank description changes nothing, so
        // the view keeps whatever visibility the layout or an earlier bind left.
        var description: String? = list.description
        if (description != null) {
            if (!description.isBlank()) {
                HTMLUtil(context).setTextViewHTML(holder.binding.listText, description)
                // LinkMovementMethod makes links in the HTML text respond to taps; without it they
                // would render but not react.
                holder.binding.listText.movementMethod = LinkMovementMethod()
                holder.binding.listText.visibility = View.VISIBLE
            }
        } else {
            holder.binding.listText.visibility = View.GONE
        }

        // Only CABIN and POI items count. For example, a visited cabin, an unvisited POI and one
        // item of another type give possibleActives 2 and activeTrips 1.
        var possibleActives = 0
        var activeTrips = 0

        for (listItem in list.items) {
            if (listItem.entityType == EntityType.CABIN || listItem.entityType == EntityType.POI) {
                possibleActives++
                if (listItem.visited) {
                    activeTrips++
                }
            }
        }

        // Becomes true as soon as any item is a cabin or POI, so it agrees with possibleActives >
        // 0; an empty list leaves it false and hides the SJEKK UT views.
        var only_cabins_pois: Boolean = false

        for (listItem in list.items) {
            if ((listItem.entityType == EntityType.CABIN) || (listItem.entityType == EntityType.POI)) {
                only_cabins_pois = true
            }
        }

        // only show SJEKK UT elements in list if list meets the criteria to use SJEKK UT functionalities

        if (only_cabins_pois) {
            holder.binding.listSjekkutHeader.visibility = View.VISIBLE
            holder.binding.listSjekkutText.visibility = View.VISIBLE
            holder.binding.helpButton.visibility = View.VISIBLE
        } else {
            holder.binding.listSjekkutHeader.visibility = View.GONE
            holder.binding.listSjekkutText.visibility = View.GONE
            holder.binding.helpButton.visibility = View.GONE
        }

        // if list has no date or hasn't activated, use the inactive text

        if (list.listState == ListStates.NODATE || list.listState == ListStates.UPCOMING) {
            // NODATE and UPCOMING both use the inactive string, and every other state uses the
            // active one; both formats take the same two counts in the same order.
            val contentText = SpannableString(
                context.getString(
                    R.string.sjekkUT_list_list_deactive_text,
                    activeTrips,
                    possibleActives
                )
            )
            // The bold span starts at fixed index 14, and its end grows with the number of digits
            // in both counts: activeTrips 3 and possibleActives 12 give an end of 18 + 2 + 1 = 21.
            // The formatted string must be at least that long, or setSpan throws.
            contentText.setSpan(
                StyleSpan(Typeface.BOLD), 14, 18 + possibleActives.toString().length + activeTrips.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.listSjekkutText.setText(contentText)
        } else {
            var contentText = SpannableString(
                context.getString(
                    R.string.sjekkUT_list_list_active_text,
                    activeTrips,
                    possibleActives
                )
            )
            // Uses the same span bounds as the inactive branch, so both formatted strings are
            // bolded over the same character range.
            contentText.setSpan(
                StyleSpan(Typeface.BOLD), 14, 18 + possibleActives.toString().length + activeTrips.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.listSjekkutText.setText(contentText)
        }

        // Show published by or not depending on if you own the list or not
        holder.binding.sjekkUTListPublishedBy.visibility = if (list.isOwner) View.GONE else View.VISIBLE
        // Non-owners see the names of the list's groups, joined by commas. A null groups list
        // hides the line again, while an empty one leaves the label with no names after it.
        if (!list.isOwner) {
            var publishedBy = list.groups?.map { it.name }?.joinToString(separator = ", ")
            if (publishedBy != null) {
                holder.binding.sjekkUTListPublishedBy.text = "Publisert av $publishedBy"
            } else {
                holder.binding.sjekkUTListPublishedBy.visibility = View.GONE
            }
        }
    }

    /**
     * There is always exactly one header row, whatever the list's item count.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
