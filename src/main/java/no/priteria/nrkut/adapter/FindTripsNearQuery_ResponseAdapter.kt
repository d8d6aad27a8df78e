/*
 * Converts the JSON response of FindTripsNearQuery into its nested Kotlin classes and back, with
 * one adapter object per level. Data holds Ntb_findTripsNear, which holds a nullable list of Edge
 * and a PageInfo; each Edge holds a Node, which carries a nullable list of Medium. Each fromJson
 * reads one JSON object with reader.selectName and branches on the field's index in
 * RESPONSE_NAMES, so fields may arrive in any order, and builds the class once the loop ends.
 * Required fields are forced with !!, so a response missing one fails with a NullPointerException
 * instead of giving a partial object. Each toJson writes every field in RESPONSE_NAMES order,
 * nulls included.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.FindTripsNearQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object FindTripsNearQuery_ResponseAdapter {
  object Data : Adapter<FindTripsNearQuery.Data> {
    /**
     * The position of each name here is the number matched in the when below. Reordering or
     * inserting a name without changing the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_findTripsNear")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.Data {
      var ntb_findTripsNear: FindTripsNearQuery.Ntb_findTripsNear? = null
      // selectName gives the index of the next listed field, and any other result ends the loop.
      // If a name appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> ntb_findTripsNear = Ntb_findTripsNear.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // If ntb_findTripsNear never appeared in the object, it is still null and !! throws here.
     return FindTripsNearQuery.Data(
        ntb_findTripsNear = ntb_findTripsNear!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.Data
    ) {
      // The name has to be written before its value, because the writer pairs each value with the
      // name given last.
      writer.name("ntb_findTripsNear")
      Ntb_findTripsNear.obj().toJson(writer, customScalarAdapters,
          value.ntb_findTripsNear)
    }
  }

  object Ntb_findTripsNear : Adapter<FindTripsNearQuery.Ntb_findTripsNear> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.Ntb_findTripsNear {
      var totalCount: Int? = null
      var edges: List<FindTripsNearQuery.Edge>? = null
      var pageInfo: FindTripsNearQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets the whole edges array be JSON null, which gives a null
          // list, but each element is read as a required Edge object.
          1 -> edges =
              Edge.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // totalCount and pageInfo are required and forced with !!. edges stays nullable, so a
     // response without it gives edges = null, not an empty list.
     return FindTripsNearQuery.Ntb_findTripsNear(
        totalCount = totalCount!!,
        edges = edges,
        pageInfo = pageInfo!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.Ntb_findTripsNear
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // A null edges list is written as an explicit JSON null rather than left out.
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<FindTripsNearQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.Edge {
      var node: FindTripsNearQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // Every edge has to carry a node; an edge object without one throws here.
     return FindTripsNearQuery.Edge(
        node = node!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.Edge
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FindTripsNearQuery.Node> {
    /**
     * There are eight names, indices 0 to 7, one for each when branch below. For example,
     * "grading" is index 4 and is read by the grading enum adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "distance", "activityType", "grading",
        "startPointGeometry", "geometry", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.Node {
      var id: Int? = null
      var name: String? = null
      var distance: Int? = null
      var activityType: String? = null
      var grading: NTB_GradingEnum? = null
      // Both geometry fields are typed Any?, so their structure is not checked while parsing.
      var startPointGeometry: Any? = null
      var geometry: Any? = null
      var media: List<FindTripsNearQuery.Medium>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null gives grading = null.
          4 -> grading =
              NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> media =
              Medium.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
     // Only id and name are required. The other six fields stay null when they are absent from the
     // object.
     return FindTripsNearQuery.Node(
        id = id!!,
        name = name!!,
        distance = distance,
        activityType = activityType,
        grading = grading,
        startPointGeometry = startPointGeometry,
        geometry = geometry,
        media = media)
    }

    /**
     * All eight fields are written in RESPONSE_NAMES order, nulls included, so a value written
     * here and read back by fromJson keeps each field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.Node
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)
      writer.name("grading")
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.grading)
      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
    }
  }

  object Medium : Adapter<FindTripsNearQuery.Medium> {
    /**
     * Of these seven names, type, uri and status are required; the four text fields after them are
     * optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "uri", "status", "description", "license",
        "photographer", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.Medium {
      var type: String? = null
      var uri: String? = null
      var status: NTB_StatusEnum? = null
      var description: String? = null
      var license: String? = null
      var photographer: String? = null
      var email: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is read without a nullable() wrapper, unlike Node.grading, and the result is
          // forced with !! below.
          2 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // A media item missing type, uri or status throws here. The exception passes up through the
     // list and Node adapters, so it aborts the whole response, not just this item.
     return FindTripsNearQuery.Medium(
        type = type!!,
        uri = uri!!,
        status = status!!,
        description = description,
        license = license,
        photographer = photographer,
        email = email)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.Medium
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("license")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.license)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  object PageInfo : Adapter<FindTripsNearQuery.PageInfo> {
    /**
     * endCursor may be null or absent. hasNextPage is required and is forced with !! below.
     */
    val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindTripsNearQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     return FindTripsNearQuery.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindTripsNearQuery.PageInfo
    ) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
