/*
 * Converts the JSON response of FindReportsQuery into its Kotlin data classes and writes those
 * classes back to JSON, using one nested adapter object for each level of the result. Reading
 * starts at Data, which hands ntb_findReports to Ntb_findReports; that adapter passes each edge to
 * Edge and pageInfo to PageInfo. Edge passes each node to Node, which reads its lists through
 * Area, Group and Medium, and Group reads its logo through LogoMedia. Each fromJson loops over the
 * keys of one JSON object, stores each recognised value in a local variable, then builds the data
 * class and throws if a required field never arrived. The adapters hold no mutable state, and each
 * call keeps its values in locals.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import no.priteria.nrkut.FindReportsQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Nested adapters are always reached through obj(), which wraps each one in the object's braces,
 * so their own fromJson and toJson handle only the fields between those braces.
 */
object FindReportsQuery_ResponseAdapter {
  object Data: Adapter<FindReportsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): FindReportsQuery.Data {
      var _ntb_findReports: FindReportsQuery.Ntb_findReports? = null
      // The loop keeps pulling keys until selectName gives a result that has no branch; that ends
      // reading of this object.
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so branch 0 means
        // "ntb_findReports". Keys may arrive in any JSON order, and a repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ntb_findReports =
              Ntb_findReports.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without ntb_findReports fail with a NullPointerException instead
      // of producing a Data with a missing field.
      return FindReportsQuery.Data(
        ntb_findReports = _ntb_findReports!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Data
    ) {
      // No beginObject is written here, so the caller must already have opened the enclosing
      // object and must close it afterwards.
      writer.name("ntb_findReports")
      Ntb_findReports.obj().toJson(writer, customScalarAdapters, value.ntb_findReports)
    }

    /**
     * The branch numbers in fromJson depend on this order. Inserting a name shifts every later
     * index, so the when-branches must be renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_findReports")
  }

  object Ntb_findReports: Adapter<FindReportsQuery.Ntb_findReports> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): FindReportsQuery.Ntb_findReports {
      // Every field starts as null, which lets the constructor call tell which keys were absent.
      var _totalCount: Int? = null
      var _edges: List<FindReportsQuery.Edge>? = null
      var _pageInfo: FindReportsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper accepts JSON null for the whole list, but each element goes
          // through Edge.obj() and must be an object.
          1 -> _edges =
              Edge.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount and pageInfo are asserted non-null. edges stays null either when the key is
      // absent or when the server sent null for it.
      return FindReportsQuery.Ntb_findReports(
        totalCount = _totalCount!!,
        edges = _edges,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Ntb_findReports
    ) {
      // Fields are written in RESPONSE_NAMES order. A null edges list is written as a JSON null
      // rather than left out.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    /**
     * For example, for {"pageInfo":{…},"totalCount":3}, selectName yields 2 and then 0, which
     * fills _pageInfo and then _totalCount.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")
  }

  /**
   * Each edge carries exactly one node, and that node is mandatory.
   */
  object Edge: Adapter<FindReportsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.Edge {
      var _node: FindReportsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge object without a node key throws here, which aborts parsing of the whole response.
      return FindReportsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Edge
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
  }

  /**
   * Node decodes a report entry with three optional lists of related areas, groups and media.
   */
  object Node: Adapter<FindReportsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.Node {
      // activeFrom, activeTo and updatedAt are custom scalars read as untyped values. They keep
      // whatever AnyAdapter produced for the JSON value, such as a string, number, map or list,
      // with no further conversion here.
      var _activeFrom: Any? = null
      var _activeTo: Any? = null
      var _status: NTB_StatusEnum? = null
      var _type: String? = null
      var _description: String? = null
      var _updatedBy: String? = null
      var _updatedAt: Any? = null
      var _areas: List<FindReportsQuery.Area>? = null
      var _groups: List<FindReportsQuery.Group>? = null
      var _media: List<FindReportsQuery.Medium>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _activeFrom = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeTo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the enum adapter, which Medium shares, so both types map status
          // strings the same way.
          2 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _updatedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike activeFrom and activeTo, updatedAt uses the non-nullable AnyAdapter and is
          // asserted non-null when the Node is built.
          6 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Each of these three lists may be JSON null as a whole. Their elements go through Area,
          // Group and Medium respectively.
          7 -> _areas = Area.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _groups = Group.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _media = Medium.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only status, type and updatedAt are required here. A node missing any of them throws and
      // aborts the parse of the entire result.
      return FindReportsQuery.Node(
        activeFrom = _activeFrom,
        activeTo = _activeTo,
        status = _status!!,
        type = _type!!,
        description = _description,
        updatedBy = _updatedBy,
        updatedAt = _updatedAt!!,
        areas = _areas,
        groups = _groups,
        media = _media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Node
    ) {
      // All ten keys are always written, including those whose value is null.
      writer.name("activeFrom")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeFrom)
      writer.name("activeTo")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeTo)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("updatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedBy)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.areas)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.groups)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
    }

    /**
     * Index 8 is "groups", so branch 8 in fromJson reads the group list. Keep the branch numbers
     * in step with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("activeFrom", "activeTo", "status", "type",
        "description", "updatedBy", "updatedAt", "areas", "groups", "media")
  }

  /**
   * Area requires id, name and type, while url is optional.
   */
  object Area: Adapter<FindReportsQuery.Area> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.Area {
      var _id: Int? = null
      var _name: String? = null
      var _url: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The name and type values read with StringAdapter must be present, so a missing value fails
      // at the !! assertions.
      return FindReportsQuery.Area(
        id = _id!!,
        name = _name!!,
        url = _url,
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Area
    ) {
      // The order id, name, url, type matches RESPONSE_NAMES, so a read followed by a write keeps
      // the key order.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "type")
  }

  /**
   * Group differs from Area by holding an optional nested logo object instead of a type string.
   */
  object Group: Adapter<FindReportsQuery.Group> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.Group {
      var _id: Int? = null
      var _url: String? = null
      var _name: String? = null
      var _logoMedia: FindReportsQuery.LogoMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a group without a logo carry JSON null, and obj() reads the logo
          // object's braces when one is present.
          3 -> _logoMedia = LogoMedia.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id and name are asserted non-null, while url and logoMedia stay null when they are absent.
      return FindReportsQuery.Group(
        id = _id!!,
        url = _url,
        name = _name!!,
        logoMedia = _logoMedia
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Group
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // A null logoMedia is written as JSON null, and a present one as a nested object holding
      // only uri.
      writer.name("logoMedia")
      LogoMedia.obj().nullable().toJson(writer, customScalarAdapters,
          value.logoMedia)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "url", "name", "logoMedia")
  }

  /**
   * LogoMedia has a single optional field, so even an empty JSON object decodes into it.
   */
  object LogoMedia: Adapter<FindReportsQuery.LogoMedia> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.LogoMedia {
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No assertion is made here. An empty {} yields a LogoMedia whose uri is null.
      return FindReportsQuery.LogoMedia(
        uri = _uri
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.LogoMedia
    ) {
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }

    val RESPONSE_NAMES: List<String> = listOf("uri")
  }

  /**
   * Medium holds ten fields. createdAt, id, status, type, updatedAt and uri are required, and the
   * four descriptive strings are optional.
   */
  object Medium: Adapter<FindReportsQuery.Medium> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.Medium {
      var _createdAt: Any? = null
      var _description: String? = null
      var _email: String? = null
      var _id: Int? = null
      var _license: String? = null
      var _photographer: String? = null
      var _status: NTB_StatusEnum? = null
      var _type: String? = null
      var _updatedAt: Any? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt and updatedAt are untyped scalar values, read the same way as
          // Node.updatedAt.
          0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six !! assertions guard the required fields. The first absent one throws, so a single
      // malformed medium fails the whole query result.
      return FindReportsQuery.Medium(
        createdAt = _createdAt!!,
        description = _description,
        email = _email,
        id = _id!!,
        license = _license,
        photographer = _photographer,
        status = _status!!,
        type = _type!!,
        updatedAt = _updatedAt!!,
        uri = _uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.Medium
    ) {
      // Writing follows RESPONSE_NAMES order, with optional strings written as JSON null when they
      // are missing.
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("license")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.license)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }

    /**
     * Index 3 is "id" and index 9 is "uri". The fromJson branches rely on these exact positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "description", "email", "id", "license",
        "photographer", "status", "type", "updatedAt", "uri")
  }

  /**
   * PageInfo carries the paging state that sits next to the edges list.
   */
  object PageInfo: Adapter<FindReportsQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindReportsQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // endCursor may be null, but hasNextPage must be present, or the !! throws.
      return FindReportsQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindReportsQuery.PageInfo
    ) {
      // Both keys are always written, with endCursor written as JSON null when it is absent.
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }

    /**
     * Branch 0 is endCursor and branch 1 is hasNextPage, matching the order in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")
  }
}
