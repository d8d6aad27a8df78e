/*
 * Maps status strings to constants, and UNKNOWN__ catches any value not declared here.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_StatusEnum(val rawValue: String) {
  PRIVATE("PRIVATE"),
  PRIVATE_SHARED("PRIVATE_SHARED"),
  DRAFT("DRAFT"),
  DELETED("DELETED"),
  PUBLIC("PUBLIC"),
  DISABLED("DISABLED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Names only the six declared statuses, so UNKNOWN__ is not part of the schema type.
     */
    val type: EnumType = EnumType(
      "NTB_StatusEnum", 
      listOf(
        "PRIVATE",
        "PRIVATE_SHARED",
        "DRAFT",
        "DELETED",
        "PUBLIC",
        "DISABLED"
      )
    )

    /**
     * Matches rawValue exactly, so lowercase "public" misses PUBLIC and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NTB_StatusEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Builds a new array of the six declared statuses, leaving out UNKNOWN__.
     */
    fun knownValues(): Array<NTB_StatusEnum> = arrayOf(
      PRIVATE,
      PRIVATE_SHARED,
      DRAFT,
      DELETED,
      PUBLIC,
      DISABLED,
    )
  }
}
