/*
 * Converts the JSON response of a cabin-reports GraphQL query to and from GetCabinReportsQuery
 * model objects. Each nested object holds one adapter per level: Data reads Ntb_getCabinReports,
 * which reads a list of Edge, each of which reads one Node, and each Node reads lists of Group,
 * Medium and Area. Reading is driven by one JsonReader shared down the chain, so each adapter
 * consumes exactly its own object and hands the reader back positioned after it. Writing mirrors
 * reading, with each adapter emitting its keys in a fixed order.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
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
import no.priteria.nrkut.GetCabinReportsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object GetCabinReportsQuery_ResponseAdapter {
  object Data: Adapter<GetCabinReportsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ntb_getCabinReports"
    )

    /**
     * Collects the single top-level field and builds Data, failing if the response lacks it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Data {
      var ntb_getCabinReports: GetCabinReportsQuery.Ntb_getCabinReports? = null
      while (true) {
        // selectName gives the index in RESPONSE_NAMES of the next recognised key; any other
        // result ends the loop, so keys may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it opens and closes the JSON object around the
          // nested fields.
          0 -> ntb_getCabinReports = Ntb_getCabinReports.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the key never appeared, so a missing required
      // field fails the whole parse.
      return GetCabinReportsQuery.Data(
        ntb_getCabinReports = ntb_getCabinReports!!
      )
    }

    /**
     * Writes only the name and value; there is no beginObject here, so the surrounding braces come
     * from whoever calls it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Data) {
      writer.name("ntb_getCabinReports")
      Ntb_getCabinReports.obj().toJson(writer, customScalarAdapters, value.ntb_getCabinReports)
    }
  }

  object Ntb_getCabinReports: Adapter<GetCabinReportsQuery.Ntb_getCabinReports> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Ntb_getCabinReports {
      var edges: List<GetCabinReportsQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element through the Edge adapter; an empty array
          // gives an empty list, which passes the check below.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCabinReportsQuery.Ntb_getCabinReports(
        edges = edges!!
      )
    }

    /**
     * Writes the edges array even when it is empty, so a round trip keeps an empty list rather
     * than dropping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Ntb_getCabinReports) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge: Adapter<GetCabinReportsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Edge {
      var node: GetCabinReportsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each edge wraps exactly one node, which is required.
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCabinReportsQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node: Adapter<GetCabinReportsQuery.Node> {
    /**
     * Indices run from 0 ("id") to 10 ("status"); reordering this list without renumbering the
     * when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "activeFrom",
      "activeTo",
      "description",
      "name",
      "createdAt",
      "groups",
      "media",
      "areas",
      "type",
      "status"
    )

    /**
     * Every field starts as null and is filled as its key is met. A repeated key simply overwrites
     * the earlier value, and an absent optional field stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Node {
      var id: Int? = null
      var activeFrom: Any? = null
      var activeTo: Any? = null
      var description: String? = null
      var name: String? = null
      var createdAt: Any? = null
      var groups: List<GetCabinReportsQuery.Group>? = null
      var media: List<GetCabinReportsQuery.Medium>? = null
      var areas: List<GetCabinReportsQuery.Area>? = null
      var type: String? = null
      var status: NTB_StatusEnum? = null
      while (true) {
        // For example, the input {"name":"X","id":3} yields index 4 and then index 0, so name
        // becomes "X" and id becomes 3 regardless of order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // The two active dates are kept as untyped values from the JSON and may be null.
          1 -> activeFrom = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> activeTo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt uses the non-null AnyAdapter and is asserted as required when Node is built.
          5 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null stand for the whole list, so groups, media and areas may
          // each be null while their elements may not.
          6 -> groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status string is mapped to NTB_StatusEnum by its dedicated adapter.
          10 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name, createdAt, type and status are required and throw here if absent; the remaining
      // six fields are passed through as read.
      return GetCabinReportsQuery.Node(
        id = id!!,
        activeFrom = activeFrom,
        activeTo = activeTo,
        description = description,
        name = name!!,
        createdAt = createdAt!!,
        groups = groups,
        media = media,
        areas = areas,
        type = type!!,
        status = status!!
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order. Null optional fields are written through
     * their nullable adapters rather than being skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Node) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("activeFrom")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeFrom)
      writer.name("activeTo")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeTo)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Group: Adapter<GetCabinReportsQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    /**
     * A group carries only a required name, so an object without one fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Group {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCabinReportsQuery.Group(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Group) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Medium: Adapter<GetCabinReportsQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "uri",
      "description",
      "photographer"
    )

    /**
     * id and uri are required, while description and photographer may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Medium {
      var id: Int? = null
      var uri: String? = null
      var description: String? = null
      var photographer: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCabinReportsQuery.Medium(
        id = id!!,
        uri = uri!!,
        description = description,
        photographer = photographer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Medium) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
    }
  }

  object Area: Adapter<GetCabinReportsQuery.Area> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * Both id and name must be present; either one missing throws when the Area is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinReportsQuery.Area {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCabinReportsQuery.Area(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCabinReportsQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
