/*
 * Shows a report list as a headed section with up to two tabs, one for condition reports and one
 * for observation reports. WarningSection splits the reports by type, and getTabs builds a tab
 * only for a type that has reports. Each tab stacks ReportListItem rows with a divider under each.
 * A row shows the name as a tappable title that passes the report to the caller's click handler,
 * the HTML description in a classic Android text view, and a publish line from getPublishedByText.
 */
package no.priteria.nrkut.ui.compositions.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.composethemeadapter.MdcTheme
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.R
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple
import no.priteria.nrkut.ui.compositions.core.components.TabItem
import no.priteria.nrkut.ui.compositions.core.components.UTTabs

@Composable
fun WarningSection(reports: List<Report>, onItemClick: (Report) -> Unit) {
    val conditionReports = reports.filter { it.type == ReportType.Condition }
    val warningReports = reports.filter { it.type == ReportType.Observation }
    // The check is on the unfiltered list. Reports of any other type make the header show, but
    // they appear in no tab. If no report is a condition or an observation, UTTabs gets an empty
    // list.
    if (reports.isNotEmpty()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.M),
            verticalArrangement = Arrangement.spacedBy(Spacing.S)
        ) {
            Text(
                stringResource(R.string.warnings_header_text),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            val tabs = getTabs(conditionReports, warningReports, onItemClick)
            UTTabs(Modifier.fillMaxWidth(), tabs)
        }
    }
}

/**
 * This must be composable because stringResource reads resources from the composition. The
 * condition tab is added first, so it comes before the observation tab when both exist.
 */
@Composable
private fun getTabs(
    conditionReports: List<Report>,
    warningReports: List<Report>,
    onItemClick: (Report) -> Unit,
): MutableList<TabItem> {
    val tabs = mutableListOf<TabItem>()
    if (conditionReports.any()) {
        tabs.add(
            TabItem(stringResource(R.string.condition_tab_text)) {
                ConditionTab(
                    modifier = Modifier,
                    conditionReports,
                    onItemClick
                )
            }
        )
    }
    if (warningReports.any()) {
        tabs.add(
            TabItem(stringResource(R.string.observation_tab_text)) {
                WarningTab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.M),
                    warningReports,
                    onItemClick
                )
            }
        )
    }
    return tabs
}

/**
 * This differs from ConditionTab only in layout. The caller gives it full width and vertical
 * padding, and rows are spaced by Spacing.M. A divider also follows the last row.
 */
@Composable
private fun WarningTab(
    modifier: Modifier,
    reports: List<Report>,
    onItemClick: (Report) -> Unit
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Spacing.M)) {
        reports.forEach {
            ReportListItem(report = it, Modifier.fillMaxWidth(), onClick = onItemClick)
            Divider(
                modifier = Modifier.padding(top = Spacing.M),
            )
        }
    }
}

/**
 * Rows are packed at the top with no spacing between them. The gap comes only from each title's
 * top padding and each divider's top padding.
 */
@Composable
private fun ConditionTab(modifier: Modifier, reports: List<Report>, onItemClick: (Report) -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Top) {
        reports.forEach {
            ReportListItem(report = it, Modifier.fillMaxWidth(), onClick = onItemClick)
            Divider(
                modifier = Modifier.padding(top = Spacing.M),
            )
        }
    }
}

@Composable
private fun ReportListItem(
    report: Report,
    modifier: Modifier,
    onClick: (report: Report) -> Unit
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xs)
    ) {
        Text(
            report.name,
            modifier = Modifier
                .padding(top = Spacing.M)
                .clickableWithoutRipple {
                    onClick(report)
                },
            fontWeight = FontWeight.Bold,
            color = Colors.klorofyll,
            textDecoration = TextDecoration.Underline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The HTML is parsed during composition and handed to the view in update. Update runs
        // again when descriptionText changes, which keeps a reused view showing the current
        // report. The view's text colour is set to black there too.
        val descriptionText = HtmlCompat.fromHtml(report.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        AndroidView(
            factory = ReportDescriptionViewFactory,
            modifier = Modifier.fillMaxWidth(),
            update = {
                it.text = descriptionText
                it.setTextColor(Color.Black.toArgb())
            }
        )
        Text(
            report.getPublishedByText(),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The date is converted to the device's time zone and shows only a two-digit day and month,
 * separated by a dot. The year is left out. The published value follows the date in a fixed
 * Norwegian phrase, whatever the locale.
 */
fun Report.getPublishedByText(): String {
    val date = DateTimeFormatter
        .ofPattern("dd.MM", Locale.getDefault())
        .format(createdAt.atZone(ZoneId.systemDefault()))
    return "Publisert $date av $published"
}

@Preview(locale = "no_nb")
@Composable
private fun Preview() = MdcTheme {

}
