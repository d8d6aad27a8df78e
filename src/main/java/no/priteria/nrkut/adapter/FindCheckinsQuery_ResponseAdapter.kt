/*
 * Converts the FindCheckinsQuery response between JSON and its Kotlin model classes, with one
 * adapter object for each nested object type. Data hands ntb_findCheckins to Ntb_findCheckins.
 * That adapter sends each edge to Edge and pageInfo to PageInfo, and Edge sends its node to Node.
 * Each fromJson loops over reader.selectName with its RESPONSE_NAMES, keeps each value in a local
 * nullable variable, and builds the model once the loop ends. Each toJson writes the same fields
 * in a fixed order. Neither method opens or closes the surrounding JSON object; the obj() wrapper
 * or the caller does that.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.FindCheckinsQuery

// ResponseAdapters
object FindCheckinsQuery_ResponseAdapter {
  object Data : Adapter<FindCheckinsQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ntb_findCheckins"
    )

    /**
     * The loop keeps matching field names until selectName returns an index not handled below,
     * which ends the read of this object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsQuery.Data {
      var _ntb_findCheckins: FindCheckinsQuery.Ntb_findCheckins? = null
      while(true) {
        val name = reader.selectName(RESPONSE_NAMES)
        when (name) {
          // Wrapping in obj() makes the wrapper consume the braces of the nested object, so the
          // nested adapter sees only its fields.
          0 -> _ntb_findCheckins = Ntb_findCheckins.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required field is asserted with !!, so a response without ntb_findCheckins throws a
      // NullPointerException here instead of building a partial Data.
      return FindCheckinsQuery.Data(
        ntb_findCheckins = _ntb_findCheckins!!
      )
    }

    /**
     * This writes only the field name and value, so the caller must already have begun the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCheckinsQuery.Data) {
      writer.name("ntb_findCheckins")
      Ntb_findCheckins.obj().toJson(writer, customScalarAdapters, value.ntb_findCheckins)
    }
  }

  object Ntb_findCheckins : Adapter<FindCheckinsQuery.Ntb_findCheckins> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "pageInfo",
      "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsQuery.Ntb_findCheckins {
      var _edges: List<FindCheckinsQuery.Edge>? = null
      var _pageInfo: FindCheckinsQuery.PageInfo? = null
      var _totalCount: Int? = null
      while(true) {
        val name = reader.selectName(RESPONSE_NAMES)
        when (name) {
          // The adapter chain reads edges as a JSON array that may be null, with each element read
          // by Edge inside obj(). For example, null gives a null list, [] gives an empty list, and
          // two objects give two Edge values.
          0 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only edges may be missing; a missing pageInfo or totalCount fails on its !! assertion.
      return FindCheckinsQuery.Ntb_findCheckins(
        edges = _edges,
        pageInfo = _pageInfo!!,
        totalCount = _totalCount!!
      )
    }

    /**
     * The fields are written in the same order as RESPONSE_NAMES, and a null edges list is written
     * as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCheckinsQuery.Ntb_findCheckins) {
      writer.name("edges")
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Edge : Adapter<FindCheckinsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsQuery.Edge {
      var _node: FindCheckinsQuery.Node? = null
      while(true) {
        val name = reader.selectName(RESPONSE_NAMES)
        when (name) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge without a node fails on the !! assertion.
      return FindCheckinsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCheckinsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FindCheckinsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entityId",
      "date",
      "userId",
      "id",
      "comment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsQuery.Node {
      var _entityId: Int? = null
      // The date is read with AnyAdapter, so it keeps the JSON value's own shape as a Kotlin value
      // rather than being parsed into a date type.
      var _date: Any? = null
      var _userId: Int? = null
      var _id: Int? = null
      var _comment: String? = null
      while(true) {
        val name = reader.selectName(RESPONSE_NAMES)
        when (name) {
          0 -> _entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only userId and comment may be absent or null; entityId, date and id are asserted with !!.
      return FindCheckinsQuery.Node(
        entityId = _entityId!!,
        date = _date!!,
        userId = _userId,
        id = _id!!,
        comment = _comment
      )
    }

    /**
     * The date goes back out through AnyAdapter, so whatever value fromJson stored is written
     * again unchanged in form.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCheckinsQuery.Node) {
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object PageInfo : Adapter<FindCheckinsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endCursor",
      "hasNextPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null
      while(true) {
        val name = reader.selectName(RESPONSE_NAMES)
        when (name) {
          // endCursor is read through the nullable adapter, so an explicit null is accepted,
          // unlike the boolean field below.
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is required and fails on !! when it is missing, while endCursor stays null.
      return FindCheckinsQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCheckinsQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
