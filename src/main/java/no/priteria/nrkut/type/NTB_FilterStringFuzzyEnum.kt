package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

/**
 * A enum for the different possibilities for fuzzy matching on a string.
 */
@Suppress("SpellCheckingInspection")
enum class NTB_FilterStringFuzzyEnum(
  val rawValue: String
) {
  /**
   * the string has to be exactly equal
   */
  EXACT("EXACT"),

  /**
   * the start of the string has to match the filter value
   */
  STARTS_WITH("STARTS_WITH"),

  /**
   * the end of the string has to match the filter value
   */
  ENDS_WITH("ENDS_WITH"),

  /**
   * the string has to contain the filter value somewhere
   */
  CONTAINS("CONTAINS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not among the listed names.
     */
    val type: EnumType = EnumType("NTB_FilterStringFuzzyEnum", listOf("EXACT", "STARTS_WITH",
        "ENDS_WITH", "CONTAINS"))

    /**
     * Never throws. The match is exact and case-sensitive, so any unmatched raw value maps to
     * UNKNOWN__, unlike valueOf.
     */
    fun safeValueOf(rawValue: String): NTB_FilterStringFuzzyEnum {
      for (value: NTB_FilterStringFuzzyEnum in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Excludes UNKNOWN__, unlike values().
     */
    fun knownValues(): Array<NTB_FilterStringFuzzyEnum> = arrayOf(
      EXACT,
      STARTS_WITH,
      ENDS_WITH,
      CONTAINS
    )
  }
}
