/*
 * Converts the JSON response of the trip-reports query to and from its Kotlin model objects, one
 * adapter per nested object. Reading goes Data, then the report container, then a list of edges,
 * each holding one node, whose groups, media and areas lists go through their own adapters. Each
 * fromJson collects fields into local nullable variables in any order, then builds the model and
 * asserts that the required fields were present. Each toJson writes every field in RESPONSE_NAMES
 * order. The adapters are stateless singletons, so they share no state.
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
import no.priteria.nrkut.GetTripReportsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object GetTripReportsQuery_ResponseAdapter {

  // The actual selections
  object Data: Adapter<GetTripReportsQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns, so it must match the
     * when branch below and the index toJson uses.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getTripReports")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Data {
      // Stays null until the key is seen, so the field can appear at any position in the JSON
      // object.
      var _ntb_getTripReports: GetTripReportsQuery.Ntb_getTripReports? = null

      // Reads keys until selectName returns an index outside the listed ones, such as at the end
      // of the object; then the else branch leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested object's opening and closing braces are consumed
          // around the inner fromJson.
          0 -> _ntb_getTripReports = Ntb_getTripReports.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "ntb_getTripReports" never appeared, because the model treats this field
      // as required.
      return GetTripReportsQuery.Data(
        ntb_getTripReports = _ntb_getTripReports!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Data) {
      // Only the key and its value are written here; the enclosing object's braces belong to
      // whoever called this adapter, normally through obj().
      writer.name(RESPONSE_NAMES[0])
      Ntb_getTripReports.obj().toJson(writer, customScalarAdapters, value.ntb_getTripReports)
    }
  }

  object Ntb_getTripReports: Adapter<GetTripReportsQuery.Ntb_getTripReports> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Ntb_getTripReports {
      var _edges: List<GetTripReportsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and passes each element through Edge.obj(), so neither the
          // list nor any edge in it may be null.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTripReportsQuery.Ntb_getTripReports(
        edges = _edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Ntb_getTripReports) {
      writer.name(RESPONSE_NAMES[0])
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge: Adapter<GetTripReportsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Edge {
      var _node: GetTripReportsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTripReportsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Edge) {
      writer.name(RESPONSE_NAMES[0])
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node: Adapter<GetTripReportsQuery.Node> {
    /**
     * Eleven names with indices 0 to 10; the when branches and the toJson calls depend on this
     * exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "activeFrom", "activeTo", "description", "name", "createdAt", "groups", "media", "areas", "type", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Node {
      var _id: Int? = null
      // The date-like fields are typed Any, so they hold whatever untyped value the Any adapters
      // produce, not a parsed date.
      var _activeFrom: Any? = null
      var _activeTo: Any? = null
      var _description: String? = null
      var _name: String? = null
      var _createdAt: Any? = null
      var _groups: List<GetTripReportsQuery.Group>? = null
      var _media: List<GetTripReportsQuery.Medium>? = null
      var _areas: List<GetTripReportsQuery.Area>? = null
      var _type: String? = null
      var _status: NTB_StatusEnum? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null adapters used for id, name, createdAt and type expect a real value; the
          // Nullable adapters used for activeFrom, activeTo and description also accept JSON null.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeFrom = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _activeTo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the whole groups value be JSON null, but each element inside a present
          // array must be a group object.
          6 -> _groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status value is decoded by the NTB_StatusEnum adapter, not stored as a raw string.
          10 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, name, createdAt, type and status are asserted with !!. A node with no
      // "description" key gets description = null, but a node with no "name" key throws.
      return GetTripReportsQuery.Node(
        id = _id!!,
        activeFrom = _activeFrom,
        activeTo = _activeTo,
        description = _description,
        name = _name!!,
        createdAt = _createdAt!!,
        groups = _groups,
        media = _media,
        areas = _areas,
        type = _type!!,
        status = _status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Node) {
      // All eleven keys are always written, so a null optional field comes out as an explicit JSON
      // null, not a missing key.
      writer.name(RESPONSE_NAMES[0])
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1])
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeFrom)
      writer.name(RESPONSE_NAMES[2])
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeTo)
      writer.name(RESPONSE_NAMES[3])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name(RESPONSE_NAMES[4])
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[5])
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name(RESPONSE_NAMES[6])
      // With nullable(), a null groups list is written as JSON null; otherwise each group is
      // written as an object inside an array.
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name(RESPONSE_NAMES[7])
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name(RESPONSE_NAMES[8])
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name(RESPONSE_NAMES[9])
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name(RESPONSE_NAMES[10])
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Group: Adapter<GetTripReportsQuery.Group> {
    /**
     * Only the group name is selected, and it is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Group {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the group object had no "name" key.
      return GetTripReportsQuery.Group(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Group) {
      writer.name(RESPONSE_NAMES[0])
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Medium: Adapter<GetTripReportsQuery.Medium> {
    /**
     * Of these four fields, only id and uri are required; description and photographer may be
     * null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "description", "photographer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Medium {
      var _id: Int? = null
      var _uri: String? = null
      var _description: String? = null
      var _photographer: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A medium without "photographer" still builds with photographer = null, while one without
      // "uri" throws at the !! assertion.
      return GetTripReportsQuery.Medium(
        id = _id!!,
        uri = _uri!!,
        description = _description,
        photographer = _photographer
      )
    }

    /**
     * Writes the four keys in list order, with null description or photographer written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Medium) {
      writer.name(RESPONSE_NAMES[0])
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1])
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name(RESPONSE_NAMES[2])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name(RESPONSE_NAMES[3])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
    }
  }

  object Area: Adapter<GetTripReportsQuery.Area> {
    /**
     * Both the area id and its name are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripReportsQuery.Area {
      var _id: Int? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if either "id" or "name" was missing from the area object.
      return GetTripReportsQuery.Area(
        id = _id!!,
        name = _name!!
      )
    }

    /**
     * Writes id then name, matching indices 0 and 1 of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTripReportsQuery.Area) {
      writer.name(RESPONSE_NAMES[0])
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1])
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
