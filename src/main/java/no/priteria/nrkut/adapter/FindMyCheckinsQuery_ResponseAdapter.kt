/*
 * Converts the JSON response of FindMyCheckinsQuery into its nested data classes and back, with
 * one adapter object for each level of the response. Data reads the root field and hands it to
 * Ntb_findMyCheckins, which reads a list of Edge, a PageInfo and a count; each Edge wraps a Node,
 * and each Node may hold a Media and an Entity. Every fromJson works the same way: it loops on
 * selectName against its RESPONSE_NAMES, stores each matched field in a local, leaves the loop on
 * any result that is not a listed index, and then builds the object, forcing the required fields
 * with !!. Entity is the exception: it reads __typename first and then rewinds to read the
 * matching fragment from the same object. Each toJson writes its fields in a fixed order, each one
 * under its name.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import no.priteria.nrkut.FindMyCheckinsQuery

/**
 * Groups the adapters so that each one can name its neighbours directly, for example Node.obj()
 * inside Edge.
 */
public object FindMyCheckinsQuery_ResponseAdapter {
  public object Data : Adapter<FindMyCheckinsQuery.Data> {
    /**
     * The index of each name in this list is the branch number used by the when in fromJson, so
     * reordering the list without changing the branches would send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ntb_findMyCheckins")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyCheckinsQuery.Data {
      var _ntb_findMyCheckins: FindMyCheckinsQuery.Ntb_findMyCheckins? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the enclosing begin/end object calls, so the nested adapter only sees
          // the object's fields.
          0 -> _ntb_findMyCheckins = Ntb_findMyCheckins.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the local is still null and !! throws a NullPointerException,
      // so a response without ntb_findMyCheckins cannot be decoded.
      return FindMyCheckinsQuery.Data(
        ntb_findMyCheckins = _ntb_findMyCheckins!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Data,
    ) {
      writer.name("ntb_findMyCheckins")
      // No begin/end object call appears here; the obj() wrapper on Data's caller side and on each
      // nested adapter is what produces the braces.
      Ntb_findMyCheckins.obj().toJson(writer, customScalarAdapters, value.ntb_findMyCheckins)
    }
  }

  public object Ntb_findMyCheckins : Adapter<FindMyCheckinsQuery.Ntb_findMyCheckins> {
    public val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.Ntb_findMyCheckins {
      // The locals start as null so that fromJson can tell afterwards which keys were present; if
      // a key appears twice, the later value overwrites the earlier one.
      var _edges: List<FindMyCheckinsQuery.Edge>? = null
      var _pageInfo: FindMyCheckinsQuery.PageInfo? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is nullable as a whole, so a JSON null becomes a null list and an empty array
          // becomes an empty list, but each element inside must be a full Edge object.
          0 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only edges may be missing or null; if pageInfo or totalCount is absent, the !! fails.
      return FindMyCheckinsQuery.Ntb_findMyCheckins(
        edges = _edges,
        pageInfo = _pageInfo!!,
        totalCount = _totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Ntb_findMyCheckins,
    ) {
      writer.name("edges")
      // The same adapter chain as in fromJson is used, so a null edges list is written as JSON
      // null rather than left out.
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object Edge : Adapter<FindMyCheckinsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.Edge {
      var _node: FindMyCheckinsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is required: an edge whose node is missing fails at the !! below.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyCheckinsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<FindMyCheckinsQuery.Node> {
    /**
     * Seven names map to branches 0 through 6; for example, a "comment" key returns 4 and is read
     * as a nullable string.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("entityId", "date", "userId", "id", "comment", "media", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.Node {
      var _entityId: Int? = null
      // date is kept untyped: AnyAdapter returns whatever JSON value is present, such as a string
      // or a number, and writes it back unchanged.
      var _date: Any? = null
      var _userId: Int? = null
      var _id: Int? = null
      var _comment: String? = null
      var _media: FindMyCheckinsQuery.Media? = null
      var _entity: FindMyCheckinsQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
          // userId uses the nullable adapter, so a JSON null is accepted here, while entityId and
          // id use IntAdapter and need a number.
          2 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          // The obj(true) form buffers the entity object, which is what lets Entity.fromJson call
          // rewind and read the same fields again for its fragments.
          6 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // entityId, date and id are required and fail at !! if missing; userId, comment, media and
      // entity stay null when absent.
      return FindMyCheckinsQuery.Node(
        entityId = _entityId!!,
        date = _date!!,
        userId = _userId,
        id = _id!!,
        comment = _comment,
        media = _media,
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Node,
    ) {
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
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("entity")
      // The same buffered, nullable chain is used when writing, so a null entity becomes JSON
      // null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Media : Adapter<FindMyCheckinsQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.Media {
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uri is read with the non-null string adapter, so a present Media must carry a string
          // uri.
          0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyCheckinsQuery.Media(
        uri = _uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Media,
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Models a value whose JSON holds a __typename plus fields that depend on that type, and keeps
   * one optional fragment for each of the three types it checks.
   */
  public object Entity : Adapter<FindMyCheckinsQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.Entity {
      // Because __typename is the only listed name, this loop runs to the end of the object before
      // any fragment is read.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws an IllegalStateException with this message instead of leaving
      // the fragments undecided.
      check(__typename != null) { "__typename was not found" }

