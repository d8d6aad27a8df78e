/*
 * Input carrying a refresh token, an access token and expiresAt, all required.
 */
package no.priteria.nrkut.type

data class NTB_StravaAccessDataInput(
  val refreshToken: String,
  val accessToken: String,
  val expiresAt: Int,
)
