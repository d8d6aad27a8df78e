/*
 * Writes the variables of FindTripsNearQuery as JSON. fromJson always throws
 * IllegalStateException, so the adapter can only write. input and distance are Optional: Absent
 * leaves the key out entirely, while Present writes it even when the wrapped value is null.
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

import no.priteria.nrkut.FindTripsNearQuery
import no.priteria.nrkut.type.adapter.NTB_FindTripsInput_InputAdapter

object FindTripsNearQuery_VariablesAdapter : Adapter<FindTripsNearQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FindTripsNearQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FindTripsNearQuery
  ) {
    // For example, Optional.Present(null) writes "input": null, while Optional.Absent writes
    // nothing for that key.
    if (value.input is Optional.Present) {
      writer.name("input")
      NTB_FindTripsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.input)
    }
    if (value.distance is Optional.Present) {
      writer.name("distance")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.distance)
    }
    // coordinates is not Optional, so it is always written, as a list of non-null doubles.
    writer.name("coordinates")
    DoubleAdapter.list().toJson(writer, customScalarAdapters, value.coordinates)
  }
}
