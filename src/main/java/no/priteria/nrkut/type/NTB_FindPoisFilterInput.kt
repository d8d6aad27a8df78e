/*
 * Describes one POI search filter for a GraphQL input, where each field defaults to absent and
 * only fields given present values are sent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindPoisFilterInput(
  val id: Optional<NTB_FilterIntExactInput?> = Optional.absent(),
  val name: Optional<NTB_FilterStringFuzzyCaseInsensitiveInput?> = Optional.absent(),
  val status: Optional<NTB_FilterStatusInput?> = Optional.absent(),
  val groupConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.absent(),
  val areaConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.absent(),
  val countyConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.absent(),
  val municipalityConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.absent(),
  val poiTypes: Optional<NTB_FilterStringExactInput?> = Optional.absent(),
  val near: Optional<NTB_FilterNearInput?> = Optional.absent(),
  val ownerGroupId: Optional<NTB_FilterIntExactInput?> = Optional.absent(),
  val isPrivate: Optional<NTB_FilterBooleanInput?> = Optional.absent(),
  val and: Optional<List<NTB_FindPoisFilterInput>?> = Optional.absent(),
  val or: Optional<List<NTB_FindPoisFilterInput>?> = Optional.absent()
)
