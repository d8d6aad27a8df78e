/*
 * Declares the polygon custom scalar, mapped to kotlin.Any, so its values stay untyped.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Custom scalar type for GeoJSONPolygon
 */
class NTB_GeoJSONPolygonScalar {
  companion object {
    val type: CustomScalarType =
        CustomScalarType("NTB_GeoJSONPolygonScalar",
        "kotlin.Any")
  }
}
