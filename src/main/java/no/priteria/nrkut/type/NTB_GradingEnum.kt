/*
 * Maps the schema's four difficulty grades onto constants, with UNKNOWN__ covering any grade
 * string this client does not recognise.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_GradingEnum(val rawValue: String) {
  EASY("EASY"),
  MODERATE("MODERATE"),
  TOUGH("TOUGH"),
  VERY_TOUGH("VERY_TOUGH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NTB_GradingEnum",
      listOf(
          "EASY",
          "MODERATE",
          "TOUGH",
          "VERY_TOUGH"
      )
    )

    /**
     * Matches exactly and case-sensitively, so "easy" or a new grade becomes UNKNOWN__ instead of
     * an exception.
     */
    fun safeValueOf(rawValue: String): NTB_GradingEnum = values().find { it.rawValue == rawValue} ?:
        UNKNOWN__

    /**
     * All known values, without UNKNOWN__
     */
    fun knownValues(): Array<NTB_GradingEnum> {
      return arrayOf(
        EASY,
        MODERATE,
        TOUGH,
        VERY_TOUGH
      )
    }
  }
}
