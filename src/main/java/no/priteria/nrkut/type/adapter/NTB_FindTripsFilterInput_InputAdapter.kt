/*
 * Serializes a trip-search filter into GraphQL variables JSON, writing a key only for each
 * property whose Optional is Present and skipping the rest. Each value goes to a per-type filter
 * adapter wrapped in obj(), nullable() and present(). present() unwraps the Optional, nullable()
 * writes JSON null for a Present(null), and obj() opens and closes the nested object around the
 * inner adapter's fields. The and/or keys reuse this same adapter through list(), so filters nest
 * as deep as the value does.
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
import no.priteria.nrkut.type.NTB_FindTripsFilterInput

/**
 * Stateless singleton, so one instance serves every caller, including its own recursive and/or
 * calls.
 */
object NTB_FindTripsFilterInput_InputAdapter : Adapter<NTB_FindTripsFilterInput> {
  /**
   * Always throws IllegalStateException: the adapter only serializes, and any attempt to read this
   * type from JSON fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindTripsFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the filter's keys into the current JSON object without opening or closing it; the
   * enclosing obj() wrapper or caller owns beginObject and endObject. Keys appear in the order of
   * the checks below.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindTripsFilterInput,
  ) {
    // Absent leaves the key out entirely, while Present(null) still writes the key with a JSON
    // null. So id = Optional.Present(null) yields "id": null, but Optional.Absent yields nothing.
    if (value.id is Optional.Present) {
      writer.name("id")
      // obj() wraps the inner adapter's fields in braces, so Present(x) becomes "id": { fields of
      // x }.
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
    if (value.grading is Optional.Present) {
      writer.name("grading")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.grading)
    }
    // grading, activityType and the other string keys below share
    // NTB_FilterStringExactInput_InputAdapter; only the key name differs.
    if (value.activityType is Optional.Present) {
      writer.name("activityType")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.activityType)
    }
    if (value.kast is Optional.Present) {
      writer.name("kast")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.kast)
    }
    // The connection-id keys all use NTB_FilterConnectionIdIntInput_InputAdapter and differ only
    // in the key written.
    if (value.accessibilityConnectionId is Optional.Present) {
      writer.name("accessibilityConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.accessibilityConnectionId)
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
    if (value.activityTypes is Optional.Present) {
      writer.name("activityTypes")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.activityTypes)
    }
    if (value.subActivityTypes is Optional.Present) {
      writer.name("subActivityTypes")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.subActivityTypes)
    }
    if (value.groupConnectionId is Optional.Present) {
      writer.name("groupConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.groupConnectionId)
    }
    if (value.userConnectionId is Optional.Present) {
      writer.name("userConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.userConnectionId)
    }
    if (value.privateTripUserConnectionId is Optional.Present) {
      writer.name("privateTripUserConnectionId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.privateTripUserConnectionId)
    }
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
    if (value.near is Optional.Present) {
      writer.name("near")
      NTB_FilterNearInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.near)
    }
    if (value.ownerGroupId is Optional.Present) {
      writer.name("ownerGroupId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.ownerGroupId)
    }
    // durationDays and durationHours share NTB_FilterIntMathNullInput_InputAdapter, while id,
    // kast, ownerGroupId and startpointId use NTB_FilterIntExactInput_InputAdapter.
    if (value.durationDays is Optional.Present) {
      writer.name("durationDays")
      NTB_FilterIntMathNullInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.durationDays)
    }
    if (value.durationHours is Optional.Present) {
      writer.name("durationHours")
      NTB_FilterIntMathNullInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.durationHours)
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.direction)
    }
    if (value.startpointId is Optional.Present) {
      writer.name("startpointId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.startpointId)
    }
    // and recurses into this adapter for each list element: Present(listOf(a, b)) writes "and": [
    // {a}, {b} ], with each element run through the same checks.
    if (value.and is Optional.Present) {
      writer.name("and")
      NTB_FindTripsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.and)
    }
    // or follows the same recursive list path as and; a Present(null) writes "or": null rather
    // than an empty array.
    if (value.or is Optional.Present) {
      writer.name("or")
      NTB_FindTripsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.or)
    }
  }
}
