/*
 * Writes a string filter input as JSON name/value pairs for a GraphQL request: a list of strings,
 * a negation flag, a fuzzy-match enum and a case flag. The cabin filter adapter reaches this
 * adapter through obj() for its name field, and obj() opens and closes the surrounding object
 * around these pairs. Parsing is refused by throwing.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_FilterStringFuzzyCaseInsensitiveInput

public object NTB_FilterStringFuzzyCaseInsensitiveInput_InputAdapter :
    Adapter<NTB_FilterStringFuzzyCaseInsensitiveInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FilterStringFuzzyCaseInsensitiveInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FilterStringFuzzyCaseInsensitiveInput,
  ) {
    // An Absent field adds no key, and Present(null) writes "values":null. Present(listOf("a",
    // "b")) writes "values":["a","b"].
    if (value.values is Optional.Present) {
      writer.name("values")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.values)
    }
    if (value.notEqual is Optional.Present) {
      writer.name("notEqual")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.notEqual)
    }
    if (value.fuzzy is Optional.Present) {
      writer.name("fuzzy")
      NTB_FilterStringFuzzyEnum_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.fuzzy)
    }
    if (value.caseInsensitive is Optional.Present) {
      writer.name("caseInsensitive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.caseInsensitive)
    }
  }
}
