/*
 * Serializes the cabin search filter for a GraphQL request as JSON name/value pairs, handing each
 * field to the adapter of its own filter input type. Every field is an Optional checked on its
 * own: Absent leaves no key, Present(null) writes null, and Present(x) writes x as a nested object
 * through obj(), which wraps the delegate's pairs in braces. The and/or fields hold lists of this
 * same filter type, so the output nests as deep as the input value does. fromJson throws, so the
 * type is write-only.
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
import no.priteria.nrkut.type.NTB_FindCabinsFilterInput

public object NTB_FindCabinsFilterInput_InputAdapter : Adapter<NTB_FindCabinsFilterInput> {
  /**
   * This throws unconditionally, so placing this input type where a response is parsed fails here
   * instead of returning a partial value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindCabinsFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindCabinsFilterInput,
  ) {
    // obj() is what turns each filter into a nested JSON object: the delegate writes only pairs,
    // and obj() opens and closes the braces around them. So id Present(f) yields "id":{...f's
    // pairs...}.
    if (value.id is Optional.Present) {
      writer.name("id")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.id)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NTB_FilterStringFuzzyCaseInsensitiveInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NTB_FilterStatusInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.status)
    }
    if (value.serviceLevel is Optional.Present) {
      writer.name("serviceLevel")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.serviceLevel)
    }
    // Six boolean filters share one adapter. Each still gets its own Present check, so one can be
    // sent as null while another is omitted.
    if (value.htgtCarAllYear is Optional.Present) {
      writer.name("htgtCarAllYear")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.htgtCarAllYear)
    }
    if (value.htgtCarSummer is Optional.Present) {
      writer.name("htgtCarSummer")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.htgtCarSummer)
    }
    if (value.htgtPublicTransportAvailable is Optional.Present) {
      writer.name("htgtPublicTransportAvailable")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.htgtPublicTransportAvailable)
    }
    if (value.htgtBoatTransportAvailable is Optional.Present) {
      writer.name("htgtBoatTransportAvailable")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.htgtBoatTransportAvailable)
    }
    if (value.htgtBicycle is Optional.Present) {
      writer.name("htgtBicycle")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.htgtBicycle)
    }
    if (value.dntCabin is Optional.Present) {
      writer.name("dntCabin")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.dntCabin)
    }
    // The four connection-id fields reuse the integer-list filter. For example, countyConnectionId
    // Present with values [5] and both flags Absent writes "countyConnectionId":{"values":[5]}.
    if (value.areaConnectionId is Optional.Present) {
      writer.name("areaConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.areaConnectionId)
    }
    if (value.countyConnectionId is Optional.Present) {
      writer.name("countyConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.countyConnectionId)
    }
    if (value.municipalityConnectionId is Optional.Present) {
      writer.name("municipalityConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.municipalityConnectionId)
    }
    if (value.accessibilityConnectionId is Optional.Present) {
      writer.name("accessibilityConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.accessibilityConnectionId)
    }
    if (value.facilities is Optional.Present) {
      writer.name("facilities")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.facilities)
    }
    if (value.accessabilities is Optional.Present) {
      writer.name("accessabilities")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.accessabilities)
    }
    if (value.suitableFor is Optional.Present) {
      writer.name("suitableFor")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.suitableFor)
    }
    // near is the only field here that goes through its own input adapter type.
    if (value.near is Optional.Present) {
      writer.name("near")
      NTB_FilterNearInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.near)
    }
    if (value.ownerGroupId is Optional.Present) {
      writer.name("ownerGroupId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.ownerGroupId)
    }
    // Nested filters reuse this adapter recursively
    if (value.and is Optional.Present) {
      writer.name("and")
      // The wrapper order matters: obj() wraps each element, list() turns the elements into a JSON
      // array, nullable() allows a null list, and present() unwraps the Optional. So and
      // Present(listOf(a, b)) writes "and":[{...a...},{...b...}], with each element recursing
      // through this same toJson.
      NTB_FindCabinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.and)
    }
    if (value.or is Optional.Present) {
      writer.name("or")
      // This is handled exactly like and. An empty list writes "or":[] instead of dropping the
      // key, since only Absent suppresses it.
      NTB_FindCabinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.or)
    }
  }
}
