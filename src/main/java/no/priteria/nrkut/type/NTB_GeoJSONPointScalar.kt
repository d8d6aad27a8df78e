/*
 * Declares the point custom scalar, mapped to kotlin.Any, so values stay untyped.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Custom scalar type for GeoJSONPoint
 */
class NTB_GeoJSONPointScalar {
  companion object {
    val type: CustomScalarType =
        CustomScalarType("NTB_GeoJSONPointScalar",
        "kotlin.Any")
  }
}
