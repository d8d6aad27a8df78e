/*
 * Adapter that always shows exactly one header row for a list screen, filled from the UTList given
 * at construction. Each bind styles the dates container, renders the HTML description and counts
 * cabin and POI items, and how many of them are visited, into a partly bolded progress text. For
 * non-owners it also shows the ListDate and image gallery composables and the publishing groups.
 * The help callback goes to the help button, and the follow callback goes to ListDate.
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
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import no.priteria.nrkut.R
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.databinding.ListitemMyListHeaderBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.compositions.ImageGallery
import no.priteria.nrkut.ui.compositions.ListDate
import no.priteria.nrkut.ui.viewmodel.FollowListViewModel
import no.priteria.nrkut.util.HTMLUtil

class FollowListHeaderAdapter(
    val list: UTList,
    private val tappedHelpButtonListener: () -> Unit,
    private val tappedFollowButtonListener: () -> Unit,
    val viewModel: FollowListViewModel,
    val context: Context,
) :
    RecyclerView.Adapter<FollowListHeaderAdapter.HeaderViewHolder>() {

    /**
     * The binding is created once per inflated view, so onBindViewHolder reuses it instead of
     * looking views up on every bind.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ListitemMyListHeaderBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_my_list_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Always a single header row, whatever the list holds.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // A new drawable is built on every bind, with the same 20f radius on all four corners.
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, 20f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 20f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 20f)
            .setBottomLeftCorner(CornerFamily.ROUNDED, 20f)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        ViewCompat.setBackground(holder.binding.dates, shapeDrawable)

        // A non-null but blank description leaves listText visibility unchanged, because the let
        // block then yields Unit and the run branch does not execute.
        this.list.description?.let { description ->
            if (description.isNotBlank()) {

                val htmlUtil = HTMLUtil(context)

                htmlUtil.setTextViewHTML(holder.binding.listText, description)

                // LinkMovementMethod makes links in the rendered HTML respond to taps.
                holder.binding.listText.movementMethod = LinkMovementMethod()
                holder.binding.listText.visibility = View.VISIBLE
            }
        } ?: run {
            holder.binding.listText.visibility = View.GONE
        }

        var visitedPois = 0
        var totalPois = 0
        // Only CABIN and POI items count toward the totals, and visited ones count toward
        // visitedPois as well.
        list.items.forEach { item ->
            if (item.entityType == EntityType.CABIN || item.entityType == EntityType.POI) {
                totalPois += 1
                if (item.visited) {
                    visitedPois += 1
                }
            }
        }
        // This ends true exactly when totalPois is above zero, since it tests the same two entity
        // types.
        var containsPoi = false
        list.items.forEach { item ->
            if (item.entityType == EntityType.CABIN || item.entityType == EntityType.POI) {
                containsPoi = true
            }
        }
        holder.binding.listSjekkutHeader.visibility = if (containsPoi) View.VISIBLE else View.GONE
        holder.binding.listSjekkutText.visibility = if (containsPoi) View.VISIBLE else View.GONE
        holder.binding.helpButton.visibility = if (containsPoi) View.VISIBLE else View.GONE

        // NODATE and UPCOMING select the deactive string, and every other state selects the active
        // one. Both branches bold the same character range.
        if (list.listState == ListStates.NODATE || list.listState == ListStates.UPCOMING) {
            val text = context.getString(
                R.string.sjekkUT_list_list_deactive_text, visitedPois,totalPois
            )
            val spannable = SpannableString(text)
            // The bold span starts at index 14, and its end grows with the digit counts. With 3
            // visited of 12, the end is 1 + 18 + 2 = 21, so characters 14 to 20 are bold.
            spannable.setSpan(StyleSpan(Typeface.BOLD),
                14,
                visitedPois.toString().length + 18 + totalPois.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            holder.binding.listSjekkutText.setText(spannable)
        } else {
            val text = context.getString(
                R.string.sjekkUT_list_list_active_text, visitedPois,totalPois
            )
            val spannable = SpannableString(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD),
                14,
                visitedPois.toString().length + 18 + totalPois.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.listSjekkutText.setText(spannable)
        }

        // For owners, the dates and pictures views are neither shown nor hidden here, so they keep
        // their layout visibility.
        if (!list.isOwner) {
            holder.binding.dates.visibility = View.VISIBLE
            holder.binding.listDate.setContent {
                MdcTheme {
                    ListDate(list, viewModel) { tappedFollowButtonListener() }
                }
            }

            // A null media list leaves the pictures view untouched. A non-empty one is shown
            // sorted by ascending order.
            list.media?.let { mediaList ->
                if (mediaList.isNotEmpty()) {
                    val sortedMediaList = mediaList.sortedBy { it.order }

                    holder.binding.pictures.visibility = View.VISIBLE
                    holder.binding.pictures.setContent {
                        MdcTheme {
                            ImageGallery(sortedMediaList)
                        }
                    }
                } else {
                    holder.binding.pictures.visibility = View.GONE
                }
            }
        }
        // The listener is attached on every bind, even when the help button is hidden.
        holder.binding.helpButton.setOnClickListener {
            tappedHelpButtonListener()
        }
        holder.binding.sjekkUTListPublishedBy.visibility = if (list.isOwner) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!list.isOwner) {
            // A null groups list hides the line. An empty list still shows the prefix with nothing
            // after it.
            val groups = list.groups?.joinToString(", ") { it.name.toString() }
            if (groups != null) {
                holder.binding.sjekkUTListPublishedBy.setText("Publisert av ${groups}")
            } else {
                holder.binding.sjekkUTListPublishedBy.visibility = View.GONE
            }
        }
    }
}
