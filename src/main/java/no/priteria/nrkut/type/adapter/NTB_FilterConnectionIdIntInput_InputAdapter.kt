/*
 * Serializes a filter input made of an integer list and two nullable flags into JSON name/value
 * pairs for a GraphQL request. Parsing this type is refused with an exception, so it is
 * write-only. Each field is an Optional: an Absent field adds no key, while Present(null) writes
 * an explicit JSON null.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_FilterConnectionIdIntInput

public object NTB_FilterConnectionIdIntInput_InputAdapter : Adapter<NTB_FilterConnectionIdIntInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FilterConnectionIdIntInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FilterConnectionIdIntInput,
  ) {
    // Only names and values are written, with no braces, so the caller must already have an object
    // open, as obj() does where the cabin filter uses this adapter. For example, values
    // Present(listOf(3, 7)), any Absent and none Present(null) give "values":[3,7],"none":null.
    if (value.values is Optional.Present) {
      writer.name("values")
      IntAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.values)
    }
    if (value.any is Optional.Present) {
      writer.name("any")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.any)
    }
    if (value.none is Optional.Present) {
      writer.name("none")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.none)
    }
  }
}
