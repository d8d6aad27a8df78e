/*
 * Serializes a trip update the same way as the list update, adding geometry, routeNodesGeometry
 * and activityType. Each key is written only when its Optional is Present, and a Present(null)
 * becomes an explicit JSON null. Scalar values go straight to Apollo's built-in nullable adapters,
 * so no nested obj() wrappers are involved.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_MyTripUpdateInput

object NTB_MyTripUpdateInput_InputAdapter : Adapter<NTB_MyTripUpdateInput> {
  /**
   * Always throws, because reading this input type from JSON is not supported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_MyTripUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_MyTripUpdateInput,
  ) {
    if (value.isShared is Optional.Present) {
      writer.name("isShared")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isShared)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.description)
    }
    // NullableAnyAdapter writes the value by its runtime type. Maps become objects and lists
    // become arrays, while strings, numbers and booleans become plain JSON values.
    if (value.geometry is Optional.Present) {
      writer.name("geometry")
      NullableAnyAdapter.present()
          .toJson(writer, customScalarAdapters, value.geometry)
    }
    if (value.routeNodesGeometry is Optional.Present) {
      writer.name("routeNodesGeometry")
      NullableAnyAdapter.present()
          .toJson(writer, customScalarAdapters, value.routeNodesGeometry)
    }
    if (value.activityType is Optional.Present) {
      writer.name("activityType")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.activityType)
    }
  }
}
