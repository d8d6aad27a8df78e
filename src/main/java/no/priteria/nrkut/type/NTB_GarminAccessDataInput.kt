/*
 * Carries a required token and secret pair as one input value.
 */
package no.priteria.nrkut.type

data class NTB_GarminAccessDataInput(
  val accessToken: String,
  val accessSecret: String
)
