/*
 * Declares the DateTime GraphQL scalar for Apollo, mapped to kotlin.Any, so its values are left
 * untyped.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
    	name = "DateTime",
    	className = "kotlin.Any"
    )
  }
}
