/*
 * Converts the JSON response of GetPoiReportsQuery into its Kotlin model classes and writes those
 * classes back out as JSON. Each nested object has its own adapter, and they call one another down
 * the tree: Data reads ntb_getPoiReports, which reads a list of Edge, each Edge reads one Node,
 * and each Node reads optional lists of Group, Medium and Area. Every fromJson collects fields by
 * name into local variables, then builds the model once the loop ends, asserting with !! that
 * required fields were seen. Every toJson writes the same fields in the order of its
 * RESPONSE_NAMES list.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import no.priteria.nrkut.GetPoiReportsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object GetPoiReportsQuery_ResponseAdapter {
  object Data : Adapter<GetPoiReportsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Data {
      // Starts null so the !! below can tell whether the key was present; if ntb_getPoiReports
      // never appears, building Data throws a NullPointerException instead of returning a partial
      // result.
      var ntb_getPoiReports_0: GetPoiReportsQuery.Ntb_getPoiReports? = null
      while(true) {
        // selectName returns the index of a matched name in RESPONSE_NAMES; here only index 0
        // exists, and any other return ends the loop. If the key appeared twice, the later value
        // would overwrite the earlier one.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ntb_getPoiReports_0 = Ntb_getPoiReports.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiReportsQuery.Data(
        ntb_getPoiReports = ntb_getPoiReports_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Data) {
      writer.name("ntb_getPoiReports")
      // obj() writes the surrounding braces, matching how fromJson expects to be called
      // from inside the object.
      Ntb_getPoiReports.obj().toJson(writer, customScalarAdapters, value.ntb_getPoiReports)
    }

    /**
     * The position of each name here must match its numbered branch in fromJson; inserting or
     * reordering a name without renumbering the branches would send values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getPoiReports")
  }

  object Ntb_getPoiReports : Adapter<GetPoiReportsQuery.Ntb_getPoiReports> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Ntb_getPoiReports {
      var edges_0: List<GetPoiReportsQuery.Edge>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies obj() to each element, so every entry must be an
          // object; an empty array gives an empty list, which still passes the !! check below.
          0 -> edges_0 = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiReportsQuery.Ntb_getPoiReports(
        edges = edges_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Ntb_getPoiReports) {
      writer.name("edges")
      // Writes the edges as an array with each Edge wrapped in its own object, mirroring how
      // fromJson reads them.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  object Edge : Adapter<GetPoiReportsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Edge {
      var node_0: GetPoiReportsQuery.Node? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each edge holds exactly one node object, which is required by the !! below.
          0 -> node_0 = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiReportsQuery.Edge(
        node = node_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
  }

  object Node : Adapter<GetPoiReportsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Node {
      // Each local starts null; for the nullable fields (activeFrom, activeTo, description,
      // groups, media, areas) a missing key and an explicit JSON null both end up as null in the
      // model.
      var id_0: Int? = null
      var activeFrom_1: Any? = null
      var activeTo_2: Any? = null
      var description_3: String? = null
      var name_4: String? = null
      var createdAt_5: Any? = null
      var groups_6: List<GetPoiReportsQuery.Group>? = null
      var media_7: List<GetPoiReportsQuery.Medium>? = null
      var areas_8: List<GetPoiReportsQuery.Area>? = null
      var type_9: String? = null
      var status_10: NTB_StatusEnum? = null
      while(true) {
        // Example: for a key "name", selectName returns 4, since "name" is the fifth entry of
        // RESPONSE_NAMES, so the value is read by StringAdapter into name_4.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> activeFrom_1 = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> activeTo_2 = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> description_3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> name_4 = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt uses the non-null AnyAdapter, unlike activeFrom and activeTo, so a JSON null
          // here is not accepted; the value is kept as an untyped Any.
          5 -> createdAt_5 = AnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the whole groups value be JSON null; a non-null value must still be an
          // array of objects.
          6 -> groups_6 = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> media_7 = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> areas_8 = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> type_9 = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> status_10 = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions make id, name, createdAt, type and status required; if any of them is
      // missing, this call throws rather than returning a Node.
      return GetPoiReportsQuery.Node(
        id = id_0!!,
        activeFrom = activeFrom_1,
        activeTo = activeTo_2,
        description = description_3,
        name = name_4!!,
        createdAt = createdAt_5!!,
        groups = groups_6,
        media = media_7,
        areas = areas_8,
        type = type_9!!,
        status = status_10!!
      )
    }

    /**
     * Nullable fields are written as explicit nulls rather than left out, so the output always
     * carries all eleven keys; fromJson accepts them in any order because it matches by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Node) {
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

    /**
     * Eleven names, matching branches 0 through 10 of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "activeFrom", "activeTo", "description", "name", "createdAt",
        "groups", "media", "areas", "type", "status")
  }

  object Group : Adapter<GetPoiReportsQuery.Group> {
    /**
     * Each group carries only a required name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Group {
      var name_0: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiReportsQuery.Group(
        name = name_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Group) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("name")
  }

  object Medium : Adapter<GetPoiReportsQuery.Medium> {
    /**
     * id and uri are required; description and photographer may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Medium {
      var id_0: Int? = null
      var uri_1: String? = null
      var description_2: String? = null
      var photographer_3: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> photographer_3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if id or uri was not read, so a media entry without them fails the whole response.
      return GetPoiReportsQuery.Medium(
        id = id_0!!,
        uri = uri_1!!,
        description = description_2,
        photographer = photographer_3
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Medium) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "description", "photographer")
  }

  object Area : Adapter<GetPoiReportsQuery.Area> {
    /**
     * Both id and name are required, so an area entry missing either throws when building Area.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiReportsQuery.Area {
      var id_0: Int? = null
      var name_1: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiReportsQuery.Area(
        id = id_0!!,
        name = name_1!!
      )
    }

    /**
     * Writes id before name, the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiReportsQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }
}
