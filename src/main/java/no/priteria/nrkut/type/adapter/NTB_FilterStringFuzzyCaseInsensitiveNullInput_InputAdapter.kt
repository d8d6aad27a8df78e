/*
 * Writes a string filter input as JSON name/value pairs, with the same four fields and order as
 * the variant without a null policy, plus a trailing nullPolicy enum. Nothing is read: fromJson
 * throws. Each field is an Optional checked on its own, so any subset can be sent, and the unset
 * fields leave no key at all.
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
import no.priteria.nrkut.type.NTB_FilterStringFuzzyCaseInsensitiveNullInput

public object NTB_FilterStringFuzzyCaseInsensitiveNullInput_InputAdapter :
    Adapter<NTB_FilterStringFuzzyCaseInsensitiveNullInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FilterStringFuzzyCaseInsensitiveNullInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FilterStringFuzzyCaseInsensitiveNullInput,
  ) {
    // If only fuzzy is Present(X) and nullPolicy is Present(null), the output is just the fuzzy
    // pair, with X as its enum adapter writes it, followed by "nullPolicy":null. These pairs must
    // sit inside an object that the caller has already opened.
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
    if (value.nullPolicy is Optional.Present) {
      writer.name("nullPolicy")
      NTB_FilterNullPolicyEnum_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.nullPolicy)
    }
  }
}
