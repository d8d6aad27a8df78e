/*
 * Converts the JSON response of FindListsNearQuery to and from its Kotlin data classes, with one
 * adapter object per nested type. Reading starts at Data and goes down the tree: Data reads
 * ntb_findListsNear, which reads pageInfo and a list of edges, and each edge reads its node. Every
 * fromJson gathers fields into local variables keyed by their position in RESPONSE_NAMES, so the
 * field order in the JSON does not matter, and then builds the object. Each toJson writes the same
 * fields back in a fixed order through the same child adapters.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.FindListsNearQuery

public object FindListsNearQuery_ResponseAdapter {

  public object Data : Adapter<FindListsNearQuery.Data> {
    /**
     * The index that selectName returns picks the when branch, so inserting a name here shifts
     * every branch after it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ntb_findListsNear")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsNearQuery.Data {
      var ntb_findListsNear: FindListsNearQuery.Ntb_findListsNear? = null
      // The loop runs until selectName returns an index outside the list. A field that appears
      // twice is overwritten by its later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the child adapter open and close the nested JSON object around its own
          // fields.
          0 -> ntb_findListsNear = Ntb_findListsNear.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when ntb_findListsNear is absent or null, instead of
      // returning a partial Data.
      return FindListsNearQuery.Data(
        ntb_findListsNear = ntb_findListsNear!!
      )
    }

    /**
     * Writes only the field name and its value; the enclosing object braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindListsNearQuery.Data) {
      writer.name("ntb_findListsNear")
      Ntb_findListsNear.obj().toJson(writer, customScalarAdapters, value.ntb_findListsNear)
    }
  }

  public object Ntb_findListsNear : Adapter<FindListsNearQuery.Ntb_findListsNear> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "totalCount", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsNearQuery.Ntb_findListsNear {
      var pageInfo: FindListsNearQuery.PageInfo? = null
      var totalCount: Int? = null
      var edges: List<FindListsNearQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null come through as a null list, and list() reads an array of
          // edge objects, so an empty array gives an empty list.
          2 -> edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // pageInfo and totalCount are required and throw if they are missing, while edges may stay
      // null. For example, {"pageInfo":{...},"totalCount":0} yields edges = null.
      return FindListsNearQuery.Ntb_findListsNear(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindListsNearQuery.Ntb_findListsNear) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object PageInfo : Adapter<FindListsNearQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsNearQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may be null, so it uses the nullable adapter and is passed on below without
          // !!.
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindListsNearQuery.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindListsNearQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  public object Edge : Adapter<FindListsNearQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("distance", "node")

    /**
     * For example, {"distance":120,"node":{...}} gives Edge(distance = 120, node = ...). An edge
     * that lacks node or distance throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsNearQuery.Edge {
      var distance: Int? = null
      var node: FindListsNearQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> distance = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindListsNearQuery.Edge(
        distance = distance!!,
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindListsNearQuery.Edge) {
      writer.name("distance")
      IntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<FindListsNearQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsNearQuery.Node {
      var id: Int? = null
      var name: String? = null
      var updatedAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps updatedAt as whatever untyped JSON value arrives (string, number, map
          // or list), so readers of Node must cast it themselves.
          2 -> updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindListsNearQuery.Node(
        id = id!!,
        name = name!!,
        updatedAt = updatedAt!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. Reading does not depend on that
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindListsNearQuery.Node) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
