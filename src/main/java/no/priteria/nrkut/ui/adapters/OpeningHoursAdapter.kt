/*
 * Lists a cabin's opening periods as rows with a date range, service level and key type. Updates
 * are diffed through ListAdapter so only changed entries redraw. Each bind either shows the
 * all-year text with a blank key, or parses the stored from and to dates and reformats them for
 * display. Service level and key texts come from CabinUtil lookups, and missing or unparseable
 * dates and unrecognised keys fall back to the localised unknown string.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.util.CabinUtil

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

/**
 * All row strings are resolved through this context rather than the row's view.
 */
class OpeningHoursAdapter(
        private val context: Context) : ListAdapter<OpeningHours, OpeningHoursAdapter.OpeningHoursViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_opening_hours, parent, false) as ConstraintLayout
        view.isClickable = true
        view.isFocusableInTouchMode = true
        return OpeningHoursViewHolder(view)
    }

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        val cabinOpeningHours = getItem(position)

        // If opening hours is all year
        if (cabinOpeningHours.all_year) {
            holder.date.text = context.getString(R.string.opening_hours_all_year)
            holder.serviceLevel.text = CabinUtil.getCabinOpeningHoursServiceLevel(cabinOpeningHours.service_level)
            // Cleared so a recycled row doesn't keep the key text of an earlier dated item.
            holder.key.text = ""
        } else {
            val unknown = context.getString(R.string.unknown)
            try { // Set the from and to dates
                val from = cabinOpeningHours.from
                // A null date shows as unknown without parsing; a date that fails to parse jumps
                // to the catch, where the whole range becomes a single unknown.
                val parsedFrom: LocalDate? = from
                        ?.let { LocalDate.parse(it, inputFormat) }
                val formattedFrom: String? = parsedFrom
                        ?.let { outputFormat.format(it) }
                        ?: unknown

                val to = cabinOpeningHours.to
                val parsedTo: LocalDate? = to
                        ?.let { LocalDate.parse(it, inputFormat) }
                val formattedTo: String? = parsedTo
                        ?.let { outputFormat.format(it) }
                        ?: unknown
                val formattedFirstLine = "$formattedFrom - "
                // Gives two lines, e.g. 2018-05-15 to 2018-09-20 shows as "15 May 2018 - " above
                // "20 Sep 2018" in an English locale.
                val dateInfo = formattedFirstLine + "\n" + formattedTo
                holder.date.text = dateInfo
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                holder.date.text = unknown
            }

            // Set service level
            holder.serviceLevel.text = CabinUtil.getCabinOpeningHoursServiceLevel(cabinOpeningHours.service_level)
            // Key section
            val key = cabinOpeningHours.key
            // With no key the key text is empty; an unrecognised key shows as unknown.
            holder.key.text = key?.let { CabinUtil.getKey(it) ?: unknown } ?: ""
        }
    }

    class OpeningHoursViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Declared var but only assigned here from the inflated row.
         */
        var date: TextView = v.findViewById(R.id.date)
        var serviceLevel: TextView = v.findViewById(R.id.serviceLevel)
        var key: TextView = v.findViewById(R.id.key)
    }

    companion object {

        // API return format: 2018-05-15
        private val inputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
        /**
         * Both formatters take the default locale once, when the companion is initialised, so
         * month names follow the locale at that moment rather than later changes.
         */
        private val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OpeningHours> = object : DiffUtil.ItemCallback<OpeningHours>() {
            override fun areItemsTheSame(oldItem: OpeningHours, newItem: OpeningHours): Boolean {
                // Rows are matched by id; their content is then compared field by field below.
                return oldItem.id == newItem.id
            }

            // Every shown field is compared; any change counts as new content and is redrawn.
            override fun areContentsTheSame(oldItem: OpeningHours, newItem: OpeningHours): Boolean {
                return oldItem.from == newItem.from &&
                        oldItem.to == newItem.to &&
                        oldItem.service_level == newItem.service_level &&
                        oldItem.key == newItem.key &&
                        oldItem.all_year == newItem.all_year
            }
        }
    }
}