      // Each fragment is read again from the start when the typename matches it
      var _onNTB_Cabin: FindMyCheckinsQuery.OnNTB_Cabin? = null
      // This is true when __typename names NTB_Cabin; for "NTB_Poi" only the second check below
      // passes, and for any other name all three fragments stay null.
      if (possibleTypes("NTB_Cabin").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first loop has already consumed the object, so the reader goes back to its start
        // before the fragment adapter reads id and name.
        reader.rewind()
        _onNTB_Cabin = OnNTB_Cabin.fromJson(reader, customScalarAdapters)
      }

      var _onNTB_Poi: FindMyCheckinsQuery.OnNTB_Poi? = null
      if (possibleTypes("NTB_Poi").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onNTB_Poi = OnNTB_Poi.fromJson(reader, customScalarAdapters)
      }

      var _onNTB_Route: FindMyCheckinsQuery.OnNTB_Route? = null
      if (possibleTypes("NTB_Route").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onNTB_Route = OnNTB_Route.fromJson(reader, customScalarAdapters)
      }

      // At most the fragments whose types matched are non-null; __typename is always kept, so
      // callers can still tell which case applies.
      return FindMyCheckinsQuery.Entity(
        __typename = __typename,
        onNTB_Cabin = _onNTB_Cabin,
        onNTB_Poi = _onNTB_Poi,
        onNTB_Route = _onNTB_Route
      )
    }

    /**
     * The fragment adapters are called without obj(), so their id and name are written into the
     * same object as __typename and not nested under a key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing, so only the fields of a fragment that is present appear
      // next to __typename.
      value.onNTB_Cabin?.let { onNTB_Cabin ->
        OnNTB_Cabin.toJson(writer, customScalarAdapters, onNTB_Cabin)
      }

      value.onNTB_Poi?.let { onNTB_Poi ->
        OnNTB_Poi.toJson(writer, customScalarAdapters, onNTB_Poi)
      }

      value.onNTB_Route?.let { onNTB_Route ->
        OnNTB_Route.toJson(writer, customScalarAdapters, onNTB_Route)
      }
    }
  }

  /**
   * Both id and name are required; if either is missing from the object, the !! in fromJson fails.
   */
  public object OnNTB_Cabin : Adapter<FindMyCheckinsQuery.OnNTB_Cabin> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.OnNTB_Cabin {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reached only after Entity has matched NTB_Cabin and rewound, so the fields come from the
      // same JSON object as __typename.
      return FindMyCheckinsQuery.OnNTB_Cabin(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.OnNTB_Cabin,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads and writes the same two required fields as OnNTB_Cabin, but builds the point-of-interest
   * type used when __typename is NTB_Poi.
   */
  public object OnNTB_Poi : Adapter<FindMyCheckinsQuery.OnNTB_Poi> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.OnNTB_Poi {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyCheckinsQuery.OnNTB_Poi(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.OnNTB_Poi,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads and writes the same two required fields, but builds the route type used when __typename
   * is NTB_Route.
   */
  public object OnNTB_Route : Adapter<FindMyCheckinsQuery.OnNTB_Route> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.OnNTB_Route {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyCheckinsQuery.OnNTB_Route(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.OnNTB_Route,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Carries the paging state for ntb_findMyCheckins.
   */
  public object PageInfo : Adapter<FindMyCheckinsQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindMyCheckinsQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may be null, for example when there is no cursor to return, while
          // hasNextPage must be a JSON boolean.
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing hasNextPage fails at !!, so a caller can rely on it being true or false, while
      // endCursor may still be null.
      return FindMyCheckinsQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindMyCheckinsQuery.PageInfo,
    ) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
