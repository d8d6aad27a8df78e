/*
 * Fetches reports for one entity over GraphQL through the Apollo client and maps them to Report
 * values, keeping only those active at call time. A network error, a null payload and any other
 * result all give the same Resource.Error message, so callers cannot tell them apart.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import java.time.Instant
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ReportsClient
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.NetworkResult

class ReportsService private constructor(applicationContext: Context) {

  suspend fun getActiveReportsForEntity(
    id: Long,
    type: EntityType
  ): Resource<List<Report>> {
    // The else branch catches any NetworkResult that is neither Error nor Success.
    return when (val result = ReportsClient.getReportsForEntity(Apollo.apolloClient(), id, type)) {
      is NetworkResult.Error -> Resource.Error("Klarte ikke å hente observasjoner for objektet")
      is NetworkResult.Success -> {
        if (result.data != null) {
          // Keep only reports that are active right now
          val reports = result.data.filter {
            // Entries without activeFrom are dropped. Both bounds are inclusive here, so a report
            // starting or ending exactly now is kept.
            it.activeFrom != null &&
              it.activeFrom <= Instant.now() &&
              ((it.activeTo != null && it.activeTo >= Instant.now()) || it.activeTo == null)
          }.map {
            Report(
              id = it.id,
              activeFrom = it.activeFrom!!,
              activeTo = it.activeTo,
              description = it.description ?: "",
              type = it.type,
              published = it.publishedBy,
              areas = it.areas ?: emptyList(),
              createdAt = it.createdAt,
              media = it.media,
              name = it.name
            )
          }
          Resource.Success(reports)
        } else
          Resource.Error("Klarte ikke å hente observasjoner for objektet")
      }
      else -> Resource.Error("Klarte ikke å hente observasjoner for objektet")
    }
  }

  companion object : SingletonHolder<ReportsService, Context>(::ReportsService)
}
