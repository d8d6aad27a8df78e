/*
 * Converts the JSON response of the find-my-trips query into nested FindMyTripsQuery objects and
 * back, one adapter object per level: Data, then Ntb_findMyTrips, whose edges each hold an Edge
 * with a Node that may have an Owner, plus PageInfo. Each fromJson reads fields until selectName
 * stops matching, keeps them in local nullable variables, then builds the result, throwing on
 * missing required fields. Each toJson writes the fields in a fixed order. The adapters read and
 * write only the fields inside an object, so nested ones are wrapped with obj(), which opens and
 * closes the object around them.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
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
import no.priteria.nrkut.FindMyTripsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FindMyTripsQuery_ResponseAdapter {
  object Data : Adapter<FindMyTripsQuery.Data> {
    /**
     * The position of each name in this list is the number its when branch matches on, so
     * reordering names without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_findMyTrips")

    /**
     * Expects the reader to be already inside the top-level object, because this adapter is used
     * here without obj() and never opens one itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyTripsQuery.Data {
      var _ntb_findMyTrips: FindMyTripsQuery.Ntb_findMyTrips? = null

      while (true) {
        // Fields may arrive in any order, since each name is matched by its list index. The loop
        // ends as soon as selectName returns a value with no branch. A repeated key simply
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ntb_findMyTrips = Ntb_findMyTrips.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no "ntb_findMyTrips" field, or it was JSON null, the variable is still
      // null and !! throws a NullPointerException rather than building partial data.
      return FindMyTripsQuery.Data(
        ntb_findMyTrips = _ntb_findMyTrips!!
      )
    }

    /**
     * Writes only the name and the value. The caller must open and close the enclosing object
     * around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyTripsQuery.Data) {
      writer.name("ntb_findMyTrips")
      Ntb_findMyTrips.obj().toJson(writer, customScalarAdapters, value.ntb_findMyTrips)
    }
  }

  object Ntb_findMyTrips : Adapter<FindMyTripsQuery.Ntb_findMyTrips> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyTripsQuery.Ntb_findMyTrips {
      var _totalCount: Int? = null
      var _edges: List<FindMyTripsQuery.Edge>? = null
      var _pageInfo: FindMyTripsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for "edges" gives a null list. Otherwise each element is read as its own
          // object through Edge wrapped in obj().
          1 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // totalCount and pageInfo are required and throw if absent, while edges may stay null. For
      // example, {"totalCount": 0, "pageInfo": {...}} gives edges = null.
      return FindMyTripsQuery.Ntb_findMyTrips(
        totalCount = _totalCount!!,
        edges = _edges,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyTripsQuery.Ntb_findMyTrips,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Each Edge only wraps one required Node. A missing "node" makes the whole read fail at the !!
   * below.
   */
  object Edge : Adapter<FindMyTripsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyTripsQuery.Edge {
      var _node: FindMyTripsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindMyTripsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyTripsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FindMyTripsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "activityType", "description", "distance",
        "startPointGeometry", "elevationMax", "elevationGain", "updatedAt", "geometry", "status",
        "owner")

    /**
     * Required fields are id, name, updatedAt and status. Every other field stays null when it is
     * absent or JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyTripsQuery.Node {
      var _id: Int? = null
      var _name: String? = null
      var _activityType: String? = null
      var _description: String? = null
      var _distance: Int? = null
      var _startPointGeometry: Any? = null
      var _elevationMax: Int? = null
      var _elevationGain: Int? = null
      var _updatedAt: Any? = null
      var _geometry: Any? = null
      var _status: NTB_StatusEnum? = null
      var _owner: FindMyTripsQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // startPointGeometry, updatedAt and geometry have no typed adapter. They are read as
          // generic JSON values, such as maps, lists or primitives, and passed through unchanged.
          5 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _elevationMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _elevationGain = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the geometry fields, updatedAt uses the non-null AnyAdapter, so a JSON null
          // here fails the read.
          8 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Status text is mapped to NTB_StatusEnum by its own adapter. A missing status fails the
          // build below, even though the enum adapter succeeded on the other fields.
          10 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a node object without "updatedAt" leaves _updatedAt null, and the !! on it
      // throws before any Node is created.
      return FindMyTripsQuery.Node(
        id = _id!!,
        name = _name!!,
        activityType = _activityType,
        description = _description,
        distance = _distance,
        startPointGeometry = _startPointGeometry,
        elevationMax = _elevationMax,
        elevationGain = _elevationGain,
        updatedAt = _updatedAt!!,
        geometry = _geometry,
        status = _status!!,
        owner = _owner
      )
    }

    /**
     * Writes every field, including the nullable ones, so absent values come out as explicit JSON
     * nulls, not omitted keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyTripsQuery.Node,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)
      writer.name("elevationMax")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.elevationMax)
      writer.name("elevationGain")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.elevationGain)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  /**
   * An Owner needs only an id. The username may be missing or null.
   */
  object Owner : Adapter<FindMyTripsQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id", "username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyTripsQuery.Owner {
      var _id: Int? = null
      var _username: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindMyTripsQuery.Owner(
        id = _id!!,
        username = _username
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyTripsQuery.Owner,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("username")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
  }

  object PageInfo : Adapter<FindMyTripsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyTripsQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"endCursor": null, "hasNextPage": true}, this gives PageInfo(endCursor = null,
      // hasNextPage = true). Without hasNextPage, the !! throws.
      return FindMyTripsQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyTripsQuery.PageInfo,
    ) {
      // The field order here matches the fromJson names, but reading does not depend on order, so
      // output written here can be read back by fromJson.
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
