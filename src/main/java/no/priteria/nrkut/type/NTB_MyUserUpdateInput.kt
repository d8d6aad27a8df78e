/*
 * Carries a user profile update in which every field defaults to Optional.Absent, so the update
 * holds only the fields that a caller explicitly sets.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Strava owner ids are Int and Garmin owner ids are String, and each access-data field takes its
 * own nested input type.
 */
data class NTB_MyUserUpdateInput(
  val email: Optional<String?> = Optional.Absent,
  val username: Optional<String?> = Optional.Absent,
  val publicProfile: Optional<Boolean?> = Optional.Absent,
  val birthday: Optional<Any?> = Optional.Absent,
  val biography: Optional<String?> = Optional.Absent,
  val mediaId: Optional<Int?> = Optional.Absent,
  val stravaOwnerId: Optional<Int?> = Optional.Absent,
  val stravaAccessData: Optional<NTB_StravaAccessDataInput?> = Optional.Absent,
  val garminOwnerId: Optional<String?> = Optional.Absent,
  val garminAccessData: Optional<NTB_GarminAccessDataInput?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent
)
