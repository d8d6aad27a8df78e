package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Enumeration Values:
 * INCLUDE: Records with null values will be included
 * EXCLUDE: Records with null values will be excluded
 */
enum class NTB_FilterNullPolicyEnum(val rawValue: String) {
  INCLUDE(rawValue = "INCLUDE"),
  EXCLUDE(rawValue = "EXCLUDE"),
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "NTB_FilterNullPolicyEnum",
      values = listOf(
        "INCLUDE",
        "EXCLUDE"
      )
    )

    /**
     * Any unmatched string, even a case variant, yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): NTB_FilterNullPolicyEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    /**
     * UNKNOWN__ is left out here, as it is from the type's values.
     */
    fun knownValues(): Array<NTB_FilterNullPolicyEnum> = arrayOf(
      INCLUDE,
      EXCLUDE,
    )
  }
}
