/*
 * Shows a list of LoggedSearch entries in a RecyclerView, each row with a title, a subtitle, an
 * icon looked up by name and a delete button. The list starts empty and setData replaces it
 * wholesale. Binding fills the row for one position and reattaches click handlers. Taps on the
 * delete button go to the delete listener, and taps on the rest of the row go to the click
 * listener.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.LoggedSearch

class LoggedSearchAdapter(private val context: Context, private val onLoggedSearchDeleteButtonClickListener: OnLoggedSearchDeleteButtonClickListener, private val onLoggedSearchClickListener: OnLoggedSearchClickListener) : RecyclerView.Adapter<LoggedSearchAdapter.LoggedSearchViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is shown until setData is called.
     */
    private var loggedSearches: List<LoggedSearch> = emptyList()

    class LoggedSearchViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var cell: RelativeLayout = v.findViewById(R.id.cell)
        var title: TextView = v.findViewById(R.id.title)
        var subTitle: TextView = v.findViewById(R.id.subTitle)
        var icon: ImageView = v.findViewById(R.id.icon)
        var deleteButton: ImageView = v.findViewById(R.id.deleteButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggedSearchViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.listitem_logged_search, parent, false)
        // The cast requires the layout's root to be a RelativeLayout; any other root throws
        // ClassCastException here.
        val viewHolderLayout = v as RelativeLayout
        viewHolderLayout.isClickable = true
        viewHolderLayout.isFocusableInTouchMode = true
        return LoggedSearchViewHolder(viewHolderLayout)
    }

    override fun onBindViewHolder(holder: LoggedSearchViewHolder, position: Int) {
        val loggedSearch = loggedSearches[position]
        holder.title.text = loggedSearch.title
        holder.subTitle.text = loggedSearch.subTitle
        try {
            // The drawable is found by its name string, so an image of "map_marker" resolves to
            // the drawable with that name in this app's package.
            val drawableId = context.resources.getIdentifier(loggedSearch.image, "drawable", context.packageName)
            // Holders are recycled, so a tint left over from an earlier map_marker row must be
            // cleared before another icon is shown.
            holder.icon.clearColorFilter()
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, drawableId))

            //Tint the marker icon with the text colour if device is in dark mode
            if (loggedSearch.image == "map_marker") {
                // The mask keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES applies a
                // tint, and SRC_IN paints the icon's shape in the text colour.
                val currentNightMode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.textColor), PorterDuff.Mode.SRC_IN)
                    }
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    }
                }
            }
        } catch (e: NullPointerException) {
        } catch (e: Exception) {
            // A NullPointerException above is dropped silently. Any other failure is reported, and
            // the row keeps its text without a fresh icon.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Handlers are set on every bind, so each one captures the item now in this row rather
        // than the one a recycled holder showed before.
        holder.deleteButton.setOnClickListener { v -> onLoggedSearchDeleteButtonClickListener.onLoggedSearchDeleteButtonClicked(loggedSearch) }
        holder.cell.setOnClickListener { v -> onLoggedSearchClickListener.onLoggedSearchClicked(loggedSearch) }
        holder.title.setOnClickListener { v -> onLoggedSearchClickListener.onLoggedSearchClicked(loggedSearch) }
        holder.subTitle.setOnClickListener { v -> onLoggedSearchClickListener.onLoggedSearchClicked(loggedSearch) }
    }

    override fun getItemCount(): Int {
        return loggedSearches.size
    }

    fun setData(loggedSearches: List<LoggedSearch>) {
        this.loggedSearches = loggedSearches
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    interface OnLoggedSearchClickListener {
        /**
         * The adapter itself only ever passes the bound, non-null item.
         */
        fun onLoggedSearchClicked(loggedSearch: LoggedSearch?)
    }

    interface OnLoggedSearchDeleteButtonClickListener {
        fun onLoggedSearchDeleteButtonClicked(loggedSearch: LoggedSearch?)
    }
}
