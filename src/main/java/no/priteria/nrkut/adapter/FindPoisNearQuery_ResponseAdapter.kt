/*
 * Converts the JSON response of the find-POIs-near query into the nested FindPoisNearQuery models
 * and back. Each nested adapter reads one JSON object key by key. It matches each key by position
 * against its RESPONSE_NAMES list, holds the values in local nullable variables and builds the
 * model once the loop ends. Data hands off to Ntb_findPoisNear, which uses Edge and PageInfo; Edge
 * uses Node, and Node uses Medium for its media list. Writing walks the same tree and emits keys
 * in a fixed order.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.FindPoisNearQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object FindPoisNearQuery_ResponseAdapter {
  /**
   * Root adapter: the response body holds a single required field.
   */
  object Data : Adapter<FindPoisNearQuery.Data> {
    /**
     * The order of this list matters, because selectName returns the index of the matched key here
     * and the when branches below switch on those indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ntb_findPoisNear"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.Data {
      var ntb_findPoisNear: FindPoisNearQuery.Ntb_findPoisNear? = null
      // Keys may arrive in any order; the loop ends when selectName gives an index with no branch,
      // which finishes reading this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it consumes the opening and closing braces of
          // the JSON object itself.
          0 -> ntb_findPoisNear = Ntb_findPoisNear.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the key never appeared, so a response missing this required field fails
      // here instead of yielding a partial model.
      return FindPoisNearQuery.Data(
        ntb_findPoisNear = ntb_findPoisNear!!
      )
    }

    /**
     * Only the field is written here; the surrounding braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.Data) {
      writer.name("ntb_findPoisNear")
      Ntb_findPoisNear.obj().toJson(writer, customScalarAdapters, value.ntb_findPoisNear)
    }
  }

  object Ntb_findPoisNear : Adapter<FindPoisNearQuery.Ntb_findPoisNear> {
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.Ntb_findPoisNear {
      // The locals start as null so that a key missing from the JSON can be detected after the
      // loop.
      var totalCount: Int? = null
      var edges: List<FindPoisNearQuery.Edge>? = null
      var pageInfo: FindPoisNearQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // edges may be JSON null or an array: list() reads each element with the Edge adapter
          // and nullable() accepts null, so "edges": null gives null and "edges": [] gives an
          // empty list.
          1 -> edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount and pageInfo are required and throw when absent, while edges is passed on even
      // if null.
      return FindPoisNearQuery.Ntb_findPoisNear(
        totalCount = totalCount!!,
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.Ntb_findPoisNear) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // A null edges value is written as an explicit JSON null rather than being left out.
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<FindPoisNearQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.Edge {
      var node: FindPoisNearQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing node makes the !! below throw, so every edge in a parsed list carries a
          // node.
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindPoisNearQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FindPoisNearQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "type",
      "geometry",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.Node {
      var id: Int? = null
      var name: String? = null
      var type: String? = null
      // geometry has no fixed type here: NullableAnyAdapter takes whatever JSON value arrives,
      // including null, without checking its shape.
      var geometry: Any? = null
      var media: List<FindPoisNearQuery.Medium>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and type are required; geometry and media stay null when absent or sent as JSON
      // null.
      return FindPoisNearQuery.Node(
        id = id!!,
        name = name!!,
        type = type!!,
        geometry = geometry,
        media = media
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.Node) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)

      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Medium : Adapter<FindPoisNearQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "uri",
      "status",
      "description",
      "license",
      "photographer",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.Medium {
      var type: String? = null
      var uri: String? = null
      var status: NTB_StatusEnum? = null
      var description: String? = null
      var license: String? = null
      var photographer: String? = null
      var email: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded through the adapter for NTB_StatusEnum rather than kept as a raw
          // string.
          2 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The last four text fields use the nullable string adapter, unlike type and uri, which
          // use the non-null StringAdapter.
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only type, uri and status are forced with !!, so a medium entry lacking any of them aborts
      // the whole parse.
      return FindPoisNearQuery.Medium(
        type = type!!,
        uri = uri!!,
        status = status!!,
        description = description,
        license = license,
        photographer = photographer,
        email = email
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.Medium) {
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

  object PageInfo : Adapter<FindPoisNearQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endCursor",
      "hasNextPage"
    )

    /**
     * For example, {"endCursor": null, "hasNextPage": false} parses to PageInfo(endCursor = null,
     * hasNextPage = false), while a missing hasNextPage throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisNearQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindPoisNearQuery.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!
      )
    }

    /**
     * Keys are written in the order of this method, not in the order they arrived when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindPoisNearQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
