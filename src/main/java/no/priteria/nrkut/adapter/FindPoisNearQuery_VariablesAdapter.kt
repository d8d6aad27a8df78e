/*
 * Serialises the variables of FindPoisNearQuery to JSON for the request; reading them back is not
 * supported. The optional variables input and distance are written only when set, and coordinates
 * is always written.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.FindPoisNearQuery
import no.priteria.nrkut.type.adapter.NTB_FindPoisInput_InputAdapter

object FindPoisNearQuery_VariablesAdapter : Adapter<FindPoisNearQuery> {
  /**
   * Variables only flow out to the server, so parsing them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery) {
    // An Absent input leaves the key out entirely, while Present(null) writes an explicit JSON
    // null because the adapter chain is nullable.
    if (value.input is Optional.Present) {
      writer.name("input")
      NTB_FindPoisInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
    if (value.distance is Optional.Present) {
      writer.name("distance")
      // present() unwraps the Optional before the nullable double adapter writes either the number
      // or null.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.distance)
    }
    // coordinates is required and always written as an array of doubles, so [10.75, 59.91] becomes
    // "coordinates":[10.75,59.91].
    writer.name("coordinates")
    DoubleAdapter.list().toJson(writer, customScalarAdapters, value.coordinates)
  }
}
