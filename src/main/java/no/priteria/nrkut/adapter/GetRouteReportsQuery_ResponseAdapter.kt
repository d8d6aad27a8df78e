/*
 * Converts the JSON response of the route-reports GraphQL query to and from the generated
 * GetRouteReportsQuery model classes, using Apollo Kotlin's streaming JsonReader and JsonWriter.
 * Each nested object adapter handles one level of the data → ntb_getRouteReports → edges[] → node
 * tree. The leaf objects are groups, media and areas. Parent adapters reach their children through
 * obj() and list(), so a single call on Data walks the whole response depth-first. Parsing
 * collects fields into local variables in any key order and builds the model only after the object
 * ends. Serialising writes the keys in the fixed order of RESPONSE_NAMES.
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
import no.priteria.nrkut.GetRouteReportsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

object GetRouteReportsQuery_ResponseAdapter {
  object Data : Adapter<GetRouteReportsQuery.Data> {
    /**
     * Each adapter's RESPONSE_NAMES is positional: selectName returns the index of the matched
     * key, and that index picks the branch in the when below, so reordering this list without
     * renumbering the branches would route values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getRouteReports")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Data {
      var ntb_getRouteReports: GetRouteReportsQuery.Ntb_getRouteReports? = null
      // Keeps reading keys until selectName yields anything other than a listed index, which ends
      // the object; if a key repeats, the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj() supplies the enclosing object braces around the child adapter, whose own
            // fromJson only reads the keys inside.
            ntb_getRouteReports = Ntb_getRouteReports.obj().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      // The field is required, so a response that never supplied ntb_getRouteReports fails here
      // with a NullPointerException rather than producing a partial model.
      return GetRouteReportsQuery.Data(
          ntb_getRouteReports = ntb_getRouteReports!!
      )
    }

    /**
     * Writes only the key and value; the surrounding braces come from whatever obj() wrapper
     * invoked this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Data) {
      writer.name("ntb_getRouteReports")
      Ntb_getRouteReports.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.ntb_getRouteReports)
    }
  }

  object Ntb_getRouteReports : Adapter<GetRouteReportsQuery.Ntb_getRouteReports> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Ntb_getRouteReports {
      var edges: List<GetRouteReportsQuery.Edge>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // list() reads a JSON array and decodes every element through Edge wrapped in obj();
            // an empty array gives an empty list, while a missing key leaves edges null and fails
            // at the !! below.
            edges = Edge.obj().list().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      return GetRouteReportsQuery.Ntb_getRouteReports(
          edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Ntb_getRouteReports) {
      writer.name("edges")
      Edge.obj().list().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.edges)
    }
  }

  object Edge : Adapter<GetRouteReportsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Edge {
      var node: GetRouteReportsQuery.Node? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // Each edge holds exactly one required node; a missing node key makes the !! below
            // throw.
            node = Node.obj().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      return GetRouteReportsQuery.Edge(
          node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.node)
    }
  }

  object Node : Adapter<GetRouteReportsQuery.Node> {
    /**
     * The indices used in fromJson follow this list: for example "createdAt" is 5 and "status" is
     * 10, so the JSON key "status" lands in the branch numbered 10.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "activeFrom", "activeTo", "description", "name", "createdAt",
        "groups", "media", "areas", "type", "status")

    /**
     * Reads a route report's fields in whatever order the JSON gives them. Fields decoded with
     * nullable adapters may be absent or null. The others must be present by the time the object
     * closes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Node {
      var id: Int? = null
      var activeFrom: Any? = null
      var activeTo: Any? = null
      var description: String? = null
      var name: String? = null
      var createdAt: Any? = null
      var groups: List<GetRouteReportsQuery.Group>? = null
      var media: List<GetRouteReportsQuery.Medium>? = null
      var areas: List<GetRouteReportsQuery.Area>? = null
      var type: String? = null
      var status: NTB_StatusEnum? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = IntAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          1 -> {
            // NullableAnyAdapter accepts any JSON value (string, number, object, array) or null,
            // so activeFrom and activeTo stay untyped Any? and callers must interpret them.
            activeFrom = NullableAnyAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          2 -> {
            activeTo = NullableAnyAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          3 -> {
            description = NullableStringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          4 -> {
            name = StringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          5 -> {
            // createdAt is also untyped but read with the non-nullable AnyAdapter, and it is
            // asserted non-null when the Node is built.
            createdAt = AnyAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          6 -> {
            // nullable() lets an explicit JSON null for groups decode to null instead of failing
            // inside list(); the same wrapping is used for media and areas.
            groups = Group.obj().list().nullable().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          7 -> {
            media = Medium.obj().list().nullable().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          8 -> {
            areas = Area.obj().list().nullable().fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          9 -> {
            type = StringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          10 -> {
            // Enum decoding is delegated to the generated NTB_StatusEnum adapter, whose mapping
            // from strings is not part of this object.
            status = NTB_StatusEnum_ResponseAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      // id, name, createdAt, type and status are asserted non-null; activeFrom, activeTo,
      // description, groups, media and areas pass through as null when absent. For example, a node
      // JSON carrying every key except "type" throws a NullPointerException here.
      return GetRouteReportsQuery.Node(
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
     * Emits all eleven keys in RESPONSE_NAMES order. Nullable fields are still written, with a
     * JSON null value, so output always has the same key set whatever the model holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Node) {
      writer.name("id")
      IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
      writer.name("activeFrom")
      NullableAnyAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.activeFrom)
      writer.name("activeTo")
      NullableAnyAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.activeTo)
      writer.name("description")
      NullableStringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.description)
      writer.name("name")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.name)
      writer.name("createdAt")
      AnyAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.createdAt)
      writer.name("groups")
      // The adapter chain must match the one used in fromJson, so that a value written here reads
      // back to the same model.
      Group.obj().list().nullable().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.groups)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.media)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.areas)
      writer.name("type")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.type)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.status)
    }
  }

  object Group : Adapter<GetRouteReportsQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * A group carries only a required name; an object with no "name" key fails at the !! when the
     * Group is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Group {
      var name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            name = StringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      return GetRouteReportsQuery.Group(
          name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Group) {
      writer.name("name")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.name)
    }
  }

  object Medium : Adapter<GetRouteReportsQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "description", "photographer")

    /**
     * The media id and uri are required. The description and photographer may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Medium {
      var id: Int? = null
      var uri: String? = null
      var description: String? = null
      var photographer: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = IntAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          1 -> {
            uri = StringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          2 -> {
            description = NullableStringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          3 -> {
            photographer = NullableStringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      // Only id and uri are asserted; a medium entry like {"id": 3, "uri": "x"} with no other keys
      // still builds, with description and photographer null.
      return GetRouteReportsQuery.Medium(
          id = id!!,
          uri = uri!!,
          description = description,
          photographer = photographer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Medium) {
      writer.name("id")
      IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
      writer.name("uri")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.uri)
      writer.name("description")
      NullableStringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.description)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.photographer)
    }
  }

  object Area : Adapter<GetRouteReportsQuery.Area> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * An area needs both its integer id and its name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteReportsQuery.Area {
      var id: Int? = null
      var name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = IntAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          1 -> {
            name = StringAdapter.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
          }
          else -> break@loop
        }
      }

      return GetRouteReportsQuery.Area(
          id = id!!,
          name = name!!
      )
    }

    /**
     * The two keys are written in the same order as RESPONSE_NAMES, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteReportsQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
      writer.name("name")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.name)
    }
  }
}
