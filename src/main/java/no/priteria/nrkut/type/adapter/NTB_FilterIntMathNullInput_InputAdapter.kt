/*
 * Writes an integer filter input for a GraphQL request as JSON name/value pairs: a list of
 * integers, a negation flag and two enum settings. Reading throws, because this type is only ever
 * sent. Each Optional field is skipped when Absent and written as JSON null when Present(null),
 * always in the fixed order values, notEqual, math, nullPolicy.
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
import no.priteria.nrkut.type.NTB_FilterIntMathNullInput

public object NTB_FilterIntMathNullInput_InputAdapter : Adapter<NTB_FilterIntMathNullInput> {
  /**
   * This always throws IllegalStateException, so any path that asks this adapter to parse a
   * response fails here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FilterIntMathNullInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FilterIntMathNullInput,
  ) {
    if (value.values is Optional.Present) {
      writer.name("values")
      IntAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.values)
    }
    if (value.notEqual is Optional.Present) {
      writer.name("notEqual")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.notEqual)
    }
    if (value.math is Optional.Present) {
      writer.name("math")
      // The enum is written through its response adapter, wrapped in nullable() and present(). As
      // a result, Present(null) becomes JSON null instead of a skipped key.
      NTB_FilterIntMathEnum_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.math)
    }
    if (value.nullPolicy is Optional.Present) {
      writer.name("nullPolicy")
      NTB_FilterNullPolicyEnum_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.nullPolicy)
    }
  }
}
