/*
 * Writes an NTB_FindPoisFilterInput as the body of a JSON object, emitting one key per property
 * that is Optional.Present and skipping the absent ones. Each value is handed to the adapter of
 * its own filter input type, wrapped so that a null is written as JSON null and a non-null value
 * is enclosed in its own object. The and/or keys recurse into this same adapter through a list
 * wrapper, so filters nest as deep as the value does. The caller supplies the surrounding braces.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_FindPoisFilterInput

object NTB_FindPoisFilterInput_InputAdapter : Adapter<NTB_FindPoisFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindPoisFilterInput {
    // Reading is not supported: the method throws for every input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NTB_FindPoisFilterInput
  ) {
    // The key order in the output is fixed by the order of these checks, not by the order in which
    // the properties were set.
    if (value.id is Optional.Present) {
      writer.name("id")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NTB_FilterStringFuzzyCaseInsensitiveInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NTB_FilterStatusInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.groupConnectionId is Optional.Present) {
      writer.name("groupConnectionId")
      // The four connection-id keys share one adapter and differ only in the key name, so a value
      // put under the wrong property goes out under the wrong key.
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.groupConnectionId)
    }
    if (value.areaConnectionId is Optional.Present) {
      writer.name("areaConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.areaConnectionId)
    }
    if (value.countyConnectionId is Optional.Present) {
      writer.name("countyConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.countyConnectionId)
    }
    if (value.municipalityConnectionId is Optional.Present) {
      writer.name("municipalityConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.municipalityConnectionId)
    }
    if (value.poiTypes is Optional.Present) {
      writer.name("poiTypes")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.poiTypes)
    }
    if (value.near is Optional.Present) {
      writer.name("near")
      NTB_FilterNearInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.near)
    }
    if (value.ownerGroupId is Optional.Present) {
      writer.name("ownerGroupId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ownerGroupId)
    }
    if (value.isPrivate is Optional.Present) {
      writer.name("isPrivate")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.isPrivate)
    }
    if (value.and is Optional.Present) {
      writer.name("and")
      // Recursive case: each list element is serialized by this same adapter wrapped in obj(), so
      // and = Present(listOf(a, b)) writes "and": [{...a...}, {...b...}], and an element's own
      // and/or lists nest further the same way.
      NTB_FindPoisFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.and)
    }
    if (value.or is Optional.Present) {
      writer.name("or")
      NTB_FindPoisFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.or)
    }
  }
}
