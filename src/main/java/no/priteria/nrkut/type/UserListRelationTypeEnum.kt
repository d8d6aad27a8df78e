/*
 * Enum of user-list relation kinds, each carrying its raw string.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class UserListRelationTypeEnum(
  val rawValue: String,
) {
  OWNER("OWNER"),

  FOLLOWER("FOLLOWER"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of the schema type's value list.
     */
    val type: EnumType = EnumType("UserListRelationTypeEnum", listOf("OWNER", "FOLLOWER"))

    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): UserListRelationTypeEnum {
      // Matching is exact and case-sensitive, so "owner" yields UNKNOWN__.
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }

      return UNKNOWN__
    }

    /**
     * Like the schema list, this omits UNKNOWN__.
     */
    fun knownValues(): Array<UserListRelationTypeEnum> = arrayOf(OWNER, FOLLOWER)
  }
}
