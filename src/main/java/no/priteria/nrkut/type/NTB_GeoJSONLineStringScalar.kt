/*
 * Declares the line-string custom scalar, mapped to kotlin.Any, so its values stay untyped.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Custom scalar type for GeoJSONLineString
 */
class NTB_GeoJSONLineStringScalar {
  companion object {
    val type: CustomScalarType =
        CustomScalarType("NTB_GeoJSONLineStringScalar",
        "kotlin.Any")
  }
}
