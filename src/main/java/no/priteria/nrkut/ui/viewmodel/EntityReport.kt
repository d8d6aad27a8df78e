/*
 * Pairs an entity's short id with its list of reports.
 */
package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.data.service.Report

data class EntityReport(val shortId: Long, val reports: List<Report>)
