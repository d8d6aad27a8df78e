/*
 * Maps checkin sort keys between their GraphQL strings and Kotlin constants.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class FindCheckinsPageOptionsOrderByTypeEnum(
  val rawValue: String
) {
  ID(rawValue = "ID"),
  DATE(rawValue = "DATE"),
  USER_ID(rawValue = "USER_ID"),
  UPDATED_AT(rawValue = "UPDATED_AT"),
  CREATED_AT(rawValue = "CREATED_AT"),
  /**
   * UNKNOWN__ takes any server value that this client does not list; it is kept out of type and
   * knownValues.
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
    	name = "FindCheckinsPageOptionsOrderByTypeEnum",
    	values = listOf(
          "ID",
          "DATE",
          "USER_ID",
          "UPDATED_AT",
          "CREATED_AT"
        )
    )

    /**
     * Scans every constant, so "DATE" gives DATE, while an unlisted "NAME" gives UNKNOWN__ rather
     * than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): FindCheckinsPageOptionsOrderByTypeEnum {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<FindCheckinsPageOptionsOrderByTypeEnum> = arrayOf(ID,
        DATE,
        USER_ID,
        UPDATED_AT,
        CREATED_AT)
  }
}
